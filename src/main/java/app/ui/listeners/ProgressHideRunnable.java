/*
 * Hides the progress indicator in a SettingsActivity's binding when run, for example when posted
 * to run later. Both branches of run do the same thing, so the kind passed in does not change the
 * result.
 */
package app.ui.listeners;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import cz.telvolin.phone.activities.SettingsActivity;

/* read into unused locals, which nothing needs
import settings.SettingsKey;
*/

public final class ProgressHideRunnable implements Runnable {
    /**
     * Only selects a branch in run; every value leads to the same hiding of the indicator.
     */
    public final int kind;
    public final SettingsActivity activity;

    public ProgressHideRunnable(SettingsActivity settingsActivity, int i) {
        this.kind = i;
        this.activity = settingsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
                /* (the same)
                SettingsKey settingsKey = SettingsActivity.KEY;
                */
                CircularProgressIndicator circularProgressIndicator = settingsActivity.getBinding().progressIndicatorSettings;
                // Checks that the binding's indicator is non-null before hiding it.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circularProgressIndicator, "progressIndicatorSettings");
                views.CallLogHelper.beGone(circularProgressIndicator);
                break;
            // Matches case 0 step for step, so changing one branch without the other makes the
            // kinds behave differently.
            default:
                /* (the same)
                SettingsKey settingsKey2 = SettingsActivity.KEY;
                */
                CircularProgressIndicator circularProgressIndicator2 = settingsActivity.getBinding().progressIndicatorSettings;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circularProgressIndicator2, "progressIndicatorSettings");
                views.CallLogHelper.beGone(circularProgressIndicator2);
                break;
        }
    }
}
