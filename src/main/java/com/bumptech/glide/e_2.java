package com.bumptech.glide;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import builders.ColumnMap;
import builders.ListResult;
import calllog.CallLogHelper;
import app.calls.model.RecentCall;
import collections.EmptyMap;
import app.dispatch.BundleCompat;
import app.contacts.ContactConstants;
import app.contacts.PhoneNumberUtils2;
import elevation.ElevationConfig;
import graphics.ColorUtils;
import graphics.PathSegment;
import helpers.ViewHelperBase;
import app.ui.listeners.ContactOpenAction;
import app.ui.listeners.ContactRunnable;
import parcel.ParcelableCompat;
import providers.BindingProvider;
import schema.ColumnInfo;
import schema.ForeignKeyColumn;
import schema.ForeignKeyInfo;
import schema.IndexInfo;
import schema.TableInfo;
import schemes.ContrastScheme;
import schemes.DefaultScheme;
import schemes.LightScheme;
import schemes.PassthroughScheme;
import schemes.Scheme;
import schemes.SchemeType;
import app.shape.CornerTreatment;
import app.shape.DrawableState;
import app.shape.EnabledStrategy;
import app.shape.ViewElevationHost;
import sql.SqlConnection;
import sql.Statement;
import text.StringUtils;
import time.DurationConfig;
import time.DurationFlags;
import time.TimeUnit2;
import timing.DurationTicks;
import com.bumptech.glide.CallUtils;

import cz.telvolin.phone.activities.EditLocalContactActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

public abstract class e_2 implements ViewHelperBase {
    public static boolean a_3;

    /**
     * Converts HSV to HSL, with hue kept. Here x is twice the lightness. Worked example: s=1, v=1
     * gives x=1, l=0.5 and saturation 1/(2-1)=1. Saturation is capped at 1.
     */
    public static final float[] A(float[] hsv) {
        float h = hsv[0];
        float s = hsv[1];
        float v = hsv[2];
        float x = (2.0f - s) * v;
        float s2 = (s * v) / (x < 1.0f ? x : 2.0f - x);
        float l = x / 2.0f;
        return new float[]{h, s2 > 1.0f ? 1.0f : s2, l};
    }

    /**
     * Matches "name(...)". The parentheses are checked, not the contents.
     */
    public static boolean C(String text, String functionName) {
        return text.startsWith(functionName + "(") && text.endsWith(")");
    }

