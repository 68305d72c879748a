package app.contacts;

import android.util.LruCache;

import com.google.i18n.phonenumbers.NumberParseException;

import java.util.Locale;

public final class PhoneNumberUtils2 {
    public static final f5.b_2 phoneUtil;
    public static final g5.a_2 geocoder;
    public static final LruCache formattedCache;
    public static final LruCache numberCache;
    public static final LruCache parseCache;
    public static final String defaultCountry;
    public static final Locale defaultLocale;

    static {
        f5.b_2 instance = f5.b_2.e();
        m7.i.e(instance, "getInstance(...)");
        phoneUtil = instance;
        g5.a_2 geocoderInstance;
        // The geocoder is created once under the class lock and shared by every caller.
        synchronized (g5.a_2.class) {
            if (g5.a_2.d == null) {
                i5.a_2.d.getClass();
                g5.a_2.d = new g5.a_2(0);
            }
            geocoderInstance = g5.a_2.d;
        }
        m7.i.e(geocoderInstance, "getInstance(...)");
        geocoder = geocoderInstance;
        Locale locale = Locale.getDefault();
        m7.i.e(locale, "getDefault(...)");
        defaultLocale = locale;
        String country = locale.getCountry();
        m7.i.e(country, "getCountry(...)");
        defaultCountry = country;
        parseCache = new LruCache(200);
        numberCache = new LruCache(200);
        formattedCache = new LruCache(100);
    }

