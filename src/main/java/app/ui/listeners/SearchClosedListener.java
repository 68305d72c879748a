/*
 * When the choose-contact dialog's search closes, refills its list with the full contact list held
 * in the picker, using an empty query.
 */
package app.ui.listeners;

import java.util.List;

import app.contacts.ContactInfo;
import app.filter.ContactBinding;
import app.filter.ContactsAdapter;
import cz.telvolin.base.views.MySearchMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 8: the choose-contact dialog's search closed, so all its contacts show again. */
public final class SearchClosedListener implements Function0<Unit> {
    public final MySearchMenu searchMenu;
    public final ContactBinding picker;
    public final int kind;

    public SearchClosedListener(MySearchMenu searchMenu, ContactBinding picker, int kind) {
        this.searchMenu = searchMenu;
        this.picker = picker;
        this.kind = kind;
    }

    /**
     * picker.label must hold a List of ContactInfo and the list's adapter must be a
     * ContactsAdapter, or the casts throw ClassCastException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        ((ContactsAdapter) picker.getBinding().contactsList.getAdapter()).updateItems("", (List<ContactInfo>) picker.label);
        return Unit.INSTANCE;
    }
}
