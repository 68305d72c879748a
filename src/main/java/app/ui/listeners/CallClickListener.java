/*
 * Routes each button tap on the in-call screen to an action on CallActivity, with the type passed
 * at construction choosing the branch. Dialpad keys send a single character. Other types toggle
 * the speaker and microphone, end, hold, swap or merge calls, show or hide the dialpad, open the
 * conference list, step the selected index, attach an overlay, or act on the primary call's
 * number. Call actions look up Call objects by the activity's primaryCallId and secondaryCallId
 * and change them through the telecom API; some then call updateCallControls to refresh the
 * screen.
 */
package app.ui.listeners;

import android.net.Uri;
import android.telecom.Call;
import android.telecom.InCallService;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.calls.CallOverlay;
import app.calls.CallStore;
import kotlin.Pair;
import app.dispatch.DispatchRunnable;
import androidx.fragment.app.FragmentTransaction;
import app.recents.ConferenceFragment;
import kotlin.sequences.SequencesKt;
import app.calls.CallStateHelper;
import kotlin.text.StringsKt;
import helpers.CursorUtils;
import androidx.core.view.ViewGroupKt;
import views.CallLogHelper;

import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.CallActivity;
import cz.telvolin.phone.services.CallService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CallClickListener implements View.OnClickListener {

    /**
     * Selects the action in onClick. The numbering does not follow key order: 0 to 6 are the
     * digits 0 to 6, 7 is the speaker, and 8 to 10 are the digits 7 to 9.
     */
    public final int type;

    public final CallActivity activity;

    public CallClickListener(CallActivity callActivity, int type) {
        this.type = type;
        this.activity = callActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        CallActivity callActivity = this.activity;
        switch (type) {
            case 0: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.pressDialpadKey('0');
                return;
            }
            case 1: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.pressDialpadKey('1');
                return;
            }
            case 2: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.pressDialpadKey('2');
                return;
            }
            case 3: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.pressDialpadKey('3');
                return;
            }
            case 4: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.pressDialpadKey('4');
                return;
            }
            case 5: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.pressDialpadKey('5');
                return;
            }
            case 6: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.pressDialpadKey('6');
                return;
            }
            case 7: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.toggleSpeaker();
                return;
            }
            case 8: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.pressDialpadKey('7');
                return;
            }
            case 9: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.pressDialpadKey('8');
                return;
            }
            case 10: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.pressDialpadKey('9');
                return;
            }
            case 11: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.pressDialpadKey('+');
                return;
            }
            case 12: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.pressDialpadKey('*');
                return;
            }
            case 13: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.pressDialpadKey('#');
                return;
            }
            case 14: {
                int classInit = CallActivity.CLASS_INIT;
                Objects.requireNonNull(view);
                // Sends a key event with action 0, which is ACTION_DOWN, and key code 67, which is
                // KEYCODE_DEL, so the input field deletes one character as a hardware backspace
                // would.
                callActivity.getBinding().dialpadInput.dispatchKeyEvent(new KeyEvent(0L, 0L, 0, 67, 0));
                return;
            }
            case 15: {
                // The wanted mute state is flipped first and passed to the in-call service when
                // one is bound; without a service, only the audio manager is changed.
                boolean muted = !callActivity.isMicrophoneMuted;
                callActivity.isMicrophoneMuted = muted;
                InCallService inCallService = CallStore.service;
                if (inCallService != null) {
                    inCallService.setMuted(muted);
                }
                // Any exception from setting the microphone is ignored, because the next step
                // reads the device's actual mute state back into isMicrophoneMuted, so the button
                // shows what the device reports.
                try {
                    com.bumptech.glide.f_2.getAudioManager(callActivity).setMicrophoneMute(callActivity.isMicrophoneMuted);
                } catch (Exception ignored) {
                }
                callActivity.isMicrophoneMuted = com.bumptech.glide.f_2.getAudioManager(callActivity).isMicrophoneMute();
                callActivity.updateMicrophoneButton();
                return;
            }
            case 16: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.endCall(false);
                return;
            }
            case 17: {
                int classInit = CallActivity.CLASS_INIT;
                // Works as a toggle: when the dialpad is already visible it is hidden and nothing
                // else runs.
                if (CallLogHelper.isVisible(callActivity.getBinding().dialpadWrapper)) {
                    callActivity.hideDialpad();
                    return;
                }
                // Slide the dialpad in and shrink away the call info views, remembering their alpha
                View rootLayout = callActivity.getBinding().dialpadWrapper;
                // Space from the top of the controls holder to the bottom of the root, added to
                // the bottom padding so the dialpad clears the call controls; e.g. root bottom
                // 2000 and controls top 1600 give 400, plus the activity margin.
                int offset = callActivity.getBinding().root.getBottom() - callActivity.getBinding().controlsHolder.getTop();
                int bottomPadding = rootLayout.getResources().getDimensionPixelSize(R.dimen.activity_margin) + offset;
                rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop(), rootLayout.getPaddingRight(), bottomPadding);
                // Starts at the dialpadTranslation offset and fully transparent, so the animation
                // below slides it to 0 and fades it to 1 over 200 ms.
                rootLayout.setTranslationY(callActivity.dialpadTranslation);
                rootLayout.setAlpha(0.0f);
                rootLayout.animate().withStartAction(new DispatchRunnable(2, rootLayout)).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200L).alpha(1.0f).translationY(0.0f).start();
                // Cleared before refilling so that alphas from an earlier opening do not pile up
                // in the shared list.
                ArrayList savedAlphas = callActivity.savedViewAlphas;
                savedAlphas.clear();
                // Only children of the ongoing-call holder that pass the ToolbarBinding(0) filter
                // are collected, each paired with its current alpha.
                Iterator it = SequencesKt.filter(ViewGroupKt.getChildren(callActivity.getBinding().ongoingCallHolder), new ToolbarBinding(0)).iterator();
                while (it.hasNext()) {
                    View animatedView = (View) it.next();
                    int viewClassInit = CallActivity.CLASS_INIT;
                    savedAlphas.add(new Pair(animatedView, Float.valueOf(animatedView.getAlpha())));
                }
                for (Object animatedViewEntry : savedAlphas) {
                    View entryView = (View) ((Pair) animatedViewEntry).getFirst();
                    // Both calls reach the same view's animator, so scale on both axes and alpha
                    // fall to 0 together over 250 ms.
                    entryView.animate().scaleX(0.0f).alpha(0.0f).withEndAction(new FixedTransform(entryView, 0)).setDuration(250L);
                    entryView.animate().scaleY(0.0f).alpha(0.0f).withEndAction(new FixedTransform(entryView, 1)).setDuration(250L);
                }
                return;
            }
            case 18: {
                int classInit = CallActivity.CLASS_INIT;
                callActivity.hideDialpad();
                return;
            }
            case 19: {
                int classInit = CallActivity.CLASS_INIT;
                CallService callService = CallStore.service;
                Call call = com.bumptech.glide.d_2.getCallById(callActivity.primaryCallId);
                if (call != null) {
                    // A call in state 3 is resumed with unhold and a call in state 4 is put on
                    // hold. Any other state leaves the call unchanged, and the controls are still
                    // refreshed.
                    int state = CallStateHelper.getState(call);
                    if (state != 3) {
                        if (state == 4) {
                            call.hold();
                        }
                    } else {
                        call.unhold();
                    }
                }
                callActivity.updateCallControls();
                return;
            }
            case 20: {
                int classInit = CallActivity.CLASS_INIT;
                CallService callService = CallStore.service;
                String call1 = callActivity.primaryCallId;
                String call2 = callActivity.secondaryCallId;
                // A swap needs both ids to be non-blank and both calls to be found with no parent,
                // so that neither sits inside a conference; otherwise the tap does nothing.
                if (!StringsKt.isBlank(call1) && !StringsKt.isBlank(call2)) {
                    Call firstCall = com.bumptech.glide.d_2.getCallById(call1);
                    Call secondCall = com.bumptech.glide.d_2.getCallById(call2);
                    if (firstCall != null && secondCall != null && firstCall.getParent() == null && secondCall.getParent() == null) {
                        // Exactly one call must be in state 3 and the other in state 4. The one in
                        // state 4 is held first, then the other is resumed, so the two trade
                        // roles; any other pair of states is ignored.
                        if (CallStateHelper.getState(firstCall) == 3 && CallStateHelper.getState(secondCall) == 4) {
                            secondCall.hold();
                            firstCall.unhold();
                            return;
                        } else if (CallStateHelper.getState(secondCall) == 3 && CallStateHelper.getState(firstCall) == 4) {
                            firstCall.hold();
                            secondCall.unhold();
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 21: {
                int classInit = CallActivity.CLASS_INIT;
                CallService callService = CallStore.service;
                String callId1 = callActivity.primaryCallId;
                String callId2 = callActivity.secondaryCallId;
                Call firstCall = com.bumptech.glide.d_2.getCallById(callId1);
                Call secondCall = com.bumptech.glide.d_2.getCallById(callId2);
                // Merging needs both calls to exist and to be different calls; otherwise the tap
                // does nothing.
                if (firstCall != null && secondCall != null && !firstCall.equals(secondCall)) {
                    int firstState = CallStateHelper.getState(firstCall);
                    int secondState = CallStateHelper.getState(secondCall);
                    boolean isConference = com.bumptech.glide.d_2.isConference(firstCall);
                    boolean isSecondConference = com.bumptech.glide.d_2.isConference(secondCall);
                    // Merge into the conference call, otherwise into the active call
                    if ((!isConference || isSecondConference) && (isSecondConference && !isConference || (firstState != 4 || secondState == 4) && secondState == 4 && firstState != 4)) {
                        // Swaps so that firstCall becomes the merge target. A conference paired
                        // with a plain call always wins. When both or neither are conferences, a
                        // call in state 4 wins over one that is not. E.g. a plain call in state 3
                        // first and a conference second trade places.
                        Call swappedCall = secondCall;
                        secondCall = firstCall;
                        firstCall = swappedCall;
                    }
                    // A conference target takes the other call directly when that call is in its
                    // conferenceable list. Failing that, it calls mergeConference when
                    // hasCapability reports capability 4; otherwise nothing happens.
                    if (com.bumptech.glide.d_2.isConference(firstCall)) {
                        if (firstCall.getConferenceableCalls().contains(secondCall)) {
                            firstCall.conference(secondCall);
                            return;
                        } else if (CallStateHelper.hasCapability(firstCall, 4)) {
                            firstCall.mergeConference();
                            return;
                        } else {
                            return;
                        }
                    } else if (firstCall.getConferenceableCalls().contains(secondCall)) {
                        firstCall.conference(secondCall);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            case 22: {
                int classInit = CallActivity.CLASS_INIT;
                String tag = callActivity.conferenceTag;
                // The tag lookup keeps a second conference list from being stacked while one is
                // already shown.
                if (callActivity.getFragmentManagerHelper().findFragmentByTag(tag) == null) {
                    callActivity.setConferenceVisible(true);
                    ConferenceFragment conferenceFragment = new ConferenceFragment();
                    FragmentTransaction transaction = callActivity.getFragmentManagerHelper().beginTransaction();
                    transaction.replace(R.id.conference_overlay_fragment, conferenceFragment, tag);
                    // Added to the back stack so that Back removes the overlay; when adding is not
                    // allowed, an IllegalStateException is thrown instead of committing.
                    if (transaction.isAddToBackStackAllowed()) {
                        transaction.addToBackStack(null);
                        transaction.commit();
                        return;
                    }
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                return;
            }
            case 23:
                // Steps the selected index down by one and lets updateCallControls redraw with it;
                // type 24 below steps it up.
                callActivity.selectedIndex--;
                callActivity.updateCallControls();
                return;
            case 24:
                callActivity.selectedIndex++;
                callActivity.updateCallControls();
                return;
            case 25: {
                // The overlay is built once and kept in templateDialog, so further taps while it
                // exists do nothing.
                if (callActivity.templateDialog == null) {
                    CallOverlay callOverlay = new CallOverlay(callActivity);
                    callOverlay.setListener(new CallOverlayListener(0, callActivity));
                    // The overlay is attached to the activity's content root view, which must be
                    // present.
                    ViewGroup viewGroup = (ViewGroup) callActivity.findViewById(android.R.id.content);
                    Objects.requireNonNull(viewGroup);
                    callOverlay.attachTo(viewGroup);
                    callActivity.templateDialog = callOverlay;
                }
                return;
            }
            default: {
                int classInit = CallActivity.CLASS_INIT;
                CallService callService = CallStore.service;
                Call call = com.bumptech.glide.d_2.getCallById(callActivity.primaryCallId);
                String schemeSpecificPart = null;
                if (call != null) {
                    Call.Details details = call.getDetails();
                    Uri handle;
                    // Takes the number from the primary call's handle URI, e.g. a tel:123 handle
                    // gives 123. A missing call, details or handle gives an empty string, which is
                    // blank and makes the tap do nothing.
                    schemeSpecificPart = (details == null || (handle = details.getHandle()) == null) ? null : handle.getSchemeSpecificPart();
                }
                if (schemeSpecificPart == null) {
                    schemeSpecificPart = "";
                }
                if (!StringsKt.isBlank(schemeSpecificPart)) {
                    CursorUtils.handleNumber(callActivity, schemeSpecificPart);
                    return;
                }
                return;
            }
        }
    }
}
