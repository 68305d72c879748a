package common;

import app.activities.BaseActivity;
import databinding.ShizukuAuthKeyBinding;
import databinding.TransferBinding;
import kotlin.jvm.functions.Function0;

/** The lazy view binding of a screen: kind 9 the recorder auth key screen, kind 10 import/export. */
public final class BindingInitializer implements Function0<Object> {
    public final BaseActivity activity;
    public final int kind;

    public BindingInitializer(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 10 ? TransferBinding.inflate(activity.getLayoutInflater())
            : ShizukuAuthKeyBinding.inflate(activity.getLayoutInflater());
    }
}
