package app.calls;

import android.content.Context;
import android.database.Cursor;
import android.telecom.Call;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

import app.calls.model.CallContact;
import app.contacts.PhoneNumberUtils2;
import app.util.UiUtils;
import helpers.CursorUtils;
/* kind 1 and its constructor fill another version's contact model from the contacts provider: nothing in this version runs them; kept as they came, out of the build
import x5.ContactInfo;
import x5.StructuredName;
*/
import dispatch.ActionTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Callback with two modes fixed by the constructor. Kind 0 reacts to a resolved CallContact for a
 * Call; kind 1 turns one contacts cursor row into a ContactInfo keyed by raw contact id. The
 * shared Object fields are cast back per branch, so each constructor must pass the matching types.
 */
public final class ContactMapper implements Function1 {

    public final int kind;
    public final Object context;
    public final boolean primary;
    public final Serializable data;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean primary = this.primary;
                Context context = (Context) this.context;
                Ref.ObjectRef numberRef = (Ref.ObjectRef) this.data;
                Call call = (Call) this.target;
                CallContact callContact = (CallContact) obj;
                Intrinsics.checkNotNullParameter(callContact, "callContact");
                // The id is cast to int before the zero test, so only its low 32 bits decide
                // whether the contact counts as unknown.
                int unknownContact = ((int) callContact.contactId) == 0 ? 1 : 0;
                // The number query runs only for the primary instance, only for an unknown
                // contact, and only while ContactResolver.enabled is set. The number is normalized
                // before querying, and the task receives the call and the number reference.
                if (primary && unknownContact != 0) {
                    ContactResolver contactResolver = ContactResolver.INSTANCE;
                    if (ContactResolver.isEnabled) {
                        CursorUtils.runQuery(context, PhoneNumberUtils2.normalizeNumber((String) numberRef.element, true), new ActionTask(call, numberRef, 11));
                    }
                }
                return Unit.INSTANCE;
            }
            /*
            default: {
                HashSet hashSet = (HashSet) this.context;
                boolean primary = this.primary;
                String mimetype = (String) this.data;
                SparseArray sparseArray = (SparseArray) this.target;
                Cursor cursor = (Cursor) obj;
                m7.i.f(cursor, "cursor");
                // A missing account name or type becomes "", so a key is always built. For
                // example, a row with neither gives ":" and is skipped only if ":" is in the
                // exclusion set.
                String accountName = UiUtils.getStringColumn(cursor, "account_name");
                if (accountName == null) {
                    accountName = "";
                }
                String accountType = UiUtils.getStringColumn(cursor, "account_type");
                if (accountType == null) {
                    accountType = "";
                }
                StringBuilder sb = new StringBuilder();
                sb.append(accountName);
                sb.append(':');
                sb.append(accountType);
                // Rows whose "name:type" key is in the exclusion set are skipped. A later row with
                // the same raw_contact_id replaces the earlier entry.
                if (!hashSet.contains(sb.toString())) {
                    int rawContactId = UiUtils.getIntColumn(cursor, "raw_contact_id");
                    // In primary mode only the id, account name and mimetype are kept. Every other
                    // field is "", zero, null or an empty list.
                    if (primary) {
                        sparseArray.put(rawContactId, new ContactInfo(rawContactId, "", "", "", "", "", "", "", new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), accountName, 0, 0, "", null, "", new ArrayList(), new StructuredName("", ""), new ArrayList(), new ArrayList(), mimetype, ""));
                    } else {
                        String prefix = "";
                        String firstName = "";
                        String middleName = "";
                        String surname = "";
                        String suffix = "";
                        // Name parts are read only for structured-name rows: data4 prefix, data2
                        // first, data5 middle, data3 surname, data6 suffix. Other mimetypes leave
                        // them empty.
                        if (m7.i.a(mimetype, "vnd.android.cursor.item/name")) {
                            String prefixColumn = UiUtils.getStringColumn(cursor, "data4");
                            prefix = prefixColumn == null ? "" : prefixColumn;
                            String firstNameColumn = UiUtils.getStringColumn(cursor, "data2");
                            firstName = firstNameColumn == null ? "" : firstNameColumn;
                            String middleNameColumn = UiUtils.getStringColumn(cursor, "data5");
                            middleName = middleNameColumn == null ? "" : middleNameColumn;
                            String surnameColumn = UiUtils.getStringColumn(cursor, "data3");
                            surname = surnameColumn == null ? "" : surnameColumn;
                            String suffixColumn = UiUtils.getStringColumn(cursor, "data6");
                            suffix = suffixColumn == null ? "" : suffixColumn;
                        }
                        String photoUriColumn = UiUtils.getStringColumn(cursor, "photo_uri");
                        String photoUri = photoUriColumn == null ? "" : photoUriColumn;
                        int starred = UiUtils.getIntColumn(cursor, "starred");
                        int contactId = UiUtils.getIntColumn(cursor, "contact_id");
                        String thumbnailColumn = UiUtils.getStringColumn(cursor, "photo_thumb_uri");
                        String thumbnailUri = thumbnailColumn == null ? "" : thumbnailColumn;
                        // custom_ringtone is passed on as read and may be null, unlike the other
                        // text columns, which default to "".
                        String ringtone = UiUtils.getStringColumn(cursor, "custom_ringtone");
                        sparseArray.put(rawContactId, new ContactInfo(rawContactId, prefix, firstName, middleName, surname, suffix, "", photoUri, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), accountName, starred, contactId, thumbnailUri, null, "", new ArrayList(), new StructuredName("", ""), new ArrayList(), new ArrayList(), mimetype, ringtone));
                    }
                }
                return x6.l_2.a;
            }
            */
        }
        return Unit.INSTANCE;
    }

    /*
    public ContactMapper(HashSet excludedAccounts, boolean primary, String mimetype, SparseArray contacts) {
        this.kind = 1;
        this.context = excludedAccounts;
        this.primary = primary;
        this.data = mimetype;
        this.target = contacts;
    }
    */

    public ContactMapper(boolean primary, Context context, Ref.ObjectRef numberRef, Call call) {
        this.kind = 0;
        this.primary = primary;
        this.context = context;
        this.data = numberRef;
        this.target = call;
    }
}
