/*
 * Keeps one list of contacts, replaced whole by each loadContacts call and scanned by
 * findContactByNumber. Because the field is volatile, a new list is visible to other threads
 * without locking.
 */
package app.calls;

import android.content.Context;

import java.util.ArrayList;

import app.contacts.ContactInfo;
import app.contacts.PhoneNumberUtils2;
import app.helpers.UriBuilder;
import cz.telvolin.base.models.PhoneNumber;
import kotlin.jvm.functions.Function1;

/** The phone's contacts as the calls look them up: loaded again for each lookup, kept until the next. */
public final class SessionCallback {
    public static final SessionCallback INSTANCE = new SessionCallback();

    private volatile ArrayList<ContactInfo> contacts = new ArrayList<>();

    private SessionCallback() {
    }

    /** Loads every contact (call it off the main thread) and hands the list to the callback. */
    public void loadContacts(Context context, Function1<? super ArrayList<ContactInfo>, ?> callback) {
        ArrayList<ContactInfo> loaded;
        try {
            loaded = new UriBuilder(context).load(true);
        } catch (SecurityException notAllowed) {
            loaded = new ArrayList<>();
        }
        // Swapped in before the callback, so findContactByNumber called from the callback already
        // sees the new contacts.
        contacts = loaded;
        callback.invoke(loaded);
    }

    /** The first loaded contact that has this number, or null. */
    public ContactInfo findContactByNumber(String number) {
        for (ContactInfo contact : contacts) {
            for (PhoneNumber phone : contact.phoneNumbers) {
                // List order decides ties: the first contact with a matching number wins.
                if (PhoneNumberUtils2.isSameNumber(phone.getValue(), number)) {
                    return contact;
                }
            }
        }
        return null;
    }
}
