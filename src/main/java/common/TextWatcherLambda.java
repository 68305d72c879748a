/*
 * A TextWatcher for the auth-key field that asks the activity to rebuild its menu after every
 * edit; the before and on hooks do nothing.
 */
package common;

import android.text.Editable;
import android.text.TextWatcher;

import cz.telvolin.phone.activities.ShizukuAuthKeyActivity;

/** Kind 0: every change of the key updates the Save item. */
public final class TextWatcherLambda implements TextWatcher {
    public final int kind;
    public final ShizukuAuthKeyActivity activity;

    public TextWatcherLambda(int kind, ShizukuAuthKeyActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Runs after the edit is applied to the Editable, so updateMenu already sees the new text.
        activity.updateMenu();
    }
}
