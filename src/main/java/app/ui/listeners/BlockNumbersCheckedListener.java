/*
 * Saves the new state of one of two blocking switches on the blocked-numbers screen as a boolean
 * preference. The type chosen at construction picks the key: 0 writes block_unknown_numbers and
 * any other value writes block_hidden_numbers. After saving, both branches clear the activity's
 * isInitialLoad flag. They ask the activity to check the blocking setup only when the switch was
 * turned on.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.prefs.PrefsEditor;

import cz.telvolin.phone.activities.ManageBlockedNumbersActivity;

public final class BlockNumbersCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Chooses which preference key this listener writes: 0 for unknown numbers, anything else for
     * hidden numbers.
     */
    public final int type;

    public final ManageBlockedNumbersActivity activity;

    public BlockNumbersCheckedListener(ManageBlockedNumbersActivity manageBlockedNumbersActivity, int type) {
        this.type = type;
        this.activity = manageBlockedNumbersActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.type;
        ManageBlockedNumbersActivity manageBlockedNumbersActivity = this.activity;
        switch (type) {
            case 0: {
                int classInit = ManageBlockedNumbersActivity.CLASS_INIT;
                PrefsEditor.putBoolean(manageBlockedNumbersActivity.getConfig().prefs, "block_unknown_numbers", isChecked);
                // Cleared on every toggle, whether on or off, and always before any setup check
                // runs.
                manageBlockedNumbersActivity.isInitialLoad = false;
                // Turning a switch off only stores false; no setup check is needed in that case.
                if (isChecked) {
                    manageBlockedNumbersActivity.checkBlockingSetup();
                    return;
                }
                return;
            }
            default: {
                int classInit = ManageBlockedNumbersActivity.CLASS_INIT;
                PrefsEditor.putBoolean(manageBlockedNumbersActivity.getConfig().prefs, "block_hidden_numbers", isChecked);
                manageBlockedNumbersActivity.isInitialLoad = false;
                if (isChecked) {
                    manageBlockedNumbersActivity.checkBlockingSetup();
                    return;
                }
                return;
            }
        }
    }
}