    /**
     * Only ordinals 0–2 are mapped; any other throws. Light and contrast schemes also receive the
     * shared default colours.
     */
    public static Scheme G(SchemeType type, BindingProvider binding) {
        Scheme scheme;
        DefaultScheme colors = DefaultScheme.INSTANCE;
        int iOrdinal = type.ordinal();
        if (iOrdinal == 0) {
            scheme = new PassthroughScheme(binding);
        } else if (iOrdinal == 1) {
            LightScheme scheme2 = new LightScheme();
            scheme2.binding = binding;
            scheme2.defaults = colors;
            scheme = scheme2;
        } else {
            if (iOrdinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            ContrastScheme scheme3 = new ContrastScheme();
            scheme3.binding = binding;
            scheme3.defaults = colors;
            scheme = scheme3;
        }
        return scheme;
    }

    /**
     * sRGB to linear conversion for a 0–255 channel. Q does the same for a 0–1 value.
     */
    public static final double H(int channel) {
        double s = channel / 255.0d;
        return s <= 0.03928d ? s / 12.92d : Math.pow((s + 0.055d) / 1.055d, 2.4d);
    }

    public static TableInfo I(SqlConnection connection, String tableName) {
        Statement columnStatement = connection.prepare("PRAGMA table_info(`" + tableName + "`)");
        Map columnsMap;
        try {
            // The first step both tests for an empty result and positions the first row, so the
            // do-while reads that row before stepping again.
            if (!columnStatement.step()) {
                columnsMap = EmptyMap.INSTANCE;
            } else {
                int columnIndexOf = CallUtils.columnIndexOf(columnStatement, "name");
                int columnIndexOf2 = CallUtils.columnIndexOf(columnStatement, "type");
                int columnIndexOf3 = CallUtils.columnIndexOf(columnStatement, "notnull");
                int columnIndexOf4 = CallUtils.columnIndexOf(columnStatement, "pk");
                int columnIndexOf5 = CallUtils.columnIndexOf(columnStatement, "dflt_value");
                ColumnMap columns = new ColumnMap();
                do {
                    String name = columnStatement.getText(columnIndexOf);
                    String type = columnStatement.getText(columnIndexOf2);
                    boolean notNull = columnStatement.getLong(columnIndexOf3) != 0L;
                    int primaryKeyPosition = (int) columnStatement.getLong(columnIndexOf4);
                    String defaultValue = columnStatement.isNull(columnIndexOf5) ? null : columnStatement.getText(columnIndexOf5);
                    columns.put(name, new ColumnInfo(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                } while (columnStatement.step());
                columnsMap = columns.build();
            }
        } catch (Throwable th) {
            d_2.i(columnStatement, th);
            throw th;
        }
        // Each statement is handed to d_2.i before the next one is prepared, with the throwable on
        // failure and null on success.
        d_2.i(columnStatement, null);

        Statement foreignKeyStatement = connection.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");
        ListResult foreignKeys;
        try {
            int columnIndexOf6 = CallUtils.columnIndexOf(foreignKeyStatement, "id");
            int columnIndexOf7 = CallUtils.columnIndexOf(foreignKeyStatement, "seq");
            int columnIndexOf8 = CallUtils.columnIndexOf(foreignKeyStatement, "table");
            int columnIndexOf9 = CallUtils.columnIndexOf(foreignKeyStatement, "on_delete");
            int columnIndexOf10 = CallUtils.columnIndexOf(foreignKeyStatement, "on_update");
            // The same rows are read again in the loop; reset rewinds the statement so stepping
            // starts from the first row.
            Iterable allColumns = d_2.F(foreignKeyStatement);
            foreignKeyStatement.reset();
            ListResult foreignKeyBuilder = new ListResult();
            while (foreignKeyStatement.step()) {
                // A key over several columns has one row per column; only seq 0 starts a key.
                long orderSeq = foreignKeyStatement.getLong(columnIndexOf7);
                if (orderSeq != 0L) {
                    continue;
                }
                int id = (int) foreignKeyStatement.getLong(columnIndexOf6);
                ArrayList sourceColumns = new ArrayList();
                ArrayList targetColumns = new ArrayList();
                ArrayList matchingColumns = new ArrayList();
                // Column pairs keep the order in which allColumns yields them, so source and
                // target lists stay aligned.
                for (Object element : allColumns) {
                    if (((ForeignKeyColumn) element).id == id) {
                        matchingColumns.add(element);
                    }
                }
                int size = matchingColumns.size();
                int index = 0;
                while (index < size) {
                    Object element = matchingColumns.get(index);
                    index++;
                    ForeignKeyColumn it = (ForeignKeyColumn) element;
                    sourceColumns.add(it.fromColumn);
                    targetColumns.add(it.toColumn);
                }
                String string = foreignKeyStatement.getText(columnIndexOf8);
                String string2 = foreignKeyStatement.getText(columnIndexOf9);
                String string3 = foreignKeyStatement.getText(columnIndexOf10);
                foreignKeyBuilder.add(new ForeignKeyInfo(string, string2, string3, sourceColumns, targetColumns));
            }
            foreignKeys = e(foreignKeyBuilder);
        } catch (Throwable th) {
            d_2.i(foreignKeyStatement, th);
            throw th;
        }
        d_2.i(foreignKeyStatement, null);

        Statement indexStatement = connection.prepare("PRAGMA index_list(`" + tableName + "`)");
        ListResult indices = null;
        try {
            int columnIndexOf13 = CallUtils.columnIndexOf(indexStatement, "name");
            int columnIndexOf14 = CallUtils.columnIndexOf(indexStatement, "origin");
            int columnIndexOf15 = CallUtils.columnIndexOf(indexStatement, "unique");
            if (columnIndexOf13 != -1 && columnIndexOf14 != -1 && columnIndexOf15 != -1) {
                // Only explicitly created indices (origin "c") are read; one that can't be read leaves the result null.
                ListResult indexBuilder = new ListResult();
                boolean complete = true;
                while (indexStatement.step()) {
                    if (!"c".equals(indexStatement.getText(columnIndexOf14))) {
                        continue;
                    }
                    IndexInfo indexInfo = d_2.G(connection, indexStatement.getText(columnIndexOf13), indexStatement.getLong(columnIndexOf15) == 1L);
                    if (indexInfo == null) {
                        complete = false;
                        break;
                    }
                    indexBuilder.add(indexInfo);
                }
                if (complete) {
                    indices = e(indexBuilder);
                }
            }
        } catch (Throwable th) {
            d_2.i(indexStatement, th);
            throw th;
        }
        d_2.i(indexStatement, null);
        return new TableInfo(tableName, columnsMap, foreignKeys, indices);
    }

    public static int J(Context context, int attributeResId, int fallbackIntValue) {
        TypedValue typedValue = h.H(context.getTheme(), attributeResId);
        // TypedValue type 16 is TYPE_INT_DEC. Any other type, or an unresolved attribute, yields
        // the fallback.
        return (typedValue == null || typedValue.type != 16) ? fallbackIntValue : typedValue.data;
    }

    public static TimeInterpolator K(Context context, int attrResId, TimeInterpolator defaultInterpolator) {
        TypedValue easing = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrResId, easing, true)) {
            return defaultInterpolator;
        }
        // Type 3 is TYPE_STRING. A resolved @interpolator reference still carries its file path as
        // a string plus a resourceId.
        if (easing.type != 3) {
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }
        String easingString = String.valueOf(easing.string);
        // Strings in neither functional form are treated as an interpolator resource.
        if (!C(easingString, "cubic-bezier") && !C(easingString, "path")) {
            return AnimationUtils.loadInterpolator(context, easing.resourceId);
        }
        if (C(easingString, "cubic-bezier")) {
            // 13 is the length of "cubic-bezier(", so the substring holds only the arguments.
            String[] points = easingString.substring(13, easingString.length() - 1).split(",");
            if (points.length != 4) {
                throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + points.length);
            }
            float x1 = r(0, points);
            float y1 = r(1, points);
            float x2 = r(2, points);
            float y2 = r(3, points);
            return new PathInterpolator(x1, y1, x2, y2);
        }
        if (!C(easingString, "path")) {
            throw new IllegalArgumentException("Invalid motion easing type: ".concat(easingString));
        }
        // 5 is the length of "path(".
        String data = easingString.substring(5, easingString.length() - 1);
        Path path = new Path();
        PathSegment[] pathSegments = CallLogHelper.parsePathData(data);
        try {
            PathSegment.applyToPath(pathSegments, path);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing ".concat(data), e);
        }
        return new PathInterpolator(path);
    }

