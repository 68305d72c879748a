/*
 * Turns a phone number into a CallContact once contacts are loaded. It finds the matching contact,
 * picks a display name, a shown number and a number-type label, and passes the result to the
 * callback. The callback runs either inline or posted to the main thread. The number and SIM
 * values live in shared Ref holders and are read only when invoke runs.
 */
package app.calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.calls.model.CallContact;
import app.contacts.PhoneNumberUtils2;
import app.contacts.ContactInfo;
import app.dispatch.ActionTask;

import cz.telvolin.base.models.PhoneNumber;

import java.util.ArrayList;

public final class ContactLookupCallback implements Function1 {
    public final Function1 callback;
    public final Context context;
    public final Ref.ObjectRef number;
    public final Ref.IntRef simInfo;
    public final boolean synchronous;

    public ContactLookupCallback(Context context, Function1 callback, Ref.IntRef simInfo, Ref.ObjectRef phoneQuery, boolean synchronous) {
        this.number = phoneQuery;
        this.context = context;
        this.simInfo = simInfo;
        this.synchronous = synchronous;
        this.callback = callback;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String formattedNumber;
        String source;
        long id;
        String photoUri;
        Intrinsics.checkNotNullParameter((ArrayList) obj, "<unused var>");
        SessionCallback sessionCallback = SessionCallback.INSTANCE;
        Ref.ObjectRef phoneQuery = this.number;
        ContactInfo contact = sessionCallback.findContactByNumber((String) phoneQuery.element);
        Context context = this.context;
        // A user preference decides whether the shown number is formatted or kept exactly as
        // queried.
        if (com.bumptech.glide.f_2.getPrefs(context).getFormatPhoneNumbers()) {
            formattedNumber = PhoneNumberUtils2.formatPhoneNumber((String) phoneQuery.element, true);
        } else {
            formattedNumber = (String) phoneQuery.element;
        }
        String name = "";
        String label = "";
        if (contact != null) {
            source = contact.source;
            id = contact.rawId;
            photoUri = contact.photoUri;
            // A label is looked up only when the contact has more than one number. A contact with
            // a single number keeps the empty label.
            if (contact.phoneNumbers.size() > 1) {
                // Label of the contact's number that matches the queried one
                ArrayList phoneNumbers = contact.phoneNumbers;
                int size = phoneNumbers.size();
                int i = 0;
                PhoneNumber matchingNumber = null;
                while (i < size) {
                    PhoneNumber candidate = (PhoneNumber) phoneNumbers.get(i);
                    i++;
                    // The first number that counts as the same as the query wins. If none matches,
                    // the label stays empty.
                    if (PhoneNumberUtils2.isSameNumber(candidate.getValue(), (String) phoneQuery.element)) {
                        matchingNumber = candidate;
                        break;
                    }
                }
                if (matchingNumber != null) {
                    label = com.bumptech.glide.f_2.getPhoneTypeLabel(matchingNumber.getType(), context, matchingNumber.getLabel());
                }
            }
            String displayName = contact.getDisplayName();
            // A blank display name falls back to the raw queried number.
            name = StringsKt.isBlank(displayName) ? (String) phoneQuery.element : displayName;
        } else {
            // With no contact found, the id is 0 and the source and photo URI are empty. The name
            // stays empty, so the line below replaces it with the shown number.
            id = 0L;
            photoUri = "";
            source = "";
        }
        // A blank formatted result falls back to the raw query. For example, a query of "123" that
        // formats to "" is shown as "123", and with no contact the name also becomes "123".
        String shownNumber = StringsKt.isBlank(formattedNumber) ? (String) phoneQuery.element : formattedNumber;
        String shownName = StringsKt.isBlank(name) ? shownNumber : name;
        CallContact callContact = new CallContact(id, shownName, photoUri, shownNumber, label, this.simInfo.element, source);
        boolean synchronous = this.synchronous;
        Function1 callback = this.callback;
        // In synchronous mode the callback runs on the current thread. Otherwise an ActionTask
        // posts it to the main looper, so it runs later on the UI thread.
        if (synchronous) {
            callback.invoke(callContact);
        } else {
            new Handler(Looper.getMainLooper()).post(new ActionTask(callback, callContact, 14));
        }
        return Unit.INSTANCE;
    }
}
