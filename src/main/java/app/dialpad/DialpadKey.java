/*
 * Keeps the nine speed-dial entries as one JSON list in the settings. loadAll parses the stored
 * list and always returns nine entries, one per digit from 1 to 9, filling gaps with empty ones.
 * saveAll writes a whole list back, and load refreshes one entry from what loadAll returns.
 * Nothing writes a single entry, so callers change number or label on the entries and then save
 * the full list.
 */
package app.dialpad;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.f_2;

/**
 * A speed-dial entry: the dialpad digit (1-9, also its id) and the number and name it calls. The
 * entries are kept in the settings under "speed_dial", as JSON.
 */
public final class DialpadKey {
    public static final String PREF = "speed_dial";

    /**
     * Always equal to digit, since both are set from the same argument.
     */
    public final int id;
    public final int digit;
    public String number;
    public String label;

    public DialpadKey(int digit, String number, String label) {
        this.id = digit;
        this.digit = digit;
        this.number = number;
        this.label = label;
    }

    /** It has a number to call. */
    public boolean isValid() {
        // A number of only spaces counts as none, so a cleared entry is not valid.
        return number != null && !number.isBlank();
    }

    public boolean hasLabel() {
        // Needs a number as well, so a name without a number counts as no label.
        return isValid() && label != null && !label.isEmpty();
    }

    public String getLabel(Context context) {
        return label;
    }

    /** Takes the number and name that are kept for this digit now. */
    public void load(Context context) {
        // The loop doesn't stop at a match, so if several stored entries share the digit, the last
        // one wins.
        for (DialpadKey kept : loadAll(context)) {
            if (kept.digit == digit) {
                number = kept.number;
                label = kept.label;
            }
        }
    }

    /** The entries of the digits 1 to 9, free ones with an empty number. */
    public static List<DialpadKey> loadAll(Context context) {
        // A missing setting parses as "[]", an empty list, and every digit then gets an empty
        // entry.
        List<DialpadKey> kept = new Gson().fromJson(f_2.getPrefs(context).prefs.getString(PREF, "[]"),
            new TypeToken<List<DialpadKey>>() { }.getType());
        List<DialpadKey> keys = new ArrayList<>();
        // The result is in digit order, so index = digit - 1. For example, a stored list holding
        // only digit 3 puts that entry at index 2 and empty entries everywhere else.
        for (int digit = 1; digit <= 9; digit++) {
            DialpadKey key = new DialpadKey(digit, "", "");
            // There is no break, so the last stored entry for a digit replaces earlier ones.
            for (DialpadKey entry : kept) {
                if (entry.digit == digit) {
                    key = entry;
                }
            }
            keys.add(key);
        }
        return keys;
    }

    public static void saveAll(Context context, List<DialpadKey> keys) {
        // Overwrites the whole stored list, so any digit left out of keys is dropped.
        f_2.getPrefs(context).prefs.edit().putString(PREF, new Gson().toJson(keys)).apply();
    }
}
