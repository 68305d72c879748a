package app.calls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.calls.model.CallContact;
import app.contacts.PhoneNumberUtils2;
import app.contacts.model.Contact;
import app.dispatch.ActionTask;

import cz.telvolin.base.models.PhoneNumber;

import java.util.ArrayList;

/**
 * The loaded list is ignored; the number is looked up again after loading. The result is delivered
 * on the calling thread or posted to the main thread.
 */
public final class ContactLookupCallback implements l7.l_2 {
    public final l7.l_2 callback;
    public final Context context;
    public final m7.q_2 number;
    public final m7.o_2 simInfo;
    public final boolean synchronous;

    public ContactLookupCallback(Context context, l7.l_2 callback, m7.o_2 simInfo, m7.q_2 phoneQuery, boolean synchronous) {
        this.number = phoneQuery;
        this.context = context;
        this.simInfo = simInfo;
        this.synchronous = synchronous;
        this.callback = callback;
    }

    @Override // l7.l_2
    public final Object j(Object obj) {
        String formattedNumber;
        String source;
        long id;
        String photoUri;
        m7.i.f((ArrayList) obj, "<unused var>");
        SessionCallback sessionCallback = SessionCallback.INSTANCE;
        m7.q_2 phoneQuery = this.number;
        Contact contact = sessionCallback.findContactByNumber((String) phoneQuery.a);
        Context context = this.context;
        if (com.bumptech.glide.f_2.F(context).j()) {
            formattedNumber = PhoneNumberUtils2.formatPhoneNumber((String) phoneQuery.a, true);
        } else {
            formattedNumber = (String) phoneQuery.a;
        }
        String name = "";
        String label = "";
        if (contact != null) {
            source = contact.source;
            id = contact.rawId;
            photoUri = contact.photoUri;
            // A label is resolved only when the contact has more than one number; with a single
            // number it stays empty.
            if (contact.phoneNumbers.size() > 1) {
                // Label of the contact's number that matches the queried one
                ArrayList phoneNumbers = contact.phoneNumbers;
                int size = phoneNumbers.size();
                int i = 0;
                PhoneNumber matchingNumber = null;
                while (i < size) {
                    PhoneNumber candidate = (PhoneNumber) phoneNumbers.get(i);
                    i++;
                    // The first stored number that matches the query wins.
                    if (PhoneNumberUtils2.isSameNumber(candidate.getValue(), (String) phoneQuery.a)) {
                        matchingNumber = candidate;
                        break;
                    }
                }
                if (matchingNumber != null) {
                    label = com.bumptech.glide.f_2.R(matchingNumber.getType(), context, matchingNumber.getLabel());
                }
            }
            String displayName = contact.getDisplayName();
            name = u7.g_2.c0(displayName) ? (String) phoneQuery.a : displayName;
        } else {
            // An unknown number gets id 0 and an empty photo URI and source.
            id = 0L;
            photoUri = "";
            source = "";
        }
        // A blank formatted number falls back to the raw query, and a blank name falls back to the
        // shown number.
        String shownNumber = u7.g_2.c0(formattedNumber) ? (String) phoneQuery.a : formattedNumber;
        String shownName = u7.g_2.c0(name) ? shownNumber : name;
        CallContact callContact = new CallContact(id, shownName, photoUri, shownNumber, label, this.simInfo.a, source);
        boolean synchronous = this.synchronous;
        l7.l_2 callback = this.callback;
        // Synchronous callers get the result before this method returns; otherwise it arrives
        // later on the main looper.
        if (synchronous) {
            callback.j(callContact);
        } else {
            new Handler(Looper.getMainLooper()).post(new ActionTask(callback, callContact, 14));
        }
        return x6.l_2.a;
    }
}
