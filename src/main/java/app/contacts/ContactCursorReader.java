/*
 * Reads the current row of a contacts data Cursor and files its values into a shared SparseArray
 * keyed by raw_contact_id. The mode given to the constructor picks which columns are read and what
 * value is built. Modes 0, 1, 4, 5, 6 and 7 append to an ArrayList per id. Modes 2, 3 and any
 * other mode store one value per id, so a later row for the same id replaces the earlier one. The
 * caller moves the cursor and calls invoke once per row on the same instance, then reads the
 * filled SparseArray; invoke never advances the cursor and returns Unit.
 */
package app.contacts;

import android.database.Cursor;
import android.util.SparseArray;

import cz.telvolin.base.models.PhoneNumber;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import model.ContactEntry;
import model.ContactNamePair;
import model.ContactSocialEntry;
import model.ContactTypedValue;
import model.ContactValueEntry;

public final class ContactCursorReader implements Function1 {

    /**
     * Selects the branch of invoke for every row. Each branch looks up its own column names with
     * getColumnIndexOrThrow, so a cursor that lacks one of them makes invoke throw
     * IllegalArgumentException.
     */
    public final int mode;
    /**
     * Output map owned by the caller and changed in place. Its values are ArrayLists in the list
     * modes and single objects in the others, so the caller must cast them according to the mode.
     */
    public final SparseArray rows;

