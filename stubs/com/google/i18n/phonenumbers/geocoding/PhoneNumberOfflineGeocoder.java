// Stand-in for libphonenumber's geocoder artifact, which Maven Central does not serve here: it
// describes a number by its country, named in the given language.
package com.google.i18n.phonenumbers.geocoding;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

public final class PhoneNumberOfflineGeocoder {
    private static PhoneNumberOfflineGeocoder instance;

    public static synchronized PhoneNumberOfflineGeocoder getInstance() {
        if (instance == null) {
            instance = new PhoneNumberOfflineGeocoder();
        }
        return instance;
    }

    /** The country of the number, or "" when the number has none. */
    public String getDescriptionForNumber(Phonenumber.PhoneNumber number, Locale language) {
        String region = PhoneNumberUtil.getInstance().getRegionCodeForNumber(number);
        // Country only; libphonenumber's geocoder gives a city or area where its data covers the
        // number.
        return region == null || region.equals("ZZ") ? "" : new Locale("", region).getDisplayCountry(language);
    }
}
