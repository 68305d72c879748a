/*
 * One click listener serves both buttons; kind picks between ending the call and the answer path.
 */
package app.ui.listeners;

import android.telecom.Call;
import android.view.View;

import com.bumptech.glide.d_2;
import app.calls.CallStateHelper;

/**
 * A call's answer (kind 0) and hang-up (kind 1) buttons. Answering a held call takes it off hold;
 * answering a ringing one holds the active call first (d_2.answerCall).
 */
public final class CallActionListener implements View.OnClickListener {
    public final Call call;
    public final int kind;

    public CallActionListener(Call call, int kind) {
        this.call = call;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 ends the call; any other kind takes the answer path, e.g. kind 0 on a held
        // call unholds it rather than answering.
        if (kind == 1) {
            d_2.endCall(call);
        } else if (CallStateHelper.getState(call) == Call.STATE_HOLDING) {
            call.unhold();
        } else {
            d_2.answerCall(call);
        }
    }
}
