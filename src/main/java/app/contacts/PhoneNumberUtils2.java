/*
 * Static phone number helpers built on libphonenumber: comparing two numbers, describing a
 * number's region, stripping text to digits, and parsing or formatting numbers. parseNumber and
 * formatNumberCached first run their input through normalizeNumber. They then parse with the
 * device's country as the default region and fall back to the normalized text when parsing fails
 * or the number is not valid for its region. Their results are kept in shared LruCaches keyed by
 * the normalized text plus the region. formatPhoneNumber takes a separate route through
 * RegionHolder's lazy util and its cached region.
 */
package app.contacts;

import android.util.LruCache;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhoneNumberUtils2 {
    public static final PhoneNumberUtil phoneUtil;
    public static final PhoneNumberOfflineGeocoder geocoder;
    /**
     * Holds formatted E.164 or fallback strings from formatNumberCached, up to 100 entries; failed
     * formats are cached too.
     */
    public static final LruCache formattedCache;
    public static final LruCache numberCache;
    /**
     * Holds successful parses from parseNumber, up to 200 entries. Failed parses are not stored
     * and are retried on each call.
     */
    public static final LruCache parseCache;
    /**
     * Country of the default locale at class load. A later locale change is not seen, and the
     * value is empty when the locale has no country.
     */
    public static final String defaultCountry;
    public static final Locale defaultLocale;

    static {
        PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        phoneUtil = instance;
        PhoneNumberOfflineGeocoder geocoderInstance = PhoneNumberOfflineGeocoder.getInstance();
        Intrinsics.checkNotNullExpressionValue(geocoderInstance, "getInstance(...)");
        geocoder = geocoderInstance;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        defaultLocale = locale;
        String country = locale.getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
        defaultCountry = country;
        parseCache = new LruCache(200);
        numberCache = new LruCache(200);
        formattedCache = new LruCache(100);
    }

    /**
     * Returns true only when both strings are non-blank and libphonenumber reports one of its two
     * strongest match kinds. Null, blank or unparsable input and any exception give false.
     */
    public static boolean isSameNumber(String n1, String n2) {
        if (n1 != null && !StringsKt.isBlank(n1) && n2 != null && !StringsKt.isBlank(n2)) {
            try {
                // ResultCodeMap turns MatchType ordinal 4 (EXACT_MATCH) into case 1 and ordinal 3
                // (NSN_MATCH) into case 2. SHORT_NSN_MATCH and weaker results map to 0 and fall to
                // default.
                switch (ResultCodeMap.resultOrdinalMap[phoneUtil.isNumberMatch(n1, n2).ordinal()]) {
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
     * Builds "<flag> <region> (<geocoder description>)" for a parsable number, using the default
     * country as the region hint. It returns "" when parsing fails or no region is found, and the
     * description part may be empty.
     */
    public static String describeNumber(String number) {
        Phonenumber.PhoneNumber parsedNumber = parseNumber(number, null);
        if (parsedNumber != null) {
            PhoneNumberUtil phoneParser = phoneUtil;
            String region = phoneParser.getRegionCodeForNumber(parsedNumber);
            if (region != null) {
                PhoneNumberOfflineGeocoder phoneGeocoder = geocoder;
                Locale locale = defaultLocale;
                String description = phoneGeocoder.getDescriptionForNumber(parsedNumber, locale);
                if (description == null) {
                    description = "";
                }
                String flag = "";
                if (region.length() == 2) {
                    // Country flag made of two regional indicator symbols
                    char[] firstChars = Character.toChars(Character.toUpperCase(region.charAt(0)) - 'A' + 127462);
                    // Each letter is offset from regional indicator A (127462), e.g. region "CZ"
                    // gives the code points 127464 and 127487.
                    char[] secondChars = Character.toChars(Character.toUpperCase(region.charAt(1)) - 'A' + 127462);
                    Intrinsics.checkNotNull(firstChars);
                    String str = new String(firstChars);
                    Intrinsics.checkNotNull(secondChars);
                    flag = str.concat(new String(secondChars));
                }
                return flag + " " + region + " (" + description + ")";
            }
        }
        return "";
    }

    /**
     * Strips everything but digits and keeps a leading '+' only in strict mode; null or blank
     * input gives "". For example, "+420 601-234" becomes "+420601234" in strict mode and
     * "420601234" otherwise. A '+' after the first position is dropped.
     */
    public static String normalizeNumber(String number, boolean strict) {
        if (number == null || StringsKt.isBlank(number)) {
            return "";
        }
        // In strict mode any '*' or '#' returns the input unchanged, so "*21#" stays "*21#"
        // instead of becoming "21".
        if (strict) {
            for (int i = 0; i < number.length(); i++) {
                char ch = number.charAt(i);
                if (ch == '*' || ch == '#') {
                    return number;
                }
            }
        }
        // Character.isDigit also accepts non-ASCII digits, and these are appended as they are.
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
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Returns a cached E.164 form of the number parsed against the default country. When the
     * number cannot be parsed or is not valid for its own region, it returns the strictly
     * normalized text instead.
     */
    public static String formatNumberCached(String input) {
        String inputW = normalizeNumber(input, true);
        if (StringsKt.isBlank(inputW)) {
            return "";
        }

        // Strings shorter than four characters after normalizing, such as "112", are returned
        // without parsing or caching.
        if (inputW.length() < 4) {
            return inputW;
        }

        String defaultCountry1 = defaultCountry;

        // The third part of the key is always false, so entries differ only by normalized text and
        // country, e.g. "+420601234|CZ|false".
        boolean strictMode = false;
        String key = inputW + "|" + defaultCountry1 + "|" + strictMode;

        LruCache lruCache = formattedCache;

        String resultString = (String) lruCache.get(key);
        if (resultString != null) {
            return resultString;
        }
        try {
            PhoneNumberUtil phoneParser = phoneUtil;
            Phonenumber.PhoneNumber parsedNumber = phoneParser.parse(inputW, defaultCountry1);
            if (!phoneParser.isValidNumberForRegion(parsedNumber, phoneParser.getRegionCodeForNumber(parsedNumber))) {
                // normalizeNumber gives the same result when applied twice in strict mode, so this
                // fallback equals inputW.
                resultString = normalizeNumber(inputW, true);
            } else {
                resultString = phoneParser.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
            }
        } catch (NumberParseException e) {
            resultString = normalizeNumber(inputW, true);
        }
        // Fallback results are cached as well, so an unparsable number is parsed only once while
        // it stays in the cache.
        lruCache.put(key, resultString);
        Intrinsics.checkNotNull(resultString);
        return resultString;
    }

    /**
     * When enabled is false, returns the input untouched and not even trimmed. Otherwise the input
     * is trimmed, and text that contains '*' or '#' or has one to four digits is returned as
     * trimmed. Any other input is parsed against a lazily resolved default region.
     */
    public static String formatPhoneNumber(String input, boolean enabled) {
        String formatted;
        Intrinsics.checkNotNullParameter(input, "sInput");
        if (!enabled) {
            return input;
        }
        Object phoneUtilLazy = RegionHolder.phoneUtilLazy;
        String trimmed = StringsKt.trim(input).toString();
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
        // Only digit counts of 0 or of 5 and more reach the parser. For example, "1234" is
        // returned as it is while "12345" is parsed; text with no digits goes to the parser and
        // comes back trimmed if parsing throws.
        if (1 > digitCount || digitCount >= 5) {
            String defaultRegion = RegionHolder.defaultRegion;
            // Resolved on first use and stored in RegionHolder: the locale's country, or "CZ" when
            // that country is blank.
            if (defaultRegion == null) {
                defaultRegion = Locale.getDefault().getCountry();
                Intrinsics.checkNotNull(defaultRegion);
                if (StringsKt.isBlank(defaultRegion)) {
                    defaultRegion = null;
                }

                if (defaultRegion == null) defaultRegion = "CZ";

                RegionHolder.defaultRegion = defaultRegion;
            }

            boolean hasPlus = StringsKt.startsWith(trimmed, "+", false);
            // A leading "+" or "00" selects international formatting; other valid numbers get
            // national formatting.
            boolean hasIntlPrefix = hasPlus || StringsKt.startsWith(trimmed, "00", false);
            try {
                Object phoneUtilLazy2 = RegionHolder.phoneUtilLazy;
                Object value = ((Lazy) phoneUtilLazy2).getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                Phonenumber.PhoneNumber parsed = ((PhoneNumberUtil) value).parse(trimmed, defaultRegion);
                Object value2 = ((Lazy) phoneUtilLazy2).getValue();
                Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
                PhoneNumberUtil phoneParser = (PhoneNumberUtil) value2;
                // A number that is not valid for its own region is returned as trimmed, not
                // reformatted.
                if (!phoneParser.isValidNumberForRegion(parsed, phoneParser.getRegionCodeForNumber(parsed))) {
                    formatted = trimmed;
                } else {
                    // format - 1 indexes PhoneNumberFormat.values() in libphonenumber's order
                    // E164, INTERNATIONAL, NATIONAL, RFC3966. Index 1 is therefore INTERNATIONAL
                    // and index 2 is NATIONAL.
                    int format = hasIntlPrefix ? 2 : 3;
                    Object value3 = ((Lazy) phoneUtilLazy2).getValue();
                    Intrinsics.checkNotNullExpressionValue(value3, "getValue(...)");
                    formatted = ((PhoneNumberUtil) value3).format(parsed, PhoneNumberUtil.PhoneNumberFormat.values()[format - 1]);
                }
                Intrinsics.checkNotNull(formatted);
                return formatted;
            } catch (Exception e) {
                return trimmed;
            }
        }
        return trimmed;
    }

    /**
     * Parses the number after strict normalizing. It uses defaultRegion when that is exactly two
     * characters and the device country otherwise, and returns null for null, blank, short (under
     * four characters) or unparsable input.
     */
    public static Phonenumber.PhoneNumber parseNumber(String input, String defaultRegion) {
        String defaultRegionSafe = defaultCountry;
        Phonenumber.PhoneNumber result = null;
        if (input == null || StringsKt.isBlank(input)) {
            return null;
        }
        String inputNormalized = normalizeNumber(input, true);
        if (StringsKt.isBlank(inputNormalized) || inputNormalized.length() < 4) {
            return null;
        } else {
            if (defaultRegion != null) {
                // A region of any other length, e.g. "CZE", is dropped in favour of the device
                // country.
                if (defaultRegion.length() != 2) defaultRegion = null;
                defaultRegionSafe = defaultRegion != null ? defaultRegion : defaultCountry;
            }

            // The key combines the normalized text and the region, e.g. "+420601234|CZ", so the
            // same number parsed with two regions is cached twice.
            String key = inputNormalized + "|" + defaultRegionSafe;
            LruCache lruCache = parseCache;

            Phonenumber.PhoneNumber parsedNumber = (Phonenumber.PhoneNumber) lruCache.get(key);
            if (parsedNumber != null) {
                return parsedNumber;
            } else {
                try {
                    result = phoneUtil.parse(inputNormalized, defaultRegionSafe);
                } catch (NumberParseException ignored) {
                }

                // Only successful parses are cached, so a failing input is parsed again on every
                // call.
                if (result != null) {
                    lruCache.put(key, result);
                }
            }
        }
        return result;
    }
}
