/*
 * Lets a tap on an option row of the blocked-numbers screen flip the matching switch in the view
 * binding. Type 0 toggles the unknown-numbers switch and type 1 the hidden-numbers switch. Any
 * other type works on the enable-blocking switch.
 */
package app.ui.listeners;

import android.view.View;

import app.binding.BlockedNumbersBinding;

import cz.telvolin.phone.activities.ManageBlockedNumbersActivity;

public final class BlockedOptionClickListener implements View.OnClickListener {

    public final int type;

    public final BlockedNumbersBinding binding;

    public BlockedOptionClickListener(BlockedNumbersBinding blockedNumbersBinding, int type) {
        this.type = type;
        this.binding = blockedNumbersBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        BlockedNumbersBinding blockedNumbersBinding = this.binding;
        switch (type) {
            case 0: {
                int classInit = ManageBlockedNumbersActivity.CLASS_INIT;
                blockedNumbersBinding.blockUnknownSwitch.toggle();
                break;
            }
            case 1: {
                int classInit = ManageBlockedNumbersActivity.CLASS_INIT;
                blockedNumbersBinding.blockHiddenSwitch.toggle();
                break;
            }
            default: {
                int classInit = ManageBlockedNumbersActivity.CLASS_INIT;
                // This branch can only turn blocking on: when the switch is already checked the
                // tap leaves it as it is, so this row never switches blocking off.
                if (!blockedNumbersBinding.enableBlockingSwitch.isChecked()) {
                    blockedNumbersBinding.enableBlockingSwitch.toggle();
                    break;
                }
                break;
            }
        }
    }
}
