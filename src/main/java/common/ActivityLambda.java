/*
 * A no-argument callback for a screen that shares the BaseActivity base class, chosen by kind.
 */
package common;

import app.activities.BaseActivity;
import kotlin.jvm.functions.Function0;

/**
 * Kind 6: the toolbar's back arrow goes back the way the back key does. Kind 7: whether the
 * import/export screen was opened to export (its intent's "export" extra).
 */
public final class ActivityLambda implements Function0<Object> {
    public final int kind;
    public final BaseActivity activity;

    public ActivityLambda(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Only kind 7 reads the intent; every other kind goes back.
        if (kind == 7) {
            // The result is false when the intent has no "export" extra.
            return activity.getIntent().getBooleanExtra("export", false);
        }
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Returns Unit because this class implements Function0<Object>.
        return kotlin.Unit.INSTANCE;
    }
}
