/*
 * Static helpers that read the theme from preferences and check the system's dark mode. The same
 * class keeps the shared call-screen state as static fields. It also maps contacts to fast-scroll
 * letters, parses contact event dates, and moves the HSV colour picker's cursors and preview. The
 * picker methods read measured view sizes, so they only place the cursors correctly after layout.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.reddit.indicatorfastscroll.FastScrollerView;

import java.util.List;
import java.util.Locale;

import app.contacts.AppPreferences;
import app.contacts.ContactConstants;
import app.contacts.ContactInfo;

/** Static helpers of the app: the theme colours and the theme modes. */
public abstract class h {
    /** The call the notification shows (its CallEntry id), and whether it is a conference. */
    public static String notificationCallId = "";
    /**
     * Static fields, so every component that reads them sees the same value.
     */
    public static boolean notificationIsConference;
    /** The call the call screen shows, and whether it is a conference. */
    public static String shownCallId = "";
    public static boolean shownIsConference;
    /** A call screen is due (1 or 3) before the service has the call; 0 when not. */
    public static int pendingCallScreen;

    /** Background colour of the current theme. */
    public static int getBackgroundColor(Context context) {
        return f_2.getPrefs(context).getBackgroundColor();
    }

    /** Accent colour of the current theme. */
    public static int getAccentColor(Context context) {
        return f_2.getPrefs(context).getAccentColor();
    }

    /** Text colour of the current theme. */
    public static int getTextColor(Context context) {
        return f_2.getPrefs(context).getTextColor();
    }

    /**
     * Puts the first letter of each contact's name part that the list is sorted by beside the list,
     * so the letters keep the list's order; touching a letter scrolls to its first contact.
     */
    public static void setupFastScroller(FastScrollerView fastScroller, RecyclerView list, List<ContactInfo> contacts) {
        // The callback runs for each list position, and a null result means that row adds no
        // letter.
        fastScroller.setupWithRecyclerView(list, position -> {
            // Positions at or beyond the end of the contact list get no letter.
            if (position >= contacts.size()) {
                return null;
            }
            // The sort key follows the current sorting preference; after normalizing, a key such
            // as "anna" becomes "A".
            String name = ContactConstants.normalizeString(contacts.get(position).sortKey(f_2.getPrefs(list.getContext()).getSorting()));
            return name.isEmpty() ? null : name.substring(0, 1).toUpperCase(Locale.getDefault());
        });
    }

    /**
     * A contact event's date: "yyyy-MM-dd", or "--MM-dd" without a year (read as in the leap
     * year 2000, so that 29 February parses).
     */
    public static java.time.LocalDate parseEventDate(String date, boolean unused, Object unusedToo) {
        // "--02-29" becomes "2000" plus "-02-29", which is "2000-02-29". Any other format makes
        // LocalDate.parse throw DateTimeParseException.
        return java.time.LocalDate.parse(date.startsWith("--") ? "2000" + date.substring(1) : date);
    }

    /** Black and white: white text on black. */
    public static boolean isBlackAndWhiteTheme(Activity activity) {
        AppPreferences prefs = f_2.getPrefs(activity);
        // Both colours must match exactly; near-black or off-white colours do not count.
        return prefs.getTextColor() == Color.WHITE && prefs.getBackgroundColor() == Color.BLACK;
    }

    /** The system's (dynamic) colours are used. */
    public static boolean isSystemTheme(Activity activity) {
        return f_2.getPrefs(activity).isUsingSystemTheme();
    }

    /** The system is in dark mode. */
    public static boolean isSystemInDarkMode(Activity activity) {
        // The mask keeps only the night bits of uiMode, so an undefined night mode counts as not
        // dark.
        int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    /** White: dark text on white, with a white primary colour. */
    public static boolean isWhiteTheme(Activity activity) {
        AppPreferences prefs = f_2.getPrefs(activity);
        // The text colour is not checked here; only the background and the theme colour are
        // compared.
        return prefs.getBackgroundColor() == Color.WHITE && prefs.getThemeColor() == Color.WHITE;
    }

    /** The colour picker's hue changed: the square, the hue cursor and the preview follow, then the callback runs. */
    public static void updateHue(app.ui2.ContactJsonParser picker, float[] hsv, int backgroundColor, kotlin.jvm.functions.Function0<?> callback) {
        ((cz.telvolin.base.views.ColorPickerSquare) picker.squareView).setHue(hsv[0]);
        // The hue cursor moves from the bottom (hue 0) to the top (hue 360). For example, with a
        // view height of 360px, hue 90 puts it at 360 − 90 = 270.
        android.view.View hue = (android.view.View) picker.hueView;
        ((android.view.View) picker.hueCursor).setTranslationY(hue.getMeasuredHeight() - hsv[0] * hue.getMeasuredHeight() / 360f);
        // The preview shows the full HSV colour, not only the hue.
        d_2.setCircleBackground((android.widget.ImageView) picker.imageView, android.graphics.Color.HSVToColor(hsv), backgroundColor);
        // The callback runs after the views have been updated, so it sees the new state.
        callback.invoke();
    }

    /** The colour picker's square cursor moves to the saturation and value. */
    public static void updateSquareCursor(app.ui2.ContactJsonParser picker, float[] hsv) {
        android.view.View square = (android.view.View) picker.squareView;
        android.view.View cursor = (android.view.View) picker.squareCursor;
        // Saturation 0 to 1 maps to a position from left to right across the square's measured
        // width.
        cursor.setTranslationX(hsv[1] * square.getMeasuredWidth());
        // Value 1 is at the top; for example, value 0.25 on a square 200px high gives 0.75 × 200 =
        // 150.
        cursor.setTranslationY((1f - hsv[2]) * square.getMeasuredHeight());
    }

    /** The colour as six hex digits, e.g. "1976D2". */
    public static String toHex(int color) {
        // The mask drops the alpha byte and %06X pads with zeros, so 0xFF0000FF becomes "0000FF".
        return String.format("%06X", color & 0xFFFFFF);
    }
}