    /**
     * Returns false for a null argument, for any thrown exception, and for every match result
     * outside the two mapped ordinals.
     */
    public static boolean isSameNumber(String n1, String n2) {
        if (n1 != null && !u7.g_2.c0(n1) && n2 != null && !u7.g_2.c0(n2)) {
            try {
                switch (ResultCodeMap.resultOrdinalMap[v.e_2.a(phoneUtil.o(n1, n2))]) {
                    case 1:
                    case 2:
                        return true;
                    default:
                        return false;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Returns "" when parsing fails or no region is found. Otherwise the output looks like "flag
     * CZ (description)". The parentheses stay even when the description is empty.
     */
    public static String describeNumber(String number) {
        f5.g_2 parsedNumber = parseNumber(number, null);
        if (parsedNumber != null) {
            f5.b_2 phoneParser = phoneUtil;
            String region = phoneParser.l(parsedNumber);
            if (region != null) {
                g5.a_2 phoneGeocoder = geocoder;
                Locale locale = defaultLocale;
                String description = phoneGeocoder.F(parsedNumber, locale);
                if (description == null) {
                    description = "";
                }
                String flag = "";
                if (region.length() == 2) {
                    // Country flag made of two regional indicator symbols
                    char[] firstChars = Character.toChars(Character.toUpperCase(region.charAt(0)) - 'A' + 127462);
                    char[] secondChars = Character.toChars(Character.toUpperCase(region.charAt(1)) - 'A' + 127462);
                    m7.i.c(firstChars);
                    String str = new String(firstChars);
                    m7.i.c(secondChars);
                    flag = str.concat(new String(secondChars));
                }
                return flag + " " + region + " (" + description + ")";
            }
        }
        return "";
    }

    /**
     * Strict mode keeps a leading '+' and returns strings containing '*' or '#' unchanged, spaces
     * included. For example, "+420 123" gives "+420123" in strict mode and "420123" otherwise. A
     * '+' anywhere other than the first position is dropped.
     */
    public static String normalizeNumber(String number, boolean strict) {
        if (number == null || u7.g_2.c0(number)) {
            return "";
        }
        if (strict) {
            for (int i = 0; i < number.length(); i++) {
                char ch = number.charAt(i);
                if (ch == '*' || ch == '#') {
                    return number;
                }
            }
        }
        StringBuilder digits = new StringBuilder();
        int index = 0;
        boolean isInt = false;
        for (int length = number.length(); index < length; index++) {
            char ch = number.charAt(index);
            if (index == 0 && ch == '+') {
                isInt = true;
            } else if (Character.isDigit(ch)) {
                digits.append(ch);
            }
        }
        if (isInt && strict) {
            return "+" + digits;
        }
        String result = digits.toString();
        m7.i.e(result, "toString(...)");
        return result;
    }

    public static String formatNumberCached(String input) {
        String inputW = normalizeNumber(input, true);
        if (u7.g_2.c0(inputW)) {
            return "";
        }

        // Inputs shorter than four characters skip formatting and are never cached.
        if (inputW.length() < 4) {
            return inputW;
        }

        String defaultCountry1 = defaultCountry;

        boolean strictMode = false;
        // strictMode is always false, but it stays in the key, so the key format must stay
        // consistent with any entry already cached.
        String key = inputW + "|" + defaultCountry1 + "|" + strictMode;

        LruCache lruCache = formattedCache;

        String resultString = (String) lruCache.get(key);
        if (resultString != null) {
            return resultString;
        }
        try {
            f5.b_2 phoneParser = phoneUtil;
            f5.g_2 parsedNumber = phoneParser.v(inputW, defaultCountry1);
            if (!phoneParser.q(parsedNumber, phoneParser.l(parsedNumber))) {
                // Numbers that are invalid or fail to parse fall back to their normalized form,
                // and that fallback is cached too.
                resultString = normalizeNumber(inputW, true);
            } else {
                resultString = phoneParser.d(parsedNumber, 1);
            }
        } catch (NumberParseException e) {
            resultString = normalizeNumber(inputW, true);
        }
        lruCache.put(key, resultString);
        m7.i.c(resultString);
        return resultString;
    }

    public static String formatPhoneNumber(String input, boolean enabled) {
        String formatted;
        m7.i.f(input, "sInput");
        if (!enabled) {
            // When formatting is disabled, the input comes back untouched and not trimmed.
            return input;
        }
        Object phoneUtilLazy = RegionHolder.phoneUtilLazy;
        String trimmed = u7.g_2.i0(input).toString();
        if (trimmed.length() == 0) {
            return "";
        }
        int length = trimmed.length();
        int digitCount = 0;
        for (int i = 0; i < length; i++) {
            char ch = trimmed.charAt(i);
            if (ch == '*' || ch == '#') {
                return trimmed;
            }
            if (Character.isDigit(ch)) {
                digitCount++;
            }
        }
        // Input with one to four digits is returned trimmed and unformatted. Input with zero
        // digits or five or more goes on to formatting.
        if (1 > digitCount || digitCount >= 5) {
            String defaultRegion = RegionHolder.defaultRegion;
            if (defaultRegion == null) {
                defaultRegion = Locale.getDefault().getCountry();
                m7.i.c(defaultRegion);
                if (u7.g_2.c0(defaultRegion)) {
                    defaultRegion = null;
                }

                // If the locale has no country, "CZ" is used. After that the region is cached for
                // the rest of the process.
                if (defaultRegion == null) defaultRegion = "CZ";

                RegionHolder.defaultRegion = defaultRegion;
            }

            boolean hasPlus = u7.n_2.R(trimmed, "+", false);
            boolean hasIntlPrefix = hasPlus || u7.n_2.R(trimmed, "00", false);
            try {
                Object phoneUtilLazy2 = RegionHolder.phoneUtilLazy;
                Object value = ((x6.b_2) phoneUtilLazy2).getValue();
                m7.i.e(value, "getValue(...)");
                f5.g_2 parsed = ((f5.b_2) value).v(trimmed, defaultRegion);
                Object value2 = ((x6.b_2) phoneUtilLazy2).getValue();
                m7.i.e(value2, "getValue(...)");
                f5.b_2 phoneParser = (f5.b_2) value2;
                if (!phoneParser.q(parsed, phoneParser.l(parsed))) {
                    formatted = trimmed;
                } else {
                    // Input that starts with "+" or "00" uses format 2. Everything else uses
                    // format 3.
                    int format = hasIntlPrefix ? 2 : 3;
                    Object value3 = ((x6.b_2) phoneUtilLazy2).getValue();
                    m7.i.e(value3, "getValue(...)");
                    formatted = ((f5.b_2) value3).d(parsed, format);
                }
                m7.i.c(formatted);
                return formatted;
            } catch (Exception e) {
                // Any failure returns the trimmed input, so callers never see an exception from
                // this method.
                return trimmed;
            }
        }
        return trimmed;
    }

    public static f5.g_2 parseNumber(String input, String defaultRegion) {
        String defaultRegionSafe = defaultCountry;
        f5.g_2 result = null;
        if (input == null || u7.g_2.c0(input)) {
            return null;
        }
        String inputNormalized = normalizeNumber(input, true);
        if (u7.g_2.c0(inputNormalized) || inputNormalized.length() < 4) {
            return null;
        } else {
            if (defaultRegion != null) {
                // A region is used only if it has exactly two characters. Anything else falls back
                // to defaultCountry.
                if (defaultRegion.length() != 2) defaultRegion = null;
                defaultRegionSafe = defaultRegion != null ? defaultRegion : defaultCountry;
            }

            // The key joins the normalized number and the region, for example "+420123456|CZ".
            String key = a0.i.t(inputNormalized, "|", defaultRegionSafe);
            LruCache lruCache = parseCache;

            f5.g_2 parsedNumber = (f5.g_2) lruCache.get(key);
            if (parsedNumber != null) {
                return parsedNumber;
            } else {
                try {
                    result = phoneUtil.v(inputNormalized, defaultRegionSafe);
                } catch (NumberParseException ignored) {
                }

                // Failed parses are not cached, so the same bad input is parsed again on every
                // call.
                if (result != null) {
                    lruCache.put(key, result);
                }
            }
        }
        return result;
    }
}
