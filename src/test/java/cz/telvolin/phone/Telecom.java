/*
 * Plays the system's part towards the app's CallService under Robolectric. The constructor builds
 * the service, connects its Phone's listener, and swaps the in-call adapter's binder for a proxy,
 * so every request the app makes lands in command. Each live call's last known ParcelableCall sits
 * in calls. Every change copies it with builder, and update both stores the copy and pushes it
 * into the Phone, which notifies the app. start must come first, and because ended calls are
 * written to the call log through Phone.addCall, the providers must already be registered.
 */
package cz.telvolin.phone;

import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.DisconnectCause;
import android.telecom.ParcelableCall;
import android.telecom.Phone;
import android.telecom.TelecomManager;

import com.android.internal.telecom.IInCallAdapter;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cz.telvolin.phone.services.CallService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's telecom side for the start command and the tests: it binds the app's in-call
 * service, puts calls into it, and does to a call what the app asks (answer, reject, hang up,
 * hold, conference, split, DTMF), as the system would, writing ended calls into the call log.
 */
public final class Telecom {
    /**
     * Every call and conference offers hold, mute, merge and swap, so the app can show those
     * actions on any of them.
     */
    private static final int CAPABILITIES = Call.Details.CAPABILITY_HOLD | Call.Details.CAPABILITY_SUPPORT_HOLD
        | Call.Details.CAPABILITY_MUTE | Call.Details.CAPABILITY_MERGE_CONFERENCE | Call.Details.CAPABILITY_SWAP_CONFERENCE;

    public final CallService service;
    private final Phone phone;
    /** Each live call's state as the system last told it, by telecom id. */
    private final Map<String, ParcelableCall> calls = new LinkedHashMap<>();
    /**
     * Records whether each call was added ringing; end uses it to choose the call log type, and a
     * conference is stored as false.
     */
    private final Map<String, Boolean> incoming = new LinkedHashMap<>();
    /** The DTMF tones the app played, in order. */
    public final List<Character> tones = new ArrayList<>();
    /**
     * One counter names both calls and conferences, so ids run call1, call2, conference3, call4,
     * and none is ever reused.
     */
    private int nextId;

