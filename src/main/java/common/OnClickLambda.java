/*
 * A click listener on the auth key screen's consent row.
 */
package common;

import android.view.View;

import cz.telvolin.phone.activities.ShizukuAuthKeyActivity;
import databinding.ShizukuAuthKeyBinding;

/** Kind 7: a tap on the consent row ticks or unticks the consent, and the Save item follows. */
public final class OnClickLambda implements View.OnClickListener {
    public final ShizukuAuthKeyBinding binding;
    public final ShizukuAuthKeyActivity activity;
    public final int kind;

    public OnClickLambda(ShizukuAuthKeyBinding binding, ShizukuAuthKeyActivity activity, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Toggling flips the checkbox's current state, so repeated taps alternate between checked
        // and unchecked.
        binding.consentCheckbox.toggle();
        // The menu is updated after the toggle, so it sees the new state; the kind is not read.
        activity.updateMenu();
    }
}
