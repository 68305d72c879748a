/*
 * Adapts DialpadActivity actions to a one-argument Kotlin function, so other code can pass it as a
 * callback, and each branch returns Unit. The type chosen at construction fixes how the argument
 * is cast: 0 expects the dialpad text, 1 a contact list, and 2 or any other type a ContactInfo. A
 * wrong argument type fails with a ClassCastException.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.contacts.ContactInfo;
import app.dispatch.DispatchRunnable;

import cz.telvolin.phone.activities.DialpadActivity;

import java.util.ArrayList;

public final class DialpadCallback implements Function1 {

    public final int type;

    public final DialpadActivity activity;

    public DialpadCallback(DialpadActivity dialpadActivity, int type) {
        this.type = type;
        this.activity = dialpadActivity;
    }

    @Override // app.callbacks.ContactsPresenter
    public final Object invoke(Object obj) {
        int type = this.type;
        Unit unitResult = Unit.INSTANCE;
        DialpadActivity dialpadActivity = this.activity;
        switch (type) {
            case 0: {
                String it = (String) obj;
                dialpadActivity.onDialpadTextChanged(it);
                return unitResult;
            }
            case 1: {
                ArrayList contacts = (ArrayList) obj;
                // The list is stored before posting, so the DispatchRunnable of type 3 sees it
                // when it runs on the main thread through runOnUiThread, whatever thread delivers
                // the list.
                dialpadActivity.allContacts = contacts;
                dialpadActivity.runOnUiThread(new DispatchRunnable(3, dialpadActivity));
                return unitResult;
            }
            case 2: {
                // Shows the contact actions and then clears the dialpad right away, without
                // waiting for an action to be chosen.
                DialogHelper.INSTANCE.showContactActions(dialpadActivity, (ContactInfo) obj, -2, new ContactsLoadCallback(dialpadActivity, 0));
                dialpadActivity.resetDialpad();
                return unitResult;
            }
            default: {
                ContactInfo contactInfo = (ContactInfo) obj;
                // Opens the contact using both its id and its source from the ContactInfo.
                com.bumptech.glide.e_2.openContact(dialpadActivity, contactInfo.contactId, contactInfo.source);
                return unitResult;
            }
        }
    }
}
