/*
 * Handles the decline and dismiss broadcasts from the call notification. The call is looked up
 * from the UUID_CALL extra, and a null result ends the broadcast with nothing done. Decline passes
 * the call to endCall. Dismiss posts the call's notification again through the running
 * CallService's Notifier.
 */
package cz.telvolin.phone.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telecom.Call;

import app.calls.CallStore;
import com.bumptech.glide.d_2;

/**
 * The call notification's buttons that do not open the call screen: decline, and the
 * notification swiped away while its call goes on (it is posted again).
 */
public final class CallActionReceiver extends BroadcastReceiver {
    public static final String DECLINE = "cz.telvolin.phone.DECLINE";
    public static final String DISMISS = "cz.telvolin.phone.DISMISS";

    @Override
    public void onReceive(Context context, Intent intent) {
        Call call = d_2.getCallById(intent.getStringExtra("UUID_CALL"));
        if (call == null) {
            return;
        }
        if (DECLINE.equals(intent.getAction())) {
            d_2.endCall(call);
        } else if (DISMISS.equals(intent.getAction()) && CallStore.service != null) {
            CallStore.service.callNotifier.setupNotification(call, CallStore.service.isMuted(), true, false, false);
        }
    }
}