    private Telecom() {
        service = Robolectric.buildService(CallService.class).create().get();
        // the shadow makes the service's Phone when it is first needed
        ReflectionHelpers.callInstanceMethod(shadowOf(service), "getShadowPhone");
        phone = ReflectionHelpers.getField(service, "mPhone");
        // as the system's binding does: the service hears of the phone's calls
        phone.addListener(ReflectionHelpers.getField(service, "mPhoneListener"));
        Object adapter = ReflectionHelpers.getField(phone, "mInCallAdapter");
        // Every adapter method, whatever its name, goes to command with its arguments and returns
        // null; command drops the ones it does not handle.
        IInCallAdapter commands = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
            new Class<?>[] {IInCallAdapter.class}, (proxy, method, args) -> {
                command(method.getName(), args);
                return null;
            });
        // Setting the adapter's inner field means the app's requests reach the proxy rather than a
        // system binder.
        ReflectionHelpers.setField(adapter, "mAdapter", commands);
    }

    /**
     * Binds the app's in-call service, as the system does once the app is the default dialer, in a
     * fresh process: the app's call state starts empty.
     */
    public static Telecom start() {
        // These collections and the two fields on h are static, so without this they would carry
        // calls over from an earlier start in the same test process.
        app.calls.CallStore.items.clear();
        app.calls.CallStore.entries.clear();
        app.calls.CallStore.callbacks.clear();
        com.bumptech.glide.h.notificationCallId = "";
        com.bumptech.glide.h.shownCallId = "";
        return new Telecom();
    }

    private static ParcelableCall.ParcelableCallBuilder builder(ParcelableCall call) {
        return ParcelableCall.ParcelableCallBuilder.fromParcelableCall(call);
    }

    /** A call comes in from the number (state RINGING), or goes out to it (DIALING). */
    public Call addCall(String number, boolean ringing) {
        String id = "call" + (++nextId);
        ParcelableCall call = new ParcelableCall.ParcelableCallBuilder().setId(id)
            .setState(ringing ? Call.STATE_RINGING : Call.STATE_DIALING)
            .setHandle(Uri.fromParts("tel", number, null)).setHandlePresentation(TelecomManager.PRESENTATION_ALLOWED)
            .setCallerDisplayNamePresentation(TelecomManager.PRESENTATION_ALLOWED)
            .setCapabilities(CAPABILITIES).setCreationTimeMillis(System.currentTimeMillis())
            .setCallDirection(ringing ? Call.Details.DIRECTION_INCOMING : Call.Details.DIRECTION_OUTGOING)
            .setDisconnectCause(new DisconnectCause(DisconnectCause.UNKNOWN))
            .setChildCallIds(new ArrayList<>()).setConferenceableCallIds(new ArrayList<>()).createParcelableCall();
        calls.put(id, call);
        incoming.put(id, ringing);
        // The shadow hands the call to the service. settle then runs the main looper so the app
        // handles the new call before merge options are set and the Call is looked up.
        shadowOf(service).addCall(call);
        settle();
        allowMerges();
        return call(id);
    }

    /** The call with the telecom id. */
    public Call call(String id) {
        return ReflectionHelpers.callInstanceMethod(phone, "internalGetCallByTelecomId", ClassParameter.from(String.class, id));
    }

    private String idOf(Call call) {
        return ReflectionHelpers.getField(call, "mTelecomCallId");
    }

    /** The other side picked up: an outgoing call is under way. */
    public void connect(Call call) {
        setState(idOf(call), Call.STATE_ACTIVE);
    }

    /** The other side hung up. */
    public void hangUp(Call call) {
        end(idOf(call));
    }

    private void setState(String id, int state) {
        ParcelableCall.ParcelableCallBuilder call = builder(calls.get(id)).setState(state);
        // The connect time is set only the first time a call becomes active, so holding and
        // resuming keep it, and the call log duration counts from that first moment.
        if (state == Call.STATE_ACTIVE && calls.get(id).getConnectTimeMillis() == 0) {
            call.setConnectTimeMillis(System.currentTimeMillis());
        }
        update(call.createParcelableCall());
    }

    private void update(ParcelableCall call) {
        // The map always holds the last snapshot sent, which is the base that builder copies for
        // the next change.
        calls.put(call.getId(), call);
        ReflectionHelpers.callInstanceMethod(phone, "internalUpdateCall", ClassParameter.from(ParcelableCall.class, call));
    }

    /** Puts every other live call on hold, as the system does when one becomes active. */
    private void holdOthers(String id) {
        // Only active calls outside a conference are put on hold; a conference's callers follow
        // their conference. The loop walks a copy because setState writes into the map.
        for (ParcelableCall other : new ArrayList<>(calls.values())) {
            if (!other.getId().equals(id) && other.getState() == Call.STATE_ACTIVE && other.getParentCallId() == null) {
                setState(other.getId(), Call.STATE_HOLDING);
            }
        }
    }

    private void end(String id) {
        // Removing first makes a second end of the same id return at once.
        ParcelableCall ended = calls.remove(id);
        if (ended == null) {
            return;
        }
        // Callers end before their conference, so each one is logged and removed on its own.
        for (String child : ended.getChildCallIds()) {
            end(child);
        }
        // The Call is fetched while the Phone still holds it, because internalRemoveCall below
        // needs it.
        Call call = call(id);
        update(builder(ended).setState(Call.STATE_DISCONNECTED).createParcelableCall());
        // update put the id back into the map, so it is removed again.
        calls.remove(id);
        // Conferences are not logged. Duration is whole seconds since the first connect, or 0 if
        // the call never connected. The type is outgoing for a dialled call, missed for a ringing
        // call never answered, and incoming otherwise. For example, a ringing call answered 90 s
        // before it ends logs as incoming, 90.
        if ((ended.getProperties() & Call.Details.PROPERTY_CONFERENCE) == 0) {
            long connected = ended.getConnectTimeMillis();
            boolean in = incoming.get(id);
            cz.telvolin.phone.Phone.addCall(ended.getHandle().getSchemeSpecificPart(), System.currentTimeMillis(),
                connected == 0 ? 0 : (int) ((System.currentTimeMillis() - connected) / 1000),
                !in ? CallLog.Calls.OUTGOING_TYPE : connected == 0 ? CallLog.Calls.MISSED_TYPE : CallLog.Calls.INCOMING_TYPE);
        }
        ReflectionHelpers.callInstanceMethod(phone, "internalRemoveCall", ClassParameter.from(Call.class, call));
        // When a whole conference ends, it has already left the map before its callers end, so
        // they find no parent and skip this regrouping.
        ParcelableCall conference = ended.getParentCallId() == null ? null : calls.get(ended.getParentCallId());
        if (conference != null) {
            // the conference's callers change; with one left, it is a call of its own and the conference ends
            ArrayList<String> left = new ArrayList<>(conference.getChildCallIds());
            left.remove(id);
            // Example: with callers A, B and C, B hangs up and A and C stay. When A then hangs up,
            // C becomes a call of its own with the conference's state, and the list is cleared.
            if (left.size() == 1) {
                update(builder(calls.get(left.get(0))).setParentCallId(null).setState(conference.getState()).createParcelableCall());
                left.clear();
            }
            // The conference's stored snapshot now lists no callers, so the end below finds no
            // children and the last caller stays live.
            update(builder(conference).setChildCallIds(left).createParcelableCall());
            if (left.isEmpty()) {
                end(conference.getId());
            }
            allowMerges();
        }
    }

    /** What the app asks of a call, done as the system does it. */
    private void command(String name, Object[] args) {
        // For call commands the first argument is the telecom id; any other first argument gives
        // "", which no call has.
        String id = args != null && args.length > 0 && args[0] instanceof String ? (String) args[0] : "";
        switch (name) {
            case "answerCall":
            case "unholdCall":
                holdOthers(id);
                setState(id, Call.STATE_ACTIVE);
                break;
            case "holdCall":
                setState(id, Call.STATE_HOLDING);
                break;
            case "rejectCall":
            case "rejectCallWithReason":
            case "disconnectCall":
                end(id);
                break;
            case "mute":
                // Mute keeps the current route, or uses the earpiece before any audio state
                // exists.
                audio((Boolean) args[0], phone.getCallAudioState() == null ? CallAudioState.ROUTE_EARPIECE
                    : phone.getCallAudioState().getRoute());
                break;
            case "setAudioRoute":
                int route = (Integer) args[0];
                // A route change keeps the mute setting, and ROUTE_WIRED_OR_EARPIECE is reported
                // as the earpiece.
                audio(phone.getCallAudioState() != null && phone.getCallAudioState().isMuted(),
                    route == CallAudioState.ROUTE_WIRED_OR_EARPIECE ? CallAudioState.ROUTE_EARPIECE : route);
                break;
            case "playDtmfTone":
                // The tone is the second argument; the first is the call's id.
                tones.add((Character) args[1]);
                break;
            case "conference":
                conference(id, (String) args[1]);
                break;
            case "splitFromConference":
                split(id);
                break;
            // Any other request changes nothing.
            default:
                break;
        }
    }

    /** The phone's sound now goes by the route, muted or not. */
    private void audio(boolean muted, int route) {
        // Every audio state reports the same supported routes: earpiece, speaker and wired
        // headset.
        int routes = CallAudioState.ROUTE_EARPIECE | CallAudioState.ROUTE_SPEAKER | CallAudioState.ROUTE_WIRED_HEADSET;
        ReflectionHelpers.callInstanceMethod(phone, "internalCallAudioStateChanged",
            ClassParameter.from(CallAudioState.class, new CallAudioState(muted, route, routes)));
    }

    /** The two calls (or a conference and a call) become one conference call. */
    private void conference(String first, String second) {
        ParcelableCall a = calls.get(first);
        ParcelableCall b = calls.get(second);
        ArrayList<String> children = new ArrayList<>();
        String conferenceId;
        // A first call that already has callers is itself the conference, and the second call
        // joins it: merging conference3 (call1, call2) with call4 gives call1, call2, call4.
        // Otherwise a new conference is made from both calls.
        if (!a.getChildCallIds().isEmpty()) {
            conferenceId = first;
            children.addAll(a.getChildCallIds());
            children.add(second);
        } else {
            conferenceId = "conference" + (++nextId);
            children.add(first);
            children.add(second);
            ParcelableCall conference = new ParcelableCall.ParcelableCallBuilder().setId(conferenceId)
                .setState(Call.STATE_ACTIVE).setConnectTimeMillis(System.currentTimeMillis())
                .setProperties(Call.Details.PROPERTY_CONFERENCE).setCapabilities(CAPABILITIES)
                .setDisconnectCause(new DisconnectCause(DisconnectCause.UNKNOWN))
                .setChildCallIds(children).setConferenceableCallIds(new ArrayList<>()).createParcelableCall();
            calls.put(conferenceId, conference);
            incoming.put(conferenceId, false);
            // The conference is added and settled before its callers point at it, so the app
            // already knows the parent when the callers' updates arrive.
            shadowOf(service).addCall(conference);
            settle();
        }
        for (String child : children) {
            // Every caller becomes active under the conference, including one that was on hold.
            update(builder(calls.get(child)).setParentCallId(conferenceId).setState(Call.STATE_ACTIVE).createParcelableCall());
        }
        update(builder(calls.get(conferenceId)).setChildCallIds(children).setState(Call.STATE_ACTIVE).createParcelableCall());
        allowMerges();
    }

    /** The caller leaves the conference and is a call of its own; the conference goes on hold. */
    private void split(String id) {
        ParcelableCall child = calls.get(id);
        String conferenceId = child.getParentCallId();
        ArrayList<String> children = new ArrayList<>(calls.get(conferenceId).getChildCallIds());
        children.remove(id);
        // The conference goes on hold first, then the caller becomes active on its own.
        update(builder(calls.get(conferenceId)).setChildCallIds(children).setState(Call.STATE_HOLDING).createParcelableCall());
        update(builder(child).setParentCallId(null).setState(Call.STATE_ACTIVE).createParcelableCall());
        allowMerges();
    }

    /** As a carrier does, every live call that is no conference's part can be merged with the others. */
    private void allowMerges() {
        // Only calls outside a conference count, and each gets every other such call as
        // conferenceable. With call1 and call2 live, each lists the other; once they merge, only
        // the conference is left at the top and its list is empty.
        List<String> top = new ArrayList<>();
        for (ParcelableCall call : calls.values()) {
            if (call.getParentCallId() == null) {
                top.add(call.getId());
            }
        }
        for (String id : top) {
            ArrayList<String> others = new ArrayList<>(top);
            others.remove(id);
            update(builder(calls.get(id)).setConferenceableCallIds(others).createParcelableCall());
        }
    }

    private static void settle() {
        // Runs the tasks already due on the main looper without moving its clock, unlike
        // Phone.settle.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
