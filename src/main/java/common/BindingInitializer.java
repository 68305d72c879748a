/*
 * Inflates a screen's view binding when invoked, choosing the layout by kind and using the
 * activity's own inflater.
 */
package common;

import app.activities.BaseActivity;
import databinding.RecordedFilesBinding;
import databinding.ShizukuAuthKeyBinding;
import databinding.TransferBinding;
import kotlin.jvm.functions.Function0;

/** The lazy view binding of a screen: kind 7 the recordings, 9 the recorder auth key, 10 import/export. */
public final class BindingInitializer implements Function0<Object> {
    public final BaseActivity activity;
    public final int kind;

    public BindingInitializer(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 9 and any kind not listed use the default branch.
        switch (kind) {
            case 7:
                return RecordedFilesBinding.inflate(activity.getLayoutInflater());
            case 10:
                return TransferBinding.inflate(activity.getLayoutInflater());
            default:
                return ShizukuAuthKeyBinding.inflate(activity.getLayoutInflater());
        }
    }
}
