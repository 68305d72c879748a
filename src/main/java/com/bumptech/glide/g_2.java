/*
 * Static state and helpers used by the contact screens. Two fields hold the account name and type
 * chosen for new contacts. One method reads the set of ignored contact sources from preferences.
 * Another inserts a typed character into a text field.
 */
package com.bumptech.glide;

import android.content.Context;
import android.widget.EditText;

import java.util.HashSet;
import java.util.Set;

/** Static helpers of the app: the contact sources the lists leave out, and the chosen source. */
public abstract class g_2 {
    /** Account name and type of the source chosen for new contacts ("" for several, "ACME_NONE" for none). */
    public static String chosenAccountName = "";
    /**
     * Used together with chosenAccountName; both start empty.
     */
    public static String chosenAccountType = "";

    /** The keys ("name/type") of the contact sources whose contacts the lists leave out. */
    public static Set<String> getIgnoredContactSources(Context context) {
        // The stored set is copied because SharedPreferences does not allow changes to the set it
        // returns. If nothing is stored, the result is an empty set.
        return new HashSet<>(f_2.getPrefs(context).prefs.getStringSet("ignored_contact_sources_2", new HashSet<>()));
    }

    /** Puts the character in at the cursor, over the selected text if any. */
    public static void insertChar(EditText field, char character) {
        // When text is selected backwards, start is greater than end, and with no cursor both can
        // be -1. Min, max and clamping to 0 fix both cases; for example, a selection from 7 back
        // to 3 replaces 3 to 7, and -1 and -1 insert at 0.
        int start = Math.max(Math.min(field.getSelectionStart(), field.getSelectionEnd()), 0);
        int end = Math.max(Math.max(field.getSelectionStart(), field.getSelectionEnd()), 0);
        field.getText().replace(start, end, String.valueOf(character));
    }
}
