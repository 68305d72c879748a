/*
 * Reads the call log newest first into RecentCall rows named after matching contacts, matching
 * numbers after normalize strips their formatting. getRecentCalls also refreshes the shared
 * number-to-contact map in ContactResolver. Its output feeds groupCalls, which uses canMerge and
 * merge to fold neighbouring calls into one row.
 */
package calllog;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.calls.ContactResolver;
import app.calls.model.CallContact;
import app.calls.model.RecentCall;
import app.contacts.ContactInfo;
import app.helpers.UriBuilder;
import cz.telvolin.base.models.PhoneNumber;
import kotlin.jvm.functions.Function1;

/**
 * Reads the phone's call log, newest first, naming each number after the contact that has it, and
 * groups subsequent calls.
 */
public final class CallLogHelper {
    public final Context context;

    public CallLogHelper(Context context) {
        this.context = context;
    }

    /**
     * Looks up, off the main thread, the contact that has this (normalized) number, among the
     * contacts of the given source when one is given, and hands it to the callback; when no
     * contact has it, a contact with id 0, no name and just the number.
     */
    public static void queryContact(Context context, String source, String number, Function1<? super CallContact, ?> callback) {
        // The callback is called from within the task given to execute, on whatever thread runs
        // that task.
        app.contacts.ContactConstants.execute(() -> {
            for (ContactInfo contact : new UriBuilder(context).load(true)) {
                // A null source searches every contact. The first contact in load order that has
                // the number wins.
                if (source != null && !source.equals(contact.source)) {
                    continue;
                }
                for (PhoneNumber phone : contact.phoneNumbers) {
                    if (normalize(phone.getValue()).equals(normalize(number))) {
                        callback.invoke(new CallContact(contact.contactId, contact.getName(), contact.photoUri, phone.getValue(),
                            phone.getLabel(), 1, contact.source));
                        return;
                    }
                }
            }
            callback.invoke(new CallContact(0, "", "", number, "", 1, ""));
        });
    }

    /** Digits (and a leading +) only, so that "+420 602 333 444" and "+420602333444" match. */
    public static String normalize(String number) {
        // Keeps digits, +, * and #, so "+420 (602) 333-444" becomes "+420602333444". A null number
        // throws NullPointerException.
        return number.replaceAll("[^0-9+*#]", "");
    }

    /** Loads the calls; call this off the main thread. */
    public List<RecentCall> getRecentCalls() {
        HashMap<String, ContactInfo> contactsByNumber = new HashMap<>();
        for (ContactInfo contact : new UriBuilder(context).load(true)) {
            for (PhoneNumber number : contact.phoneNumbers) {
                // When two contacts share a number, the one loaded last is kept, because put
                // replaces the earlier entry.
                contactsByNumber.put(normalize(number.getValue()), contact);
            }
        }
        // Clearing and refilling under the map's lock means code that takes the same lock never
        // sees it half-filled.
        synchronized (ContactResolver.contactsByNumber) {
            ContactResolver.contactsByNumber.clear();
            ContactResolver.contactsByNumber.putAll(contactsByNumber);
        }
        ArrayList<RecentCall> calls = new ArrayList<>();
        String[] columns = {CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION,
            CallLog.Calls.TYPE, CallLog.Calls.PHONE_ACCOUNT_ID};
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, columns, null, null,
            CallLog.Calls.DATE + " DESC")) {
            // A null cursor gives an empty list. try-with-resources closes any non-null cursor.
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.isNull(1) ? "" : cursor.getString(1);
                ContactInfo contact = contactsByNumber.get(normalize(number));
                // PHONE_ACCOUNT_ID "2" gives 2. A null value, non-numeric text, or a digit string
                // too long for an int gives -1.
                int simId = cursor.isNull(5) ? -1 : parseSim(cursor.getString(5));
                // A number with no matching contact is shown as its own name, and an empty number
                // marks the call unknown.
                calls.add(new RecentCall(cursor.getInt(0), number, contact != null ? contact.getName() : number,
                    contact != null && contact.photoUri != null ? contact.photoUri : "", cursor.getLong(2), cursor.getInt(3),
                    cursor.getInt(4), simId, 0, number, "", number.isEmpty(), null));
            }
        }
        return calls;
    }

    private static int parseSim(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Subsequent calls that can merge become one row holding them all. */
    public List<RecentCall> groupCalls(List<RecentCall> calls) {
        ArrayList<RecentCall> grouped = new ArrayList<>();
        for (RecentCall call : calls) {
            // Only the last row is compared, so only neighbouring calls merge: calls from A, then
            // B, then A stay three rows.
            int last = grouped.size() - 1;
            if (last >= 0 && canMerge(grouped.get(last), call)) {
                grouped.set(last, merge(grouped.get(last), call));
            } else {
                grouped.add(call);
            }
        }
        return grouped;
    }

    /** Calls merge when they are from the same number on the same day. */
    public boolean canMerge(RecentCall first, RecentCall second) {
        // A first row with an unknown number never merges, so calls without a number stay apart.
        return !first.isUnknownNumber && normalize(first.phoneNumber).equals(normalize(second.phoneNumber))
            && first.formattedStart.equals(second.formattedStart);
    }

    /** The first row, now holding the calls of both. */
    public RecentCall merge(RecentCall first, RecentCall second) {
        // Copying into an ArrayList gives an editable list even when it starts from List.of. For
        // example, a row holding [c1, c2] plus c3 gives [c1, c2, c3], under the first row's name
        // and photo.
        ArrayList<RecentCall> calls = new ArrayList<>(first.groupedCalls != null ? first.groupedCalls : List.of(first));
        calls.addAll(second.groupedCalls != null ? second.groupedCalls : List.of(second));
        return RecentCall.copy(first, first.name, first.photoUri, calls, 4 | 8);
    }
}
