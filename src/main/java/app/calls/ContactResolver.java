/*
 * Holds shared static state for the calls: a number-to-contact map read under its own lock, plus
 * three flags that are set elsewhere.
 */
package app.calls;

import java.util.HashMap;
import java.util.Map;

import app.calls.model.RecentCall;
import app.contacts.ContactInfo;
import calllog.CallLogHelper;

/** The contact that has a recent call's number, among the contacts of the last call-log load. */
public final class ContactResolver {
    public static final ContactResolver INSTANCE = new ContactResolver();
    public static final Map<String, ContactInfo> contactsByNumber = new HashMap<>();
    /**
     * The call-filter app is on the phone: unknown callers get its label (CallService sets it),
     * also on the other call's card (showAddressForUnknown).
     */
    public static boolean isEnabled;
    public static boolean showAddressForUnknown;
    /** A bulk action on the contacts has started (DispatchRunnable kind 6). */
    public static boolean ready;

    private ContactResolver() {
    }

    public static ContactInfo findContact(RecentCall call) {
        synchronized (contactsByNumber) {
            // Unknown numbers never match. Other numbers are looked up by their normalized form,
            // so the map's keys must be stored normalized the same way; a missing key gives null.
            return call.isUnknownNumber ? null : contactsByNumber.get(CallLogHelper.normalize(call.phoneNumber));
        }
    }
}
