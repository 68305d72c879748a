/*
 * On tap, looks up the label of the current call in CallStore and shows the number and label in a
 * dialog. The dialog's positive button hands on to ClickDispatcher kind 4.
 */
package app.ui.listeners;

import android.view.View;

import app.calls.CallEntry;
import app.calls.CallStore;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.CallActivity;
import helpers.CursorUtils;

/**
 * Kind 1: the caller's number with the call-filter app's label was tapped: a dialog shows the
 * label, and its button opens the call-filter app.
 */
public final class TextDialog implements View.OnClickListener {
    public final CallActivity activity;
    public final String number;
    public final int kind;

    public TextDialog(CallActivity activity, String number, int kind) {
        this.activity = activity;
        this.number = number;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String label = "";
        // There is no break, so when several entries match callId the last one read gives the
        // label. With no match, the second line of the message stays empty.
        for (CallEntry entry : CallStore.entries.values()) {
            if (entry.id.equals(activity.callId)) {
                label = entry.emoji;
            }
        }
        // The originally tapped view is passed on to ClickDispatcher.
        CursorUtils.showDialog(activity, null, CursorUtils.getDialogBuilder(activity)
            .setMessage(number + "\n" + label)
            .setPositiveButton(R.string.spam_info, (dialog, which) -> new ClickDispatcher(4, activity).onClick(view))
            .setNegativeButton(R.string.close, null), 0, null, null, 0);
    }
}
