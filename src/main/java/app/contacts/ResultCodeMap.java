/*
 * Lookup array sized to MatchType's value count. Ordinal 4 maps to 1 and ordinal 3 maps to 2; all
 * others stay 0, which isSameNumber treats as no match.
 */
package app.contacts;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

public abstract class ResultCodeMap {
    // Lookup for the match type switch in PhoneNumberUtils2.isSameNumber
    public static final int[] resultOrdinalMap;

    static {
        resultOrdinalMap = new int[PhoneNumberUtil.MatchType.values().length];
        try {
            resultOrdinalMap[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            resultOrdinalMap[3] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
