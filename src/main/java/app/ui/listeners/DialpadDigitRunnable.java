/*
 * Runs the long-press action for one dialpad key, holding the activity, the pressed view and the
 * key's character. A '0' clears the key's pending input and inserts '+' into the dialpad field,
 * with haptic feedback when the dialpad_vibration preference, which defaults to true, is on. Other
 * digits act only when the field holds exactly one character, calling the number of the matching
 * valid speed-dial entry.
 */
package app.ui.listeners;

import android.view.View;

import app.dialpad.DialpadKey;
import helpers.CursorUtils;

import cz.telvolin.phone.activities.DialpadActivity;

import java.util.Iterator;

public final class DialpadDigitRunnable implements Runnable {
    public final DialpadActivity activity;

    public final View view;

    public final char character;

    public DialpadDigitRunnable(DialpadActivity activity, View view, char character) {
        this.activity = activity;
        this.view = view;
        this.character = character;
    }

    // Long press: '0' inserts '+', any other digit triggers its speed dial entry.
    @Override
    public final void run() {
        DialpadActivity activity = this.activity;
        View view = this.view;
        char character = this.character;
        if (character == '0') {
            activity.clearKeyInput(view);
            com.bumptech.glide.g_2.insertChar(activity.getBinding().dialpadInput, '+');
            // Haptic feedback also needs a view, so a null view skips it even when vibration is
            // enabled.
            if (com.bumptech.glide.f_2.getPrefs(activity).prefs.getBoolean("dialpad_vibration", true) && view != null) {
                view.performHapticFeedback(1, 2);
                return;
            }
            return;
        }
        // Character.digit returns -1 for anything outside 0 to 9, so a non-digit such as '*' gives
        // -1 and ends in the IllegalArgumentException below.
        int digit = Character.digit(character, 10);
        if (digit >= 0) {
            // Speed dial fires only when the field holds exactly one character; with longer input
            // the long press does nothing.
            if (CursorUtils.getTextValue(activity.getBinding().dialpadInput).length() == 1) {
                Object obj;
                Iterator it = activity.speedDialEntries.iterator();
                // Linear search for the first entry whose digit matches; obj is left null when
                // none does, and the null check below then ends the run.
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((DialpadKey) obj).digit == digit) {
                        break;
                    }
                }
                DialpadKey key = (DialpadKey) obj;
                if (key != null && key.isValid()) {
                    // The number is read before load is called on the key. The call then goes out,
                    // the key is released and its pending input is cleared.
                    String number = key.number;
                    key.load(activity);
                    activity.callNumber(number);
                    activity.onKeyReleased(character);
                    activity.clearKeyInput(view);
                    return;
                }
                return;
            }
            return;
        }
        throw new IllegalArgumentException("Char " + character + " is not a decimal digit");
    }
}
