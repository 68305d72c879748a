/*
 * Handles the choose-contact dialog's three callbacks in one Function1 and picks the behaviour by
 * kind. State is shared through the ContactBinding: kind 1 stores the shown dialog in rootView,
 * and kind 0 later dismisses it after passing the contact to the function held in icon. The dialog
 * must therefore have been shown before a contact is picked. Kind 2 filters the list held in
 * label.
 */
package app.dialogs;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.contacts.ContactInfo;
import app.filter.ContactBinding;
import app.filter.ContactsAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The choose-contact dialog (ContactBinding kind 5): kind 0 a contact was tapped, it goes to the
 * dialog's listener and the dialog closes; kind 1 the dialog shows; kind 2 the search text
 * narrows the contacts to those whose name or number holds it.
 */
public final class ContactPickerCallback implements Function1 {
    public final ContactBinding picker;
    public final int kind;

    public ContactPickerCallback(ContactBinding picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                ((Function1<Object, ?>) picker.icon).invoke(value);
                ((AlertDialog) picker.rootView).dismiss();
                break;
            case 1:
                picker.rootView = value;
                break;
            default:
                String text = ((String) value).trim();
                // Any kind other than 0 or 1 filters. A contact stays when a number, reduced to
                // digits and '+', contains the text's digits, so "12" finds "+1 234", or when its
                // shown name contains the text, case aside. Text with no digits matches by name
                // only, and empty text keeps every contact.
                String digits = text.replaceAll("[^0-9+]", "");
                List<ContactInfo> shown = new ArrayList<>();
                for (Object item : (List<?>) picker.label) {
                    ContactInfo contact = (ContactInfo) item;
                    boolean number = false;
                    for (cz.telvolin.base.models.PhoneNumber phone : contact.phones) {
                        number |= !digits.isEmpty() && phone.getValue().replaceAll("[^0-9+]", "").contains(digits);
                    }
                    if (number || contact.getDisplayName().toLowerCase().contains(text.toLowerCase())) {
                        shown.add(contact);
                    }
                }
                ((ContactsAdapter) picker.getBinding().contactsList.getAdapter()).updateItems(text, shown);
                break;
        }
        return Unit.INSTANCE;
    }
}
