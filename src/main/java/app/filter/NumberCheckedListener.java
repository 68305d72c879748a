/*
 * Copies a checkbox's state into the number item it belongs to, so the item's selected flag
 * matches what the user last ticked.
 */
package app.filter;

import android.widget.CompoundButton;

import app.calls.model.NumberItem;

/** A number picker row's checkbox: the number is chosen while it is ticked. */
public final class NumberCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final NumberItem item;
    public final PhoneNumberAdapter adapter;
    public final PhoneNumberViewHolder holder;

    public NumberCheckedListener(NumberItem item, PhoneNumberAdapter adapter, PhoneNumberViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The item is changed in place, so anything reading the chosen numbers later looks at
        // selected on each item.
        item.selected = checked;
    }
}
