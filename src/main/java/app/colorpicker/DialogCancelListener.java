package app.colorpicker;

import android.content.DialogInterface;

import dialogs.BlockDialogState;
import kotlin.jvm.functions.Function2;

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
                ((Function2) ((BlockDialogState) this.target).callback).invoke(Boolean.FALSE, 0);
                return;
            }
            /* the other action cancels the line colour picker, which nothing here opens: kept as it came, out of the build
            default: {
                ((FixedTransform) this.target).callback.onResult(Boolean.FALSE, 0);
                return;
            }
            */
        }
    }
}
