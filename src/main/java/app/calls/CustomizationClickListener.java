/*
 * Click listener whose behaviour is chosen by kind. For kind 0 a click does nothing, and any other
 * kind only reads CustomizationActivity.state, so no click changes state here.
 */
package app.calls;

import android.view.View;

import cz.telvolin.base.activities.CustomizationActivity;

public final class CustomizationClickListener implements View.OnClickListener {

    public final int kind;

    private final void ignoreClick(View v) {
    }

    public CustomizationClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                break;
            default:
                int state = CustomizationActivity.state;
                break;
        }
    }
}
