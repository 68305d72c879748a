package app.ui.listeners;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import cz.telvolin.phone.activities.SettingsActivity;

import settings.SettingsKey;

/**
 * Both kinds run the same steps on the settings progress indicator.
 */
public final class ProgressHideRunnable implements Runnable {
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
                SettingsKey settingsKey = SettingsActivity.KEY;
                CircularProgressIndicator circularProgressIndicator = settingsActivity.getBinding().progressIndicatorSettings;
                // Checks that the binding's indicator is non-null before handing it to n8.a_2.d.
                m7.i.e(circularProgressIndicator, "progressIndicatorSettings");
                n8.a_2.d(circularProgressIndicator);
                break;
            default:
                SettingsKey settingsKey2 = SettingsActivity.KEY;
                CircularProgressIndicator circularProgressIndicator2 = settingsActivity.getBinding().progressIndicatorSettings;
                m7.i.e(circularProgressIndicator2, "progressIndicatorSettings");
                n8.a_2.d(circularProgressIndicator2);
                break;
        }
    }
}
