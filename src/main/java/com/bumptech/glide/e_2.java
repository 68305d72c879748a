/*
 * Static helpers for color math, contact navigation, photo storage and call-duration text. The
 * color helpers linearize sRGB channels, convert between HSV and HSL, and pick contrasting or
 * adjusted colors. adjustLightness chains them: Android's HSV goes to HSL through hsvToHsl, the
 * lightness is shifted, and hslToHsv turns it back into HSV for Color.HSVToColor. openContact and
 * openRecentContact either start the local contact editor or hand the work to other app
 * components. savePhoto writes image bytes into app-private storage and returns the file URI.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import calllog.CallLogHelper;
import app.calls.model.RecentCall;
import app.contacts.ContactConstants;
import app.contacts.PhoneNumberUtils2;
import app.ui.listeners.ContactOpenAction;
import app.ui.listeners.ContactRunnable;

import cz.telvolin.phone.activities.EditLocalContactActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public abstract class e_2 {
    public static boolean a_3;

    /**
     * x equals twice the HSL lightness, and the saturation divides by x or 2-x, whichever side of
     * 1 x falls on. For example, s=1 and v=1 give x=1, divisor 1, saturation 1 and lightness 0.5.
     * When the divisor is 0 (v=0, or s=0 with v=1), the result is NaN. Saturation is capped at 1.
     */
    public static final float[] hsvToHsl(float[] hsv) {
        float h = hsv[0];
        float s = hsv[1];
        float v = hsv[2];
        float x = (2.0f - s) * v;
        float s2 = (s * v) / (x < 1.0f ? x : 2.0f - x);
        float l = x / 2.0f;
        return new float[]{h, s2 > 1.0f ? 1.0f : s2, l};
    }

    /**
     * sRGB to linear conversion for a 0–255 channel. srgbToLinear does the same for a 0–1 value.
     */
    public static final double srgbChannelToLinear(int channel) {
        // A full channel of 255 becomes 1.0, and ((1+0.055)/1.055)^2.4 gives exactly 1.
        double s = channel / 255.0d;
        return s <= 0.03928d ? s / 12.92d : Math.pow((s + 0.055d) / 1.055d, 2.4d);
    }

    /**
     * Each call writes a new file with a random UUID name, so existing photos are never
     * overwritten. Any exception, including a failed mkdirs that makes the stream open throw,
     * returns "" instead of a URI, so callers must check for that empty value.
     */
    public static String savePhoto(Context context, byte[] bytes) {
        try {
            File photoDir = new File(context.getFilesDir(), "local_photos");
            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }
            File file = new File(photoDir, "contact_" + UUID.randomUUID() + ".jpg");
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(bytes);
            } catch (Throwable th) {
                // A write failure closes the stream and then rethrows, and the outer catch turns
                // it into "".
                CloseableKt.closeFinally(outputStream, th);
                throw th;
            }
            outputStream.close();
            return file.toURI().toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Relative luminance is computed from linearized channels. White gives 1.0, which counts as
     * light. Pure green gives 0.7152, which is light, and pure red gives 0.2126, which is dark.
     */
    public static final boolean isLightColor(int color) {
        double r = Color.red(color) / 255.0d;
        double g = Color.green(color) / 255.0d;
        double b = Color.blue(color) / 255.0d;
        double luminance = (srgbToLinear(r) * 0.2126d) + (srgbToLinear(g) * 0.7152d) + (srgbToLinear(b) * 0.0722d);
        return luminance > 0.5d;
    }

    public static final double srgbToLinear(double s) {
        return s <= 0.03928d ? s / 12.92d : Math.pow((s + 0.055d) / 1.055d, 2.4d);
    }

    public static final void openContact(Activity activity, long contactId, String source) {
        // Contact ids have to fit into an int extra.
        if (1 <= contactId && contactId < 2147483648L) {
            int id = (int) contactId;
            // This source opens the local editor with source 1. Otherwise d_2.debugMode == 1 selects
            // source 0, and anything else goes through ContactOpenAction.
            if (source.equals("CZ_PHONE_MTS")) {
                Intent intent = new Intent(activity, EditLocalContactActivity.class);
                intent.putExtra("contact_id", id);
                intent.putExtra("contact_source", 1);
                activity.startActivity(intent);
                return;
            }
            if (d_2.debugMode == 1) {
                Intent intent2 = new Intent(activity, EditLocalContactActivity.class);
                intent2.putExtra("contact_id", id);
                intent2.putExtra("contact_source", 0);
                activity.startActivity(intent2);
                return;
            }
            ContactConstants.execute(new ContactOpenAction(id, 1, activity));
        }
    }

    public static final void openRecentContact(Activity activity, RecentCall recent) {
        // Unknown numbers are never looked up.
        if (recent.isUnknownNumber) {
            return;
        }
        String specific = recent.specificNumber;
        // A blank specificNumber falls back to phoneNumber.
        String specifict = StringsKt.isBlank(specific) ? null : specific;
        String number = specifict == null ? recent.phoneNumber : specifict;
        // The activity is held only weakly while the query runs, and the query itself receives the
        // application context.
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        Context applicationContext = activity.getApplicationContext();
        CallLogHelper.queryContact(applicationContext, null, PhoneNumberUtils2.normalizeNumber(number, true), new ContactRunnable(6, weakReference));
    }

    public static final String toHexColor(int color) {
        // The mask drops alpha, so 0xFF336699 becomes "#336699".
        String strFormat = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(16777215 & color)}, 1));
        Locale locale = Locale.getDefault();
        String strToUpperCase = strFormat.toUpperCase(locale);
        return strToUpperCase;
    }

    public static final int adjustAlpha(int color, float scale) {
        // The alpha is scaled and rounded, so alpha 255 with scale 0.5 gives 127.5, which rounds
        // to 128.
        return Color.argb(Math.round(Color.alpha(color) * scale), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static final int adjustLightness(int color, int lightnessPercent, boolean skipWhiteReturn) {
        // These weights apply to raw 0–255 values without linearization. Any color with lum ≤ 30.6
        // (12% of 255) counts as very dark and becomes #1D1D1D. Black, with lum 0 and darkness
        // 100, is one example.
        double lum = (Color.red(color) * 0.2126d) + (Color.green(color) * 0.7152d) + (Color.blue(color) * 0.0722d);
        double darkness = 100 - ((lum / 255.0d) * 100);
        if (darkness >= 88.0d) {
            return Color.parseColor("#1D1D1D");
        }
        // When skipWhiteReturn is set, every color that is not very dark comes back unchanged,
        // even white.
        if (skipWhiteReturn) {
            return color;
        }
        if (color == Color.WHITE) {
            return Color.parseColor("#F5F5F5");
        }
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float[] hslArray = hsvToHsl(hsv);
        float lightnessPercentPercentage = lightnessPercent / 100.0f;
        float light = hslArray[2];
        // Dark colors (lightness ≤ 0.25) are lightened, and all others are darkened, clamped to
        // [0,1]. For example, lightness 0.5 with percent 8 becomes 0.42.
        if (light <= 0.25f) {
            float temp = light + lightnessPercentPercentage;
            hslArray[2] = temp > 1.0f ? 1.0f : temp;
        } else if (light >= 0.75f) {
            float temp2 = light - lightnessPercentPercentage;
            hslArray[2] = temp2 < 0.0f ? 0.0f : temp2;
        } else {
            float temp3 = light - lightnessPercentPercentage;
            hslArray[2] = temp3 < 0.0f ? 0.0f : temp3;
        }
        return Color.HSVToColor(hslToHsv(hslArray));
    }

    public static int adjustLightnessLevel(int color, int intensity) {
        // An odd intensity gives a shift of 8 and an even one gives 24, so an intensity of 3 gives
        // 8.
        int snappedIntensity = (intensity & 1) != 0 ? 8 : 24;
        return adjustLightness(color, snappedIntensity, false);
    }

    public static final ColorStateList toColorStateList(int color) {
        // The four state sets all map to the same color, so the list resolves to one color in
        // every state.
        int[][] states = {new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}, new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_pressed}};
        int[] colors = {color, color, color, color};
        return new ColorStateList(states, colors);
    }

    public static final int contrastTextColor(int color) {
        double lum = ColorUtils.calculateLuminance(color);
        return lum > 0.5d ? ContactConstants.darkTextColor : Color.WHITE;
    }

    public static final int contrastBlackOrWhite(int color) {
        // Shifting extracts the channels and ignores alpha. For yellow (255,255,0) the luma is
        // 76.2+149.7=225.9, which is above 186, so the result is black.
        int red = (color >> 16) & 255;
        int green = (color >> 8) & 255;
        int blue = color & 255;
        double luma = (red * 0.299d) + (green * 0.587d) + (blue * 0.114d);
        return luma > 186.0d ? Color.BLACK : Color.WHITE;
    }

    /**
     * Hours appear only from 3600 seconds up. For example, 3725 gives "01:02:05" and 125 gives
     * "02:05".
     */
    public static String formatDuration(int sec) {
        StringBuilder sb = new StringBuilder(8);
        int h = sec / 3600;
        int m = (sec % 3600) / 60;
        int s = sec % 60;
        if (sec >= 3600) {
            sb.append(String.format(Locale.getDefault(), "%02d", h));
            sb.append(":");
        }
        sb.append(String.format(Locale.getDefault(), "%02d", m));
        sb.append(":");
        sb.append(String.format(Locale.getDefault(), "%02d", s));
        return sb.toString();
    }

    /**
     * Converts HSL back to HSV, the inverse of hsvToHsl. Worked example: l=0.5, s=1 gives x=0.5, v=1 and
     * saturation 2*0.5/1=1.
     */
    public static final float[] hslToHsv(float[] hsl) {
        float h = hsl[0];
        float s = hsl[1];
        float l = hsl[2];
        // x is s times the smaller of l and 1-l. At l=0, v becomes 0 and the saturation is 0/0,
        // which is NaN.
        float x = s * (l < 0.5d ? l : 1 - l);
        float v = l + x;
        float s2 = (2.0f * x) / v;
        return new float[]{h, s2, v};
    }

}
