package app.colorpicker;

import android.content.DialogInterface;

import dialogs.BlockDialogState;
import functions.ToolbarBinding;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int action;
    public final Object target;

    public DialogCancelListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Action 0 expects a BlockDialogState target; any other action expects a FixedTransform,
        // and a mismatch fails the cast. Cancelling reports FALSE with color 0.
        switch (this.action) {
            case 0: {
                ((ToolbarBinding) ((BlockDialogState) this.target).callback).onResult(Boolean.FALSE, 0);
                return;
            }
            default: {
                ((FixedTransform) this.target).callback.onResult(Boolean.FALSE, 0);
                return;
            }
        }
    }
}
