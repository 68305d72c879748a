/*
 * Tracks the calls the system hands to this in-call service and keeps a single call notification
 * in step with them. onCallAdded stores the call and a CallEntry in CallStore and registers a
 * callback that posts ActionTask kind 18 at each state change. It also posts the first
 * notification with CallNotifier and loads the caller's info. Notifier.setupNotification sets the
 * overlay's NotificationState and stores the call id in h.notificationCallId before loading caller
 * info again. onCallRemoved cancels the notification and restores the ringer mode once no calls
 * remain, or reposts for the primary call.
 */
package cz.telvolin.phone.services;

import android.app.NotificationManager;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;

import app.calls.CallEntry;
import app.calls.ContactMapper;
import app.calls.ContactResolver;
import app.ui.listeners.ScreenActions;
import app.calls.CallListener;
import app.calls.CallOverlayListener;
import app.calls.CallStore;
import app.calls.NotificationState;
import app.calls.model.AudioRoute;
import app.dispatch.ActionTask;
import call.notification.CallNotifier;
import com.bumptech.glide.d_2;
import com.bumptech.glide.h;
import app.calls.CallStateHelper;
import kotlin.jvm.internal.Ref;

/**
 * The in-call service the system binds while this app is the default dialer. It keeps CallStore's
 * list of live calls, posts each call's notification (CallNotifier), keeps it up to date as the
 * calls change, and takes it away when the last call ends.
 */
public final class CallService extends InCallService {
    /** The call notification's id: each posting replaces the last. */
    public static final int notificationId = 42;

    /**
     * State changes are posted through this handler, so their work runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The call screen is to show full screen (decided by CallNotifier). */
    public boolean showFullscreen;
    /** The ringer mode to restore after a call that silenced it, null when nothing was changed. */
    public Integer savedRingerMode;
    /**
     * Created on first use by notificationHelper and then kept for the service's life.
     */
    private CallOverlayListener overlay;
    /** Posts a call's notification again with its state now (app ActionTask kind 18). */
    public final Notifier callNotifier = new Notifier();
    /**
     * One callback instance serves every call, so onCallRemoved can unregister the same object it
     * registered.
     */
    private final Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            handler.post(new ActionTask(call, CallService.this, 18));
        }
    };

    /** Posts a call's notification again with its state now (dispatch ActionTask kind 13). */
    public final class Notifier {
        /**
         * screenHidden: the call screen does not show the call; vibrate and ringing: the call
         * rings, so the notification alerts and carries the full-screen intent.
         */
        public void setupNotification(Call call, boolean muted, boolean screenHidden, boolean vibrate, boolean ringing) {
            // A call without an id gets no notification update.
            String id = d_2.getCallId(call);
            if (id == null) {
                return;
            }
            // Full screen needs both showFullscreen and ringing, and vibration needs both ringing
            // and vibrate. The third flag comes from the call's current state, not from the
            // ringing argument. For example, ringing true with vibrate false gives
            // (showFullscreen, false, state is ringing).
            notificationHelper().state = new NotificationState(showFullscreen && ringing, ringing && vibrate,
                CallStateHelper.getState(call) == Call.STATE_RINGING);
            h.notificationCallId = id;
            app.calls.CallLogHelper.loadCallerInfo(CallService.this, call, "", new dispatch.ActionTask(call, CallService.this, 13));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published first, so the receivers and helpers can reach this service through
        // CallStore.service.
        CallStore.service = this;
        // unknown callers get the call-filter app's label where that app is on the phone
        try (android.content.ContentProviderClient filter = getContentResolver().acquireUnstableContentProviderClient(
            android.net.Uri.parse(ScreenActions.filterUri(this)))) {
            // A null client leaves both flags false. The try-with-resources closes the client.
            ContactResolver.isEnabled = filter != null;
        }
        ContactResolver.showAddressForUnknown = ContactResolver.isEnabled;
    }

    /** The helper that builds and posts the call notification. */
    public CallOverlayListener notificationHelper() {
        if (overlay == null) {
            overlay = new CallOverlayListener(this);
        }
        return overlay;
    }

    public CallOverlayListener getOverlay() {
        return notificationHelper();
    }

    public boolean isMuted() {
        CallAudioState state = getCallAudioState();
        // With no audio state yet, the call counts as unmuted.
        return state != null && state.isMuted();
    }

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        CallStore.items.add(call);
        // The slot is 0 when the call has no phone account. Otherwise it is the account's index
        // among call-capable accounts plus 1, so the account at index 1 gives 2. An account
        // missing from that list gives -1 + 1, which is also 0.
        int slot = call.getDetails().getAccountHandle() == null ? 0
            : getSystemService(android.telecom.TelecomManager.class).getCallCapablePhoneAccounts()
                .indexOf(call.getDetails().getAccountHandle()) + 1;
        // The entry is keyed by the Call object; its first value is the call's identity hash, a
        // per-object number.
        CallStore.entries.put(call, new CallEntry(String.valueOf(System.identityHashCode(call)), "", 0, slot, 0, slot));
        // Registered before the first notification, so every later state change reposts it.
        call.registerCallback(callCallback);
        int state = CallStateHelper.getState(call);
        Ref.BooleanRef ringing = new Ref.BooleanRef();
        // CallNotifier is told whether the call is ringing now and gets the caller's display name,
        // which is empty when the system supplies none.
        new CallNotifier(call, state == Call.STATE_RINGING, this, false, ringing, callerName(call)).invoke();
        Ref.ObjectRef<String> number = new Ref.ObjectRef<>();
        // The handle's scheme-specific part is the number of a tel: URI: tel:+420123 gives
        // +420123. A call without a handle uses an empty string.
        number.element = call.getDetails().getHandle() == null ? "" : call.getDetails().getHandle().getSchemeSpecificPart();
        app.calls.CallLogHelper.loadCallerInfo(this, call, "", new ContactMapper(true, this, number, call));
    }

    private static String callerName(Call call) {
        String name = call.getDetails().getCallerDisplayName();
        return name == null ? "" : name;
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        call.unregisterCallback(callCallback);
        // String.valueOf lets a null id be compared without an exception.
        boolean shown = String.valueOf(d_2.getCallId(call)).equals(h.notificationCallId);
        CallStore.items.remove(call);
        CallStore.entries.remove(call);
        if (d_2.getCallCount() == 0) {
            getSystemService(NotificationManager.class).cancel(notificationId);
            h.notificationCallId = "";
            // The saved ringer mode is restored only when the last call has ended, and only once,
            // since it is reset to null.
            if (savedRingerMode != null) {
                getSystemService(android.media.AudioManager.class).setRingerMode(savedRingerMode);
                savedRingerMode = null;
            }
        } else if (shown) {
            // Removing a call that did not own the notification leaves the notification as it is.
            Call next = d_2.getPrimaryCall();
            if (next != null) {
                callNotifier.setupNotification(next, isMuted(), false, false, false);
            }
        }
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState audioState) {
        super.onCallAudioStateChanged(audioState);
        // Finds the AudioRoute whose routeId equals the new route and passes it to every listener
        // in CallStore.callbacks. A route with no match notifies nobody.
        for (AudioRoute route : AudioRoute.values()) {
            if (route.routeId == audioState.getRoute()) {
                for (Object listener : CallStore.callbacks) {
                    ((CallListener) listener).onContactChanged(route);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cleared only while it still refers to this instance, so a newer service that has already
        // published itself is not erased.
        if (CallStore.service == this) {
            CallStore.service = null;
        }
        super.onDestroy();
    }
}
