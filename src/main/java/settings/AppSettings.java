/*
 * Reads the look settings from the preferences that f_2.getPrefs returns. Each AppSettings.get
 * call builds a new instance, and each getter reads the stored value afresh, falling back to its
 * default when none is stored.
 */
package settings;

import android.content.Context;
import android.util.TypedValue;

import com.bumptech.glide.f_2;

import app.contacts.AppPreferences;

/** The look settings: styled menus and the font size. */
public final class AppSettings {
    public final AppPreferences prefs;

    private AppSettings(Context context) {
        prefs = f_2.getPrefs(context);
    }

    public static AppSettings get(Context context) {
        return new AppSettings(context);
    }

    /** Menus in the app's own colours. */
    public boolean isEnabled() {
        return prefs.prefs.getBoolean("use_styled_menus", false);
    }

    /** 0 dark, 1 light. */
    public int getMenuStyle() {
        return prefs.prefs.getInt("menu_style", 0);
    }

    /** The chosen font size (0 small to 3 extra large), in pixels. */
    public static float getTextSizeSp(Context context) {
        float[] sizes = {14f, 16f, 18f, 22f};
        // The stored index is clamped to 0..3, with 1 (16 sp) as the default: a stored 5 becomes
        // 3, so 22 sp, which at a scaled density of 2.0 comes to 44 px.
        int size = Math.max(0, Math.min(3, f_2.getPrefs(context).prefs.getInt("font_size", 1)));
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizes[size], context.getResources().getDisplayMetrics());
    }
}
