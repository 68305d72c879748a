/*
 * Finds the app behind the call-filter provider address stored in the preferences and starts its
 * launch screen. filterUri supplies the address and open uses it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import app.activities.BaseActivity;
import com.bumptech.glide.f_2;

/**
 * The call-filter app's screens, opened from its label on the call screen (ClickDispatcher kind
 * 4). The app is the one that serves the call-filter provider (call_filter_uri).
 */
public final class ScreenActions {
    /** Its main screen. */
    public static final int defaultMode = 0;
    /**
     * Returned when the call_filter_uri preference has never been set.
     */
    public static final String DEFAULT_FILTER_URI = "content://callfilter.provider";

    private ScreenActions() {
    }

    /** The call-filter provider's address, as the settings give it. */
    public static String filterUri(android.content.Context context) {
        return f_2.getPrefs(context).prefs.getString("call_filter_uri", DEFAULT_FILTER_URI);
    }

    /** Opens the call-filter app, where it is installed. */
    public static void open(BaseActivity screen, int mode) {
        ProviderInfo provider = screen.getPackageManager().resolveContentProvider(
            Uri.parse(filterUri(screen)).getAuthority(), 0);
        Intent launch = provider == null ? null : screen.getPackageManager().getLaunchIntentForPackage(provider.packageName);
        // Nothing happens when no app serves that provider or when the app has no launch screen.
        if (launch != null) {
            screen.startActivity(launch);
        }
    }
}
