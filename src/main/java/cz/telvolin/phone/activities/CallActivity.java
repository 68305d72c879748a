/*
 * Drives the in-call screen around one shown call id. onCreate wakes the screen over the lock
 * screen and wires every key and control to a CallClickListener, CallButtonLongClickListener or
 * CallTouchListener kind. It then reads the intent before the first updateCallControls pass. That
 * method is the hub: it runs again on create, on each new intent and on any state, details or
 * children change of a watched Call, picking the shown call, registering callbacks on new calls
 * and rebuilding every visible control. While the screen is resumed it sits in CallStore.callbacks
 * and its timer runnable is posted; the static h.shownCallId records whose details are on screen
 * and is cleared on destroy.
 */
package cz.telvolin.phone.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.activities.BaseActivity;
import app.binding.DialpadKeysBinding;
import app.binding.MainScreenBinding;
import app.calls.AudioRouteDialog;
import app.calls.AvatarLoader;
import app.calls.CallFilterResult;
import app.calls.CallListener;
import app.calls.CallOverlay;
import app.calls.CallStore;
import app.calls.RowAnimator;
import app.calls.model.AudioRoute;
import app.calls.model.CallContact;
import app.contacts.PhoneNumberUtils2;
import app.dispatch.DispatchRunnable;
import app.ui.listeners.ActionRunnable;
import app.ui.listeners.CallActionListener;
import app.ui.listeners.CallButtonLongClickListener;
import app.ui.listeners.CallClickListener;
import app.ui.listeners.CallTouchListener;
import app.ui.listeners.ContactLookupAction;
import app.ui.listeners.ViewBindingFactory;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.h;
import dispatch.ActionTask;
import app.calls.CallStateHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import app.calls.CallLogHelper;

/**
 * The call screen. It shows the call it was opened for (UUID_CALL) or the first live one: the
 * caller, the call's state and running time, and the controls (mute, speaker or audio route,
 * in-call dialpad, hold, swap and merge with a second call, the conference list, hang up). A
 * ringing call is answered or declined with the buttons, or by swiping the handle (right answers,
 * left declines) unless disable_swipe_to_answer is on. The other calls show on a card at the top.
 */
public final class CallActivity extends BaseActivity implements CallListener {
    /** Read by this screen's listeners as they were built; they hold no value. */
    public static final int CLASS_INIT = 0;
    public static final int classInit = 0;
    public static final int requestCode = 0;
    public static final int DEFAULT_ID = 0;