    public ContactCursorReader(SparseArray sparseArray, int mode) {
        this.mode = mode;
        this.rows = sparseArray;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.mode) {
            // Mode 0 collects the raw data1 strings for each raw contact and skips rows where
            // data1 is null.
            case 0:
                Cursor cursor = (Cursor) input;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                int rawId = cursor.getInt(cursor.getColumnIndexOrThrow("raw_contact_id"));
                String number = cursor.getString(cursor.getColumnIndexOrThrow("data1"));
                if (number != null) {
                    SparseArray sparseArray = this.rows;
                    // The list is created only when the first non-null value arrives, so ids whose
                    // rows are all null get no entry at all.
                    if (sparseArray.get(rawId) == null) {
                        sparseArray.put(rawId, new ArrayList());
                    }
                    Object list = sparseArray.get(rawId);
                    Intrinsics.checkNotNull(list);
                    ((ArrayList) list).add(number);
                }
                return Unit.INSTANCE;
            case 1:
                Cursor cursor2 = (Cursor) input;
                Intrinsics.checkNotNullParameter(cursor2, "cursor");
                int rawContactId = cursor2.getInt(cursor2.getColumnIndexOrThrow("raw_contact_id"));
                String raw = cursor2.getString(cursor2.getColumnIndexOrThrow("data1"));
                if (raw != null) {
                    String fmt = cursor2.getString(cursor2.getColumnIndexOrThrow("data4"));
                    // When data4 is null, the formatted value is derived from the raw value, e.g.
                    // "+420 601-234" becomes "+420601234"; a value containing '*' or '#' is kept
                    // unchanged.
                    if (fmt == null) fmt = PhoneNumberUtils2.normalizeNumber(raw, true);
                    int type = cursor2.getInt(cursor2.getColumnIndexOrThrow("data2"));
                    String label = cursor2.getString(cursor2.getColumnIndexOrThrow("data3"));
                    // A null label becomes an empty string, so PhoneNumber gets a non-null label
                    // on this path.
                    if (label == null) label = "";
                    // Any nonzero is_primary counts as primary, not just 1.
                    boolean isPrimary = cursor2.getInt(cursor2.getColumnIndexOrThrow("is_primary")) != 0;
                    SparseArray sparseArray2 = this.rows;
                    if (sparseArray2.get(rawContactId) == null) {
                        sparseArray2.put(rawContactId, new ArrayList());
                    }
                    PhoneNumber pn = new PhoneNumber(raw, type, label, fmt, isPrimary);
                    ((ArrayList) sparseArray2.get(rawContactId)).add(pn);
                }
                return Unit.INSTANCE;
            // Mode 2 builds a ContactNamePair from data1 and data4, with nulls turned into empty
            // strings.
            case 2:
                Cursor cursor3 = (Cursor) input;
                Intrinsics.checkNotNullParameter(cursor3, "cursor");
                int rawContactId2 = cursor3.getInt(cursor3.getColumnIndexOrThrow("raw_contact_id"));
                String first = cursor3.getString(cursor3.getColumnIndexOrThrow("data1"));
                if (first == null) {
                    first = "";
                }
                String last = cursor3.getString(cursor3.getColumnIndexOrThrow("data4"));
                if (last == null) {
                    last = "";
                }
                // A row with both parts empty is skipped and leaves any pair already stored for
                // that id. Otherwise put replaces the previous pair, so the last non-empty row
                // wins.
                if (first.length() != 0 || last.length() != 0) {
                    this.rows.put(rawContactId2, new ContactNamePair(first, last));
                }
                return Unit.INSTANCE;
            // Mode 3 stores data1 as one string per id. A later non-null row overwrites it, and
            // null rows leave it untouched.
            case 3:
                Cursor cursor4 = (Cursor) input;
                Intrinsics.checkNotNullParameter(cursor4, "cursor");
                int rawContactId3 = cursor4.getInt(cursor4.getColumnIndexOrThrow("raw_contact_id"));
                String note = cursor4.getString(cursor4.getColumnIndexOrThrow("data1"));
                if (note != null) {
                    this.rows.put(rawContactId3, note);
                }
                return Unit.INSTANCE;
            // Mode 4 appends a ContactValueEntry that holds data1 as its value and the integer
            // data2 as its type.
            case 4:
                Cursor cursor5 = (Cursor) input;
                Intrinsics.checkNotNullParameter(cursor5, "cursor");
                int rawContactId4 = cursor5.getInt(cursor5.getColumnIndexOrThrow("raw_contact_id"));
                String raw2 = cursor5.getString(cursor5.getColumnIndexOrThrow("data1"));
                if (raw2 != null) {
                    int type2 = cursor5.getInt(cursor5.getColumnIndexOrThrow("data2"));
                    SparseArray sparseArray3 = this.rows;
                    if (sparseArray3.get(rawContactId4) == null) {
                        sparseArray3.put(rawContactId4, new ArrayList());
                    }
                    Object entries = sparseArray3.get(rawContactId4);
                    Intrinsics.checkNotNull(entries);
                    ContactValueEntry contactValueEntry = new ContactValueEntry();
                    contactValueEntry.value = raw2;
                    contactValueEntry.type = type2;
                    ((ArrayList) entries).add(contactValueEntry);
                }
                return Unit.INSTANCE;
            // Mode 5 appends a ContactTypedValue built from the data2 type, the data1 value and
            // the data3 label; a null label becomes an empty string.
            case 5:
                Cursor cursor6 = (Cursor) input;
                Intrinsics.checkNotNullParameter(cursor6, "cursor");
                int rawContactId5 = cursor6.getInt(cursor6.getColumnIndexOrThrow("raw_contact_id"));
                String raw3 = cursor6.getString(cursor6.getColumnIndexOrThrow("data1"));
                if (raw3 != null) {
                    int type3 = cursor6.getInt(cursor6.getColumnIndexOrThrow("data2"));
                    String label3 = cursor6.getString(cursor6.getColumnIndexOrThrow("data3"));
                    if (label3 == null) label3 = "";
                    SparseArray sparseArray4 = this.rows;
                    if (sparseArray4.get(rawContactId5) == null) {
                        sparseArray4.put(rawContactId5, new ArrayList());
                    }
                    Object typedValues = sparseArray4.get(rawContactId5);
                    Intrinsics.checkNotNull(typedValues);
                    ((ArrayList) typedValues).add(new ContactTypedValue(type3, raw3, label3));
                }
                return Unit.INSTANCE;
            // Mode 6 appends a ContactEntry. Only data1 decides whether the row is kept; every
            // other text column read here falls back to an empty string when null.
            case 6:
                Cursor cursor7 = (Cursor) input;
                Intrinsics.checkNotNullParameter(cursor7, "cursor");
                int rawContactId6 = cursor7.getInt(cursor7.getColumnIndexOrThrow("raw_contact_id"));
                String raw4 = cursor7.getString(cursor7.getColumnIndexOrThrow("data1"));
                if (raw4 != null) {
                    String nickname = cursor7.getString(cursor7.getColumnIndexOrThrow("data10"));
                    if (nickname == null) {
                        nickname = "";
                    }

                    String job = cursor7.getString(cursor7.getColumnIndexOrThrow("data8"));
                    if (job == null) {
                        job = "";
                    }

                    String orgName = cursor7.getString(cursor7.getColumnIndexOrThrow("data7"));
                    if (orgName == null) {
                        orgName = "";
                    }

                    String role = cursor7.getString(cursor7.getColumnIndexOrThrow("data9"));
                    if (role == null) {
                        role = "";
                    }

                    String url = cursor7.getString(cursor7.getColumnIndexOrThrow("data5"));
                    if (url == null) {
                        url = "";
                    }

                    String email = cursor7.getString(cursor7.getColumnIndexOrThrow("data4"));
                    if (email == null) {
                        email = "";
                    }

                    String note2 = cursor7.getString(cursor7.getColumnIndexOrThrow("data6"));
                    if (note2 == null) {
                        note2 = "";
                    }

                    int type4 = cursor7.getInt(cursor7.getColumnIndexOrThrow("data2"));
                    String label4 = cursor7.getString(cursor7.getColumnIndexOrThrow("data3"));
                    if (label4 == null) label4 = "";
                    SparseArray sparseArray5 = this.rows;
                    if (sparseArray5.get(rawContactId6) == null) {
                        sparseArray5.put(rawContactId6, new ArrayList());
                    }
                    Object list2 = sparseArray5.get(rawContactId6);
                    Intrinsics.checkNotNull(list2);
                    ArrayList<ContactEntry> list = (ArrayList) list2;
                    String raw5 = raw4;
                    // The constructor takes data1, type, label, then data10, data8, data7, data9,
                    // data5, data4 and data6, which is not the order the columns were read in.
                    list.add(new ContactEntry(raw5, type4, label4, nickname, job, orgName, role, url, email, note2));
                }
                return Unit.INSTANCE;
            // Mode 7 appends a ContactSocialEntry. It handles the standard Android IM mimetype one
            // way and mimetypes that name a messenger app another way.
            case 7:
                Cursor cursor8 = (Cursor) input;
                Intrinsics.checkNotNullParameter(cursor8, "cursor");
                int rawContactId8 = cursor8.getInt(cursor8.getColumnIndexOrThrow("raw_contact_id"));
                String mimetype = cursor8.getString(cursor8.getColumnIndexOrThrow("mimetype"));
                // A row with a null mimetype or a null data1 adds nothing and creates no list.
                if (mimetype != null) {
                    String handle = cursor8.getString(cursor8.getColumnIndexOrThrow("data1"));
                    if (handle != null) {
                        SparseArray sparseArray6 = this.rows;
                        if (sparseArray6.get(rawContactId8) == null) {
                            sparseArray6.put(rawContactId8, new ArrayList());
                        }
                        // Stays empty for IM rows that have no data6 value and for mimetypes that
                        // match none of the checked app ids.
                        String socialType = "";
                        if (mimetype.equals("vnd.android.cursor.item/im")) {
                            // IM rows keep data1 unchanged, use the data5 integer as the type and
                            // data6 as the third value.
                            int type5 = cursor8.getInt(cursor8.getColumnIndexOrThrow("data5"));
                            String nick = cursor8.getString(cursor8.getColumnIndexOrThrow("data6"));
                            if (nick == null) nick = socialType;
                            Object list3 = sparseArray6.get(rawContactId8);
                            Intrinsics.checkNotNull(list3);
                            ((ArrayList) list3).add(new ContactSocialEntry(type5, handle, nick));
                        } else {
                            // Messenger apps store their rows under their own mimetype
                            if (StringsKt.contains(mimetype, "com.whatsapp", true)) {
                                socialType = "WhatsApp";

                            } else if (StringsKt.contains(mimetype, "org.telegram.messenger", true)) {
                                socialType = "Telegram";

                            } else if (StringsKt.contains(mimetype, "org.thoughtcrime.securesms", true)) {
                                socialType = "Signal";

                            } else if (StringsKt.contains(mimetype, "com.viber.voip", true)) {
                                socialType = "Viber";

                            } else if (StringsKt.contains(mimetype, "ch.threema.app", true)) {
                                socialType = "Threema";
                            }
                            // The part before the first '@' is taken as the number candidate; a
                            // handle without '@' is used whole.
                            int atIndex = StringsKt.indexOf(handle, '@', 0, false);
                            String substring;
                            if (atIndex == -1) {
                                substring = handle;
                            } else {
                                substring = handle.substring(0, atIndex);
                                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                            }
                            String normalized = PhoneNumberUtils2.normalizeNumber(substring, true);
                            // Falls back to the full handle when fewer than six characters remain
                            // after normalizing. For example, "123456789@host" gives "123456789",
                            // while "abc@host" normalizes to "" and keeps "abc@host".
                            String value = normalized.length() >= 6 ? normalized : handle;
                            // Messenger rows get type -1 and carry the app name from the mimetype
                            // check, or "" when no app matched.
                            Object list4 = sparseArray6.get(rawContactId8);
                            Intrinsics.checkNotNull(list4);
                            ((ArrayList) list4).add(new ContactSocialEntry(-1, value, socialType));
                        }
                    }
                }
                return Unit.INSTANCE;
            // Any other mode stores data1 as one string per id, with the same overwrite rule as
            // mode 3.
            default:
                Cursor cursor9 = (Cursor) input;
                Intrinsics.checkNotNullParameter(cursor9, "cursor");
                int rawContactId7 = cursor9.getInt(cursor9.getColumnIndexOrThrow("raw_contact_id"));
                String data = cursor9.getString(cursor9.getColumnIndexOrThrow("data1"));
                if (data != null) {
                    this.rows.put(rawContactId7, data);
                }
                return Unit.INSTANCE;
        }
    }
}
