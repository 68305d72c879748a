/*
 * Reads the app's settings from one private SharedPreferences file opened once in the constructor,
 * and each getter gives the stored value or a default when the key was never written. Several
 * defaults chain to other settings: the accent colour falls back to the theme colour, and the menu
 * colours fall back to the text and background colours. Changing a base setting therefore also
 * moves any dependent colour that was never stored on its own.
 */
package app.contacts;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, kept in one SharedPreferences file. */
public final class AppPreferences {
    public static final String PREFS = "Prefs";
    /** Blue 700: the primary colour until the user picks another. */
    public static final int DEFAULT_PRIMARY_COLOR = 0xFF1976D2;

    public final Context context;
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getThemeColor() {
        return prefs.getInt("primary_color", DEFAULT_PRIMARY_COLOR);
    }

    /** The contact lists' sort flags (ContactInfo.SORT_*). */
    public int getSorting() {
        return prefs.getInt("sort_order", ContactInfo.SORT_BY_FIRST_NAME);
    }

    /** The visible tabs: 1 contacts, 2 favorites, 4 recents. */
    public int getShowTabs() {
        // 7 is all three tab bits set (1 + 2 + 4), so every tab shows until the user hides one.
        return prefs.getInt("show_tabs", 7);
    }

    /** Subsequent calls from one number are shown as one row. */
    public boolean isGroupingEnabled() {
        return prefs.getBoolean("group_subsequent_calls", true);
    }

    public int getBackgroundColor() {
        return prefs.getInt("background_color", 0xFFFFFFFF);
    }

    public int getTextColor() {
        return prefs.getInt("text_color", ContactConstants.DARK_TEXT_COLOR);
    }

    public int getAccentColor() {
        return prefs.getInt("accent_color", getThemeColor());
    }

    public boolean isUsingSystemTheme() {
        return prefs.getBoolean("is_using_system_theme", false);
    }

    /** Phone numbers are shown formatted (format_phone_numbers). */
    public boolean getFormatPhoneNumbers() {
        return prefs.getBoolean("format_phone_numbers", true);
    }

    /** The colours last picked in the colour picker, newest first. */
    public java.util.LinkedList<Integer> getRecentColors() {
        java.util.LinkedList<Integer> colors = new java.util.LinkedList<>();
        // Recent colours are stored as decimal integers, one per line. An absent key gives an
        // empty string whose single empty piece is skipped, so the list comes back empty instead
        // of failing in parseInt.
        for (String color : prefs.getString("color_picker_recent_colors", "").split("\n")) {
            if (!color.isEmpty()) {
                colors.add(Integer.parseInt(color));
            }
        }
        return colors;
    }

    /** The popup menus take the menu colours of the customization. */
    public boolean useStyledMenus() {
        // With no explicit choice, styled menus are on exactly when a menu background colour has
        // been stored.
        return prefs.getBoolean("use_styled_menus", prefs.contains("menu_background_color"));
    }

    public int getMenuTextColor() {
        return prefs.getInt("menu_text_color", getTextColor());
    }

    public int getMenuBackgroundColor() {
        return prefs.getInt("menu_background_color", getBackgroundColor());
    }
}
