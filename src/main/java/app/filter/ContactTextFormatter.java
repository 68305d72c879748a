/*
 * Builds display text for contacts. Mode 0 turns one PhoneNumber into its formatted value followed
 * by its type label in parentheses. Any other mode gives the contact's display name followed by
 * each number formatted the same way, one per line.
 */
package app.filter;

import app.collections.CollectionUtils;
import app.contacts.PhoneNumberUtils2;
import app.functions.ContactsPresenter;
import app.models.ContactInfo;
import app.runtime.Checks;
import app.text.StringUtils;
import app.ui.listeners.DialogHelper;

import cz.telvolin.base.models.PhoneNumber;

public final class ContactTextFormatter implements ContactsPresenter {

    public final int mode;

    public final boolean format;

    public final CallLogPresenter presenter;

    public ContactTextFormatter(boolean z, CallLogPresenter callLogPresenter, int i) {
        this.mode = i;
        this.format = z;
        this.presenter = callLogPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                PhoneNumber phone = (PhoneNumber) obj;
                Checks.checkParameter(phone, "phone");
                return PhoneNumberUtils2.formatPhoneNumber(phone.getValue(), this.format) + " (" + DialogHelper.typeLabel(this.presenter.activity, phone.getType()) + ")";
            }
            default: {
                ContactInfo contact = (ContactInfo) obj;
                Checks.checkParameter(contact, "contact");
                String displayName = contact.displayName();
                // A mode-0 instance with the same format flag and presenter formats each number.
                ContactTextFormatter contactTextFormatter = new ContactTextFormatter(this.format, this.presenter, 0);
                String text = CollectionUtils.joinToString(contact.numbers, "\n", null, null, contactTextFormatter, 30);
                // A blank joined text, for example from a contact with no numbers, leaves just the
                // name. Otherwise the name and the number lines are joined by a newline.
                return StringUtils.isBlank(text) ? displayName : displayName + '\n' + text;
            }
        }
    }
}