    /**
     * Stores the bytes under a random name in files/local_photos and returns a file: URI. Any
     * exception yields "".
     */
    public static String L(Context context, byte[] bytes) {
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
                h.d(outputStream, th);
                throw th;
            }
            outputStream.close();
            return file.toURI().toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void M(int lineHeight, TextView view) {
        CallLogHelper.checkNonNegative(lineHeight);
        int textHeight = view.getPaint().getFontMetricsInt(null);
        if (lineHeight == textHeight) {
            return;
        }
        // Adds the difference as extra spacing, which is negative when lineHeight is below the
        // font's height. Worked example: 24 against 19 adds 5.
        view.setLineSpacing(lineHeight - textHeight, 1.0f);
    }

    /**
     * Elevation of every View ancestor is summed. The shape is invalidated only when that sum
     * changes, and nothing happens without an enabled shadow config.
     */
    public static void N(View view, ViewElevationHost viewElevationHost) {
        ElevationConfig elevationConfig = viewElevationHost.drawableState.shadowRef;
        if (elevationConfig == null || !elevationConfig.enabled) {
            return;
        }
        float z = 0.0f;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            z += ((View) parent).getElevation();
            parent = parent.getParent();
        }
        DrawableState drawableState = viewElevationHost.drawableState;
        if (drawableState.parentElevation == z) {
            return;
        }
        drawableState.parentElevation = z;
        viewElevationHost.invalidateShape();
    }

    /**
     * Relative luminance from linearised channels. White gives 1.0 and counts as light; grey 128
     * gives about 0.216 and does not.
     */
    public static final boolean P(int color) {
        double r = Color.red(color) / 255.0d;
        double g = Color.green(color) / 255.0d;
        double b = Color.blue(color) / 255.0d;
        double srgbToLinear = (Q(r) * 0.2126d) + (Q(g) * 0.7152d) + (Q(b) * 0.0722d);
        return srgbToLinear > 0.5d;
    }

    public static final double Q(double s) {
        return s <= 0.03928d ? s / 12.92d : Math.pow((s + 0.055d) / 1.055d, 2.4d);
    }

    public static final void R(Activity activity, long contactId, String source) {
        // Contact ids have to fit into an int extra.
        if (1 <= contactId && contactId < 2147483648L) {
            int id = (int) contactId;
            // This source opens the local editor with source 1. Otherwise d_2.a == 1 selects
            // source 0, and anything else goes through ContactOpenAction.
            if (source.equals("CZ_PHONE_MTS")) {
                Intent intent = new Intent(activity, EditLocalContactActivity.class);
                intent.putExtra("contact_id", id);
                intent.putExtra("contact_source", 1);
                activity.startActivity(intent);
                return;
            }
            if (d_2.a == 1) {
                Intent intent2 = new Intent(activity, EditLocalContactActivity.class);
                intent2.putExtra("contact_id", id);
                intent2.putExtra("contact_source", 0);
                activity.startActivity(intent2);
                return;
            }
            ContactConstants.execute(new ContactOpenAction(id, 1, activity));
        }
    }

    public static final void S(Activity activity, RecentCall recent) {
        // Unknown numbers never trigger a lookup.
        if (recent.isUnknownNumber) {
            return;
        }
        String specific = recent.specificNumber;
        // A blank specific number falls back to the plain phone number.
        String specifict = StringUtils.isBlank(specific) ? null : specific;
        String number = specifict == null ? recent.phoneNumber : specifict;
        // The callback holds the activity only weakly, so a pending query does not keep it
        // reachable.
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        Context applicationContext = activity.getApplicationContext();
        CallLogHelper.queryContact(applicationContext, null, PhoneNumberUtils2.normalizeNumber(number, true), new ContactRunnable(6, weakReference));
    }

    // Values are stored shifted left by one bit; a clear low bit marks nanoseconds, a set one milliseconds.
    public static final long T(long value, TimeUnit2 unit) {
        // Values whose nanosecond count stays within the bound below are stored as nanoseconds.
        // Larger values fall through to milliseconds.
        TimeUnit2 nanoseconds = TimeUnit2.NANOSECONDS;
        long maxNsInDuration = f_2.j(4611686018426999999L, nanoseconds, unit);
        if (-maxNsInDuration <= value && value <= maxNsInDuration) {
            long ns = f_2.j(value, unit, nanoseconds);
            DurationTicks unused = DurationConfig.ticks;
            int flags = DurationFlags.value;
            // The shift leaves the low bit clear, which marks the value as nanoseconds.
            return ns << 1;
        }
        TimeUnit2 milliseconds = TimeUnit2.MILLISECONDS;
        // This is an ordinal comparison. Units from milliseconds upward are multiplied into
        // milliseconds here, and smaller units are converted below.
        if (unit.compareTo(milliseconds) >= 0) {
            long jSignum = Long.signum(value);
            // Math.abs(Long.MIN_VALUE) stays negative, so the value is raised by one before taking
            // the magnitude.
            long jAbs = Math.abs(value < -9223372036854775807L ? -9223372036854775807L : value);
            long millisMultiplier;
            switch (unit.ordinal()) {
                case 2:
                    millisMultiplier = 1L;
                    break;
                case 3:
                    millisMultiplier = 1000L;
                    break;
                case 4:
                    millisMultiplier = 60000L;
                    break;
                case 5:
                    millisMultiplier = 3600000L;
                    break;
                case 6:
                    millisMultiplier = 86400000L;
                    break;
                default:
                    throw new IllegalStateException(("Wrong unit for millisMultiplier: " + unit).toString());
            }
            long ms;
            if (jAbs == 0L) {
                ms = 0L;
            } else if (jAbs == 1L) {
                // With a magnitude of 1 the product is just the multiplier, capped at 2^62-1.
                ms = millisMultiplier <= 4611686018427387903L ? millisMultiplier : 4611686018427387903L;
            } else if (millisMultiplier == 1L) {
                ms = jAbs > 4611686018427387903L ? 4611686018427387903L : jAbs;
            } else {
                // Bit length of the product decides whether it can overflow.
                int iNumberOfLeadingZeros = 128 - Long.numberOfLeadingZeros(jAbs) - Long.numberOfLeadingZeros(millisMultiplier);
                // A bit-length sum under 63 keeps the product below 2^62. Worked example: 1000 (10
                // bits) hours times 3600000 (22 bits) gives 32 bits, so it is multiplied directly.
                // At exactly 63 bits the product still fits a long but may pass the cap. Above 63
                // bits it saturates.
                if (iNumberOfLeadingZeros < 63) {
                    ms = jAbs * millisMultiplier;
                } else if (iNumberOfLeadingZeros <= 63) {
                    ms = jAbs * millisMultiplier;
                    if (ms > 4611686018427387903L) {
                        ms = 4611686018427387903L;
                    }
                } else {
                    ms = 4611686018427387903L;
                }
            }
            // The sign is restored after the unsigned multiply, and i() tags the result as
            // milliseconds.
            return i(ms * jSignum);
        }
        // This is reached only for sub-millisecond units whose value is too large for the
        // nanosecond form.
        return i(CallUtils.clampMillis(milliseconds.timeUnit.convert(value, unit.timeUnit)));
    }

    public static final String U(int color) {
        // The mask drops alpha, giving #RRGGBB. Worked example: 0x80FF8000 gives "#FF8000".
        String strFormat = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(16777215 & color)}, 1));
        Locale locale = Locale.getDefault();
        String strToUpperCase = strFormat.toUpperCase(locale);
        return strToUpperCase;
    }

    /**
     * Values at ±(2^62-1) act as saturated bounds. A bound absorbs any finite value or a bound of
     * the same sign. Opposite bounds give the fixed result below.
     */
    public static final long a(long a, long b) {
        if (a != 4611686018427387903L && a != -4611686018427387903L) {
            if (b != 4611686018427387903L && b != -4611686018427387903L) {
                return CallUtils.clampMillis(a + b);
            }
            return b;
        }
        if ((-4611686018427387903L < b && b < 4611686018427387903L) || (b ^ a) >= 0L) {
            return a;
        }
        return 9223372036854759646L;
    }

    /**
     * Only alpha is scaled and rounded. Worked example: alpha 255 with 0.5 gives 128.
     */
    public static final int b(int color, float scale) {
        return Color.argb(Math.round(Color.alpha(color) * scale), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static final int c(int color, int lightnessPercent, boolean skipWhiteReturn) {
        double lum = (Color.red(color) * 0.2126d) + (Color.green(color) * 0.7152d) + (Color.blue(color) * 0.0722d);
        // Darkness is 100 minus luminance in percent. The threshold of 88 is reached at a weighted
        // luminance of about 30.6 or less out of 255.
        double darkness = 100 - ((lum / 255.0d) * 100);
        if (darkness >= 88.0d) {
            return Color.parseColor("#1D1D1D");
        }
        // When set, every colour not caught by the darkness check is returned unchanged.
        if (skipWhiteReturn) {
            return color;
        }
        // -1 is opaque white.
        if (color == -1) {
            return Color.parseColor("#F5F5F5");
        }
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float[] hslArray = A(hsv);
        float lightnessPercentPercentage = lightnessPercent / 100.0f;
        float light = hslArray[2];
        // Dark colours are lightened. All others are darkened by the same amount, and the result
        // is clamped to [0, 1].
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
        float[] hsvArray = z(hslArray);
        int newColor = Color.HSVToColor(hsvArray);
        return newColor;
    }

    public static int d(int color, int intensity) {
        // Odd intensities shift lightness by 8 percent, even ones by 24.
        int snappedIntensity = (intensity & 1) != 0 ? 8 : 24;
        return c(color, snappedIntensity, false);
    }

    /**
     * Lists with no entries are replaced by the shared EMPTY instance.
     */
    public static ListResult e(ListResult list) {
        ColumnMap backing = list.backing;
        backing.build();
        if (backing.count > 0) {
            return list;
        }
        return ListResult.EMPTY;
    }

    public static d_2 h(int version) {
        // Only version 1 gets EnabledStrategy; every other value gets CornerTreatment.
        return version != 0 ? version != 1 ? new CornerTreatment() : new EnabledStrategy() : new CornerTreatment();
    }

    /**
     * The millisecond form: shifted left with the low bit set. Worked example: 5 becomes 11.
     * Inputs must stay within ±(2^62-1) so the shift keeps the sign.
     */
    public static final long i(long rawValue) {
        DurationTicks unused = DurationConfig.ticks;
        int flags = DurationFlags.value;
        return (rawValue << 1) + 1L;
    }

    public static final ColorStateList l(int color) {
        // The same colour is used for every state, so state never changes it. Negative ids match
        // when that state is absent.
        int[][] states = {new int[]{android.R.attr.state_enabled}, new int[]{-16842910}, new int[]{-16842912}, new int[]{android.R.attr.state_pressed}};
        int[] colors = {color, color, color, color};
        return new ColorStateList(states, colors);
    }

    public static final int m(int color) {
        double lum = ColorUtils.calculateLuminance(color);
        // -1 is opaque white.
        return lum > 0.5d ? ContactConstants.darkTextColor : -1;
    }

    public static final int n(int color) {
        int red = (color >> 16) & 255;
        int green = (color >> 8) & 255;
        int blue = color & 255;
        // BT.601 luma on a 0–255 scale. Above 186 gives opaque black, otherwise white.
        double luma = (red * 0.299d) + (green * 0.587d) + (blue * 0.114d);
        return luma > 186.0d ? -16777216 : -1;
    }

    /**
     * Formats seconds as mm:ss, with an hh: prefix from one hour. Worked example: 3725 gives
     * "01:02:05" and 59 gives "00:59".
     */
    public static String p(int sec) {
        StringBuilder sb = new StringBuilder(8);
        int h = sec / 3600;
        int m = (sec % 3600) / 60;
        int s = sec % 60;
        if (sec >= 3600) {
            sb.append(String.format(Locale.getDefault(), "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(h)}, 1)));
            sb.append(":");
        }
        sb.append(String.format(Locale.getDefault(), "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(m)}, 1)));
        sb.append(":");
        sb.append(String.format(Locale.getDefault(), "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(s)}, 1)));
        String string = sb.toString();
        return string;
    }

    /**
     * Each control point, x and y alike, must lie in [0, 1]. A non-numeric entry throws
     * NumberFormatException.
     */
    public static float r(int index, String[] allPoints) {
        float coordinate = Float.parseFloat(allPoints[index]);
        if (coordinate < 0.0f || coordinate > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + coordinate);
        }
        return coordinate;
    }

    public static Object v(Bundle bundle, String key) {
        // From API 34 the lookup goes through BundleCompat. Earlier, a parcelable of another class
        // yields null.
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleCompat.getParcelable(bundle, key);
        }
        Class<ParcelableCompat> cls = ParcelableCompat.class;
        Parcelable parcelable = bundle.getParcelable(key);
        if (cls.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    /**
     * Converts HSL back to HSV, the inverse of A. Worked example: l=0.5, s=1 gives x=0.5, v=1 and
     * saturation 2*0.5/1=1.
     */
    public static final float[] z(float[] hsl) {
        float h = hsl[0];
        float s = hsl[1];
        float l = hsl[2];
        float x = s * (l < 0.5d ? l : 1 - l);
        float v = l + x;
        float s2 = (2.0f * x) / v;
        return new float[]{h, s2, v};
    }

    public abstract int w(CoordinatorLayout coordinatorLayout);

    public abstract float g(int index);

    public abstract Constructor k(Class clazz);

    public abstract Method j(Class clazz, Field field);

    public abstract String[] x(Class clazz);

    public abstract boolean D(Class clazz);

    public abstract int u(View view);

    public abstract boolean E(View view);

    public abstract boolean F(float first, float second);

    public abstract int f(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int o();

    public abstract int q();

    public abstract int s();

    public abstract int t();

    public abstract int y();

    public abstract boolean O(View view, float offset);

    public abstract boolean B(float value);

    public abstract void V(ViewGroup.MarginLayoutParams marginLayoutParams, int first, int second);
}
