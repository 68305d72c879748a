/*
 * Assigns a chosen number to a speed dial key when OK is pressed in the number chooser.
 */
package listeners;

import android.content.DialogInterface;

import java.util.List;

import app.calls.model.NumberItem;
import app.contacts.ContactInfo;
import app.dialpad.DialpadKey;
import cz.telvolin.phone.activities.ManageSpeedDialActivity;

/** OK in the number chooser: the key calls the first number ticked, under the contact's name. */
public final class SelectNumbersListener implements DialogInterface.OnClickListener {
    public final List<?> items;
    public final ManageSpeedDialActivity activity;
    public final DialpadKey key;
    public final ContactInfo contact;

    public SelectNumbersListener(List<?> items, ManageSpeedDialActivity activity, DialpadKey key, ContactInfo contact) {
        this.items = items;
        this.activity = activity;
        this.key = key;
        this.contact = contact;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Items that are not a NumberItem are passed over. Only the first ticked number counts,
        // and with none ticked nothing changes and no refresh happens.
        for (Object item : items) {
            if (item instanceof NumberItem && ((NumberItem) item).selected) {
                // Every kept key with the same id is updated, not just the first.
                for (DialpadKey kept : activity.keys) {
                    if (kept.id == key.id) {
                        kept.label = contact.getDisplayName();
                        kept.number = ((NumberItem) item).phone.getValue();
                    }
                }
                // Refreshes once, then returns, so any later ticked numbers are ignored.
                activity.refresh();
                return;
            }
        }
    }
}