    /**
     * The binding is built on first use with no locking; onCreate, getBinding and binding() all go
     * through it, so the layout is inflated only once.
     */
    private final Lazy<MainScreenBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 1));
    /** The call the screen shows, and the one its controls act on (the same call). */
    public String callId = "";
    /**
     * updateCallControls sets this to callId on every pass that finds a live call.
     */
    public String primaryCallId = "";
    /** The other call of a held/active pair, for swap and merge. */
    public String secondaryCallId = "";
    /** Seconds since the shown call connected, as the timer last counted them. */
    public int callDuration;
    /** The caller's details were looked up again once the call was under way. */
    public boolean callInfoUpdated;
    /**
     * This main-looper handler carries the timer runnable and the delayed post after each DTMF
     * tone; onPause removes the timer from it.
     */
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    public boolean isMicrophoneMuted;
    /** How far below its place the in-call dialpad starts sliding in. */
    public float dialpadTranslation = 200f;
    /** The call controls faded out while the dialpad shows, with their alpha before. */
    public final ArrayList<Pair<View, Float>> savedViewAlphas = new ArrayList<>();
    public final String conferenceTag = "conference";
    /** Which of the other calls (from 1) the card at the top shows. */
    public int selectedIndex = 1;
    /** How many other calls there are. */
    public int callCount;
    public AvatarLoader avatarLoader;
    /** The shown caller, once looked up. */
    public CallContact contact;
    /** The quick-reply overlay while it shows. */
    public CallOverlay templateDialog;
    private final ActionRunnable timer = new ActionRunnable(0, this);
    /**
     * These are the calls that callCallback is registered on. The contains check keeps a call from
     * being registered twice, and onDestroy unregisters every one of them.
     */
    private final List<Call> watched = new ArrayList<>();
    /**
     * This is created at most once per activity, because nothing shown ever sets it back to null.
     * A touch on the handle or destroying the screen marks it cancelled.
     */
    private RowAnimator swipeHint;
    /**
     * The raw x of the finger minus the handle's translation at touch-down, so later moves are
     * measured from where the handle already was.
     */
    private float swipeStartX;
    /**
     * A change to a watched call's state, details or conference children reruns the whole screen
     * update.
     */
    private final Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            updateCallControls();
        }

        @Override
        public void onDetailsChanged(Call call, Call.Details details) {
            updateCallControls();
        }

        @Override
        public void onChildrenChanged(Call call, List<Call> children) {
            updateCallControls();
        }
    };

    public MainScreenBinding getBinding() {
        return binding.getValue();
    }

    /** The same binding, as the call screen's Kotlin tasks ask for it. */
    public MainScreenBinding binding() {
        return getBinding();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These three steps let the screen show over the lock screen, turn the display on, and
        // keep it on while this window is up.
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MainScreenBinding binding = getBinding();
        setContentView(binding.root);
        avatarLoader = new AvatarLoader(this, 11);
        // These kinds pair by index with the holders below, so for example dialpad7Holder (index
        // 7) gets kind 8. Kinds 7 and 11 are skipped here because ivShare and the plus key use
        // them.
        int[] keys = {0, 1, 2, 3, 4, 5, 6, 8, 9, 10, 12, 13};
        DialpadKeysBinding dialpad = binding.toolbarBinding;
        View[] holders = {dialpad.dialpad0Holder, dialpad.dialpad1Holder, dialpad.dialpad2Holder, dialpad.dialpad3Holder,
            dialpad.dialpad4Holder, dialpad.dialpad5Holder, dialpad.dialpad6Holder, dialpad.dialpad7Holder,
            dialpad.dialpad8Holder, dialpad.dialpad9Holder, dialpad.dialpadAsteriskHolder, dialpad.dialpadHashtagHolder};
        for (int i = 0; i < holders.length; i++) {
            holders[i].setOnClickListener(new CallClickListener(this, keys[i]));
        }
        dialpad.dialpad0Holder.setOnLongClickListener(new CallButtonLongClickListener(this, 1));
        // The plus key is made visible and gets its own kind 11, unlike the other keys.
        dialpad.dialpadPlusHolder.setVisibility(View.VISIBLE);
        dialpad.dialpadPlusHolder.setOnClickListener(new CallClickListener(this, 11));
        binding.ivHelp.setOnClickListener(new CallClickListener(this, 14));
        binding.ivHelp.setOnLongClickListener(new CallButtonLongClickListener(this, 0));
        binding.ivSettings.setOnClickListener(new CallClickListener(this, 18));
        binding.ivShare.setOnClickListener(new CallClickListener(this, 7));
        binding.ivPrev.setOnClickListener(new CallClickListener(this, 15));
        binding.ivAvatar.setOnClickListener(new CallClickListener(this, 16));
        binding.ivAvatar.setOnLongClickListener(new CallButtonLongClickListener(this, 2));
        binding.ivMenu.setOnClickListener(new CallClickListener(this, 17));
        binding.ivNext.setOnClickListener(new CallClickListener(this, 19));
        binding.ivStar.setOnClickListener(new CallClickListener(this, 20));
        binding.ivDivider.setOnClickListener(new CallClickListener(this, 21));
        binding.ivBadge.setOnClickListener(new CallClickListener(this, 22));
        binding.ivInfo.setOnClickListener(new CallClickListener(this, 26));
        binding.ivLogo.setOnTouchListener(new CallTouchListener(0, this));
        // The intent is read before the first update so that a UUID_CALL extra decides which call
        // is shown.
        handleIntent(getIntent());
        updateCallControls();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means a later getIntent returns it and not the one the screen was
        // started with.
        setIntent(intent);
        handleIntent(intent);
        updateCallControls();
    }

    /** The call to show, and the notification's answer and decline. */
    private void handleIntent(Intent intent) {
        String id = intent.getStringExtra("UUID_CALL");
        // A missing or empty extra keeps the call id that is already shown.
        if (id != null && !id.isEmpty()) {
            callId = id;
        }
        Call call = d_2.getCallById(callId);
        // The accept and decline actions are acted on only when a call is found for callId;
        // comparing with the literal first also handles a null action.
        if ("accept".equals(intent.getAction()) && call != null) {
            d_2.answerCall(call);
        } else if ("decline".equals(intent.getAction()) && call != null) {
            d_2.endCall(call);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen takes CallStore events only while it is resumed, so onCallFilterResult and
        // onContactChanged never arrive while it is paused.
        CallStore.callbacks.add(this);
        // Removing the timer before posting it keeps just one copy queued, even when the screen is
        // resumed again without a pause in between.
        timerHandler.removeCallbacks(timer);
        timerHandler.post(timer);
        updateMicrophoneButton();
    }

    @Override
    protected void onPause() {
        CallStore.callbacks.remove(this);
        timerHandler.removeCallbacks(timer);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (Call call : watched) {
            call.unregisterCallback(callCallback);
        }
        watched.clear();
        // Marking the hint cancelled makes its pending post on ivLogo return without starting the
        // animation.
        if (swipeHint != null) {
            swipeHint.cancelled = true;
        }
        // Clearing the shared record makes the next call screen load the caller's details afresh.
        h.shownCallId = "";
        h.shownIsConference = false;
        super.onDestroy();
    }

    @Override
    public boolean handleBackPressed() {
        // Back first pops the conference list from the fragment stack, then closes the dialpad.
        // Returning false leaves the press unhandled here.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            setConferenceVisible(false);
            return true;
        }
        if (getBinding().dialpadWrapper.getVisibility() == View.VISIBLE) {
            hideDialpad();
            return true;
        }
        return false;
    }

    /**
     * Shows the calls as they are now: the shown call's state and buttons, the card of the other
     * calls, the controls for two calls. With no live call left, the screen closes.
     */
    public void updateCallControls() {
        Call shown = d_2.getCallById(callId);
        if (shown != null && shown.getParent() != null) {
            // a merged call shows as its conference
            callId = d_2.getCallId(shown.getParent());
        }
        // an ended call gives its place to the next live one
        boolean ended = shown == null || CallStateHelper.getState(shown) == Call.STATE_DISCONNECTED;
        List<String> ids = d_2.getOrderedCallIds("", ended ? "" : callId);
        // With no ids at all the task is finished and removed. The early return keeps the code
        // below from touching the views of a finishing screen.
        if (ids.isEmpty()) {
            finishAndRemoveTask();
            return;
        }
        // When another call takes first place, callInfoUpdated is reset so that the new caller can
        // be looked up again.
        if (!ids.get(0).equals(callId)) {
            callInfoUpdated = false;
        }
        callId = ids.get(0);
        primaryCallId = callId;
        Call call = d_2.getCallById(callId);
        // Every listed call gets callCallback the first time it appears; watched remembers the
        // calls already registered.
        for (String id : ids) {
            Call live = d_2.getCallById(id);
            if (live != null && !watched.contains(live)) {
                live.registerCallback(callCallback);
                watched.add(live);
            }
        }
        // The caller is loaded only when callId differs from the one recorded in h.shownCallId, so
        // repeated passes do not reload the same caller.
        if (call != null && !callId.equals(h.shownCallId)) {
            updateCallInfo();
        }
        MainScreenBinding binding = getBinding();
        // No call counts as disconnected, which falls to stateText's default string.
        int state = call == null ? Call.STATE_DISCONNECTED : CallStateHelper.getState(call);
        boolean ringing = state == Call.STATE_RINGING || state == Call.STATE_SIMULATED_RINGING;
        binding.footerLayout.setVisibility(ringing ? View.VISIBLE : View.GONE);
        binding.actionLayout.setVisibility(ringing ? View.GONE : View.VISIBLE);
        // The preference is read on every pass, so changing it takes effect at the next update.
        boolean swipe = !f_2.getPrefs(this).prefs.getBoolean("disable_swipe_to_answer", false);
        for (View view : new View[] {binding.ivLogo, binding.ivIcon, binding.ivArrow, binding.ivCheck}) {
            view.setVisibility(ringing && swipe ? View.VISIBLE : View.GONE);
        }
        // The click listeners are rebuilt for the current call on every pass; with no call they
        // are removed.
        binding.ivBack.setOnClickListener(call == null ? null : new CallActionListener(call, 0));
        binding.ivClose.setOnClickListener(call == null ? null : new CallActionListener(call, 1));
        binding.ivSearch.setOnClickListener(new CallClickListener(this, 25));
        // The hint starts only on the first ringing pass with swiping on, because swipeHint is not
        // null after that.
        if (ringing && swipe && swipeHint == null) {
            startSwipeHint();
        }
        // A connect time of 0 shows the state text instead of a timer. For example, a call that
        // connected 60,500 ms ago shows the formatted duration of 60 seconds.
        long connected = call == null ? 0 : call.getDetails().getConnectTimeMillis();
        binding.subtitleText.setText(state == Call.STATE_ACTIVE && connected != 0
            ? com.bumptech.glide.e_2.formatDuration((int) ((System.currentTimeMillis() - connected) / 1000)) : getString(stateText(state)));
        // Every id after the first is another call, and its count drives the card at the top.
        ArrayList<String> others = new ArrayList<>(ids.subList(1, ids.size()));
        callCount = others.size();
        secondaryCallId = "";
        // The partner for swap and merge is the first other top-level call whose holding state
        // differs from the shown call's. An active call paired with a held one qualifies; two
        // active calls give no partner.
        for (String other : others) {
            Call otherCall = d_2.getCallById(other);
            if (otherCall != null && call != null && otherCall.getParent() == null
                && (CallStateHelper.getState(otherCall) == Call.STATE_HOLDING) != (state == Call.STATE_HOLDING)) {
                secondaryCallId = other;
                break;
            }
        }
        boolean twoCalls = !secondaryCallId.isEmpty();
        binding.groupPrimary.setVisibility(twoCalls ? View.GONE : View.VISIBLE);
        binding.groupSecondary.setVisibility(twoCalls ? View.VISIBLE : View.GONE);
        ((View) binding.ivBadge.getParent()).setVisibility(call != null && d_2.isConference(call) ? View.VISIBLE : View.GONE);
        ((View) binding.ivInfo.getParent()).setVisibility(call != null && !d_2.isConference(call) ? View.VISIBLE : View.GONE);
        setButtonOn(binding.ivNext, state == Call.STATE_HOLDING);
        binding.bottomLayout.setVisibility(state == Call.STATE_HOLDING ? View.VISIBLE : View.GONE);
        binding.overlayFrame.setVisibility(callCount > 0 ? View.VISIBLE : View.GONE);
        if (callCount > 0) {
            // The index is clamped to 1..callCount. For example, with callCount 2 and
            // selectedIndex 5 the index becomes 2, which reads others.get(1).
            selectedIndex = Math.max(1, Math.min(selectedIndex, callCount));
            Call shownOnCard = d_2.getCallById(others.get(selectedIndex - 1));
            if (shownOnCard != null) {
                CallLogHelper.loadCallerInfo(this, shownOnCard, "", new ContactLookupAction(this, shownOnCard, selectedIndex));
            }
        }
    }

    /**
     * Maps a call state to its screen text. Dialing and connecting share one string, as do both
     * ringing states; every other state, disconnected included, gets mts_none.
     */
    private static int stateText(int state) {
        switch (state) {
            case Call.STATE_DIALING:
            case Call.STATE_CONNECTING:
                return cz.telvolin.phone.R.string.dialing;
            case Call.STATE_RINGING:
            case Call.STATE_SIMULATED_RINGING:
                return cz.telvolin.phone.R.string.call_type1_mts;
            case Call.STATE_HOLDING:
                return cz.telvolin.phone.R.string.call_on_hold;
            case Call.STATE_ACTIVE:
                return cz.telvolin.phone.R.string.mts_active_call;
            default:
                return cz.telvolin.phone.R.string.mts_none;
        }
    }

    /** Looks the shown caller up again and fills the screen with them (CallUiTask kind 0). */
    public void updateCallInfo() {
        Call call = d_2.getCallById(callId);
        if (call == null) {
            return;
        }
        // The record is made before the lookup starts, so update passes that run while it is
        // pending do not start it again.
        h.shownCallId = callId;
        h.shownIsConference = d_2.isConference(call);
        // A call with no handle gets an empty number, and a conference shows no number text at
        // all.
        String number = call.getDetails().getHandle() == null ? "" : call.getDetails().getHandle().getSchemeSpecificPart();
        getBinding().footerText.setText(number.isEmpty() || d_2.isConference(call) ? "" : PhoneNumberUtils2.describeNumber(number));
        CallLogHelper.loadCallerInfo(this, call, "", new ActionTask(call, this, 1));
    }

    /** A key of the in-call dialpad: its tone goes down the line and the key shows in the field. */
    public void pressDialpadKey(char key) {
        Call call = d_2.getCallById(callId);
        // '+' plays no tone and is only typed into the field. For any other key, a
        // DispatchRunnable of kind 12 for the call is posted 150 ms after the tone starts.
        if (call != null && key != '+') {
            call.playDtmfTone(key);
            timerHandler.postDelayed(new DispatchRunnable(12, call), 150);
        }
        appendCharacter(key);
    }

    public void appendCharacter(char character) {
        com.bumptech.glide.g_2.insertChar(getBinding().dialpadInput, character);
    }

    /**
     * With only the earpiece and the speaker, the speaker goes on or off; with a headset or
     * Bluetooth too, the audio route dialog asks where the sound goes.
     */
    public void toggleSpeaker() {
        AudioManager audio = f_2.getAudioManager(this);
        ArrayList<AudioDeviceInfo> devices = new ArrayList<>();
        // Only outputs other than the built-in earpiece, the built-in speaker and telephony are
        // counted. Any one of them opens the route dialog and skips the toggle.
        for (AudioDeviceInfo device : audio.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type != AudioDeviceInfo.TYPE_BUILTIN_EARPIECE && type != AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                && type != AudioDeviceInfo.TYPE_TELEPHONY) {
                devices.add(device);
            }
        }
        if (!devices.isEmpty()) {
            new AudioRouteDialog(this).show(devices);
            return;
        }
        // With no service or no audio state, the route counts as not on the speaker, so the toggle
        // switches to the speaker.
        CallAudioState state = CallStore.service == null ? null : CallStore.service.getCallAudioState();
        boolean speaker = state != null && state.getRoute() == CallAudioState.ROUTE_SPEAKER;
        d_2.setAudioRoute(speaker ? CallAudioState.ROUTE_WIRED_OR_EARPIECE : CallAudioState.ROUTE_SPEAKER);
        // The button shows the route just requested: lit when the request is for the speaker.
        setButtonOn(getBinding().ivShare, !speaker);
    }

    public void updateMicrophoneButton() {
        setButtonOn(getBinding().ivPrev, isMicrophoneMuted);
    }

    /** A control that is on (muted, speaker, on hold) is drawn in the accent colour. */
    private void setButtonOn(ImageView button, boolean on) {
        button.setSelected(on);
        // A null tint removes the accent colour when the control is off.
        button.setBackgroundTintList(on ? ColorStateList.valueOf(h.getAccentColor(this)) : null);
    }

    /** Hangs up the shown call, or every call. */
    public void endCall(boolean all) {
        ArrayList<Call> calls = new ArrayList<>();
        if (all) {
            // The loop runs over a copy of CallStore.items, so changes to the store while calls
            // end do not affect the loop.
            calls.addAll(CallStore.items);
        } else if (d_2.getCallById(callId) != null) {
            calls.add(d_2.getCallById(callId));
        }
        for (Call call : calls) {
            d_2.endCall(call);
        }
    }

    /** A long press on hang up ends every call. */
    public void handleLongPress(boolean all) {
        endCall(all);
    }

    /** Slides the in-call dialpad away and brings the faded controls back. */
    public void hideDialpad() {
        View dialpad = getBinding().dialpadWrapper;
        // The dialpad fades out while sliding 200 px down and becomes GONE only when the animation
        // ends.
        dialpad.animate().alpha(0f).translationY(dialpadTranslation).setDuration(200L)
            .withEndAction(() -> dialpad.setVisibility(View.GONE)).start();
        for (Pair<View, Float> entry : savedViewAlphas) {
            // Any running animation on a control is cancelled first, so it cannot overwrite the
            // scale and alpha restored here.
            entry.getFirst().animate().cancel();
            entry.getFirst().setVisibility(View.VISIBLE);
            entry.getFirst().setScaleX(1f);
            entry.getFirst().setScaleY(1f);
            entry.getFirst().setAlpha(entry.getSecond());
        }
        // The list is emptied so that the next time the dialpad opens, the current alphas are
        // recorded fresh.
        savedViewAlphas.clear();
    }

    public FragmentManager getFragmentManagerHelper() {
        return getSupportFragmentManager();
    }

    /** The conference list covers the screen while it shows. */
    public void setConferenceVisible(boolean visible) {
        getBinding().frameContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The quick reply was sent: the ringing call is declined. */
    public void finishQuickReply() {
        Call call = d_2.getCallById(callId);
        if (call != null) {
            d_2.endCall(call);
        }
    }

    /**
     * The swipe on the incoming call's handle (or the caller's picture): dragged past a third of
     * the way to the right it answers, to the left it declines; otherwise it springs back.
     */
    @SuppressLint("ClickableViewAccessibility")
    public boolean onSwipe(View handle, MotionEvent event) {
        Call call = d_2.getCallById(callId);
        // With no call, swiping turned off, or no ringing footer, the method returns false and the
        // touch is not consumed.
        if (call == null || f_2.getPrefs(this).prefs.getBoolean("disable_swipe_to_answer", false)
            || getBinding().footerLayout.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The threshold is a third of ivIcon's width. For example, a width of 300 px gives 100 px,
        // so a release at 120 px to the right answers.
        float limit = getBinding().ivIcon.getWidth() / 3f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // For example, a touch at raw x 400 on a handle already moved 30 px gives a start
                // of 370; a move to 450 then sets the translation to 80.
                swipeStartX = event.getRawX() - handle.getTranslationX();
                if (swipeHint != null) {
                    swipeHint.cancelled = true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                handle.setTranslationX(event.getRawX() - swipeStartX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = event.getRawX() - swipeStartX;
                // The handle always springs back, whether or not the swipe went past the
                // threshold.
                handle.animate().translationX(0f).setDuration(150L).start();
                if (moved > limit) {
                    d_2.answerCall(call);
                } else if (moved < -limit) {
                    d_2.endCall(call);
                }
                return true;
            default:
                return false;
        }
    }

    private void startSwipeHint() {
        MainScreenBinding binding = getBinding();
        swipeHint = new RowAnimator(binding, this);
        // Posting waits until ivLogo has been laid out so that getX and getWidth are measured. The
        // cancelled check covers a touch or a destroy that comes first.
        binding.ivLogo.post(() -> {
            if (swipeHint == null || swipeHint.cancelled) {
                return;
            }
            swipeHint.endX = binding.ivLogo.getX();
            swipeHint.firstStartX = binding.ivArrow.getX();
            swipeHint.firstScaleX = 1f;
            swipeHint.firstScaleY = 1f;
            // The two hint images start half of ivLogo's width away from it, one on each side.
            swipeHint.firstTranslationX = -binding.ivLogo.getWidth() / 2f;
            swipeHint.secondStartX = binding.ivCheck.getX();
            swipeHint.secondScaleX = 1f;
            swipeHint.secondScaleY = 1f;
            swipeHint.secondTranslationX = binding.ivLogo.getWidth() / 2f;
            swipeHint.start();
        });
    }

    @Override
    public void onCallFilterResult(Call call, CallFilterResult result) {
        // Filter results for calls other than the shown one are ignored.
        if (callId.equals(d_2.getCallId(call))) {
            new ActionTask(getBinding().actionText, this, 5).invoke(result);
        }
    }

    @Override
    public void onContactChanged(AudioRoute route) {
        setButtonOn(getBinding().ivShare, route == AudioRoute.SPEAKER);
    }
}
