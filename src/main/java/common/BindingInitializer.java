package common;

import app.activities.BaseActivity;
import databinding.ShizukuAuthKeyBinding;
import kotlin.jvm.functions.Function0;

/** The lazy view binding of a screen: kind 9 the recorder auth key screen. */
public final class BindingInitializer implements Function0<Object> {
    public final BaseActivity activity;
    public final int kind;

    public BindingInitializer(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ShizukuAuthKeyBinding.inflate(activity.getLayoutInflater());
    }
}
