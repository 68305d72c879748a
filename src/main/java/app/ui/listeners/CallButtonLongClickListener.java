/*
 * Long-press actions for CallActivity, chosen by type: 0 empties the dialpad input, 1 appends '+',
 * and any other type calls handleLongPress(true).
 */
package app.ui.listeners;

import android.view.View;

import cz.telvolin.phone.activities.CallActivity;

public final class CallButtonLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final CallActivity activity;

    public CallButtonLongClickListener(CallActivity callActivity, int i) {
        this.type = i;
        this.activity = callActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        CallActivity callActivity = this.activity;
        // Each branch returns true, which marks the long press as consumed so Android fires no
        // click when the finger lifts.
        switch (this.type) {
            case 0:
                int i = CallActivity.classInit;
                callActivity.getBinding().dialpadInput.setText("");
                return true;
            case 1:
                int i2 = CallActivity.classInit;
                callActivity.appendCharacter('+');
                return true;
            default:
                int i3 = CallActivity.classInit;
                callActivity.handleLongPress(true);
                return true;
        }
    }
}
