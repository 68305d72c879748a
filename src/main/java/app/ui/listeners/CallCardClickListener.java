/*
 * On a tap, points the call screen at the tapped call by its id and redraws its controls.
 */
package app.ui.listeners;

import android.telecom.Call;
import android.view.View;

import com.bumptech.glide.d_2;
import cz.telvolin.phone.activities.CallActivity;

/** Kind 0: the other call's card was tapped: the call screen shows that call instead. */
public final class CallCardClickListener implements View.OnClickListener {
    public final CallActivity activity;
    public final Call call;
    public final int kind;

    public CallCardClickListener(CallActivity activity, Call call, int kind) {
        this.activity = activity;
        this.call = call;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String id = d_2.getCallId(call);
        // A call with no id leaves the screen unchanged; otherwise callId and selectedIndex are
        // set before updateCallControls, which then reads them.
        if (id != null) {
            activity.callId = id;
            activity.selectedIndex = 1;
            activity.updateCallControls();
        }
    }
}
