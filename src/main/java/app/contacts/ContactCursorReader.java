package app.contacts;

import android.database.Cursor;
import android.util.SparseArray;

import cz.telvolin.base.models.PhoneNumber;

import java.util.ArrayList;

import model.ContactEntry;
import model.ContactNamePair;
import model.ContactSocialEntry;
import model.ContactTypedValue;
import model.ContactValueEntry;
import app.util.UiUtils;

/**
 * Turns one cursor row into an entry in rows, keyed by raw_contact_id; mode picks the columns
 * read. Modes 0, 1, 4, 5, 6 and 7 append to a per-contact ArrayList. Modes 2, 3 and the default
 * store one value, so a later row for the same contact replaces the earlier one. The SparseArray
 * is untyped, so callers must read values as the type their mode stores.
 */
public final class ContactCursorReader implements l7.l_2 {

    public final int mode;
    public final SparseArray rows;

    /**
     * The caller owns sparseArray and reads the results from it after the rows are processed. This
     * class only adds to it.
     */
    public ContactCursorReader(SparseArray sparseArray, int mode) {
        this.mode = mode;
        this.rows = sparseArray;
    }

    @Override
    public final Object j(Object input) {
        switch (this.mode) {
            case 0:
                Cursor cursor = (Cursor) input;
                m7.i.f(cursor, "cursor");
                int rawId = UiUtils.getIntColumn(cursor, "raw_contact_id");
                String number = UiUtils.getStringColumn(cursor, "data1");
                // Rows whose data1 is null are skipped without creating an empty list for the
                // contact.
                if (number != null) {
                    SparseArray sparseArray = this.rows;
                    if (sparseArray.get(rawId) == null) {
                        sparseArray.put(rawId, new ArrayList());
                    }
                    Object list = sparseArray.get(rawId);
                    m7.i.c(list);
                    ((ArrayList) list).add(number);
                }
                return x6.l_2.a;
            case 1:
                Cursor cursor2 = (Cursor) input;
                m7.i.f(cursor2, "cursor");
                int rawContactId = UiUtils.getIntColumn(cursor2, "raw_contact_id");
                String raw = UiUtils.getStringColumn(cursor2, "data1");
                if (raw != null) {
                    String fmt = UiUtils.getStringColumn(cursor2, "data4");
                    // With no data4 value, falls back to strict normalization of data1. For
                    // example, "+420 123-456" becomes "+420123456".
                    if (fmt == null) fmt = PhoneNumberUtils2.normalizeNumber(raw, true);
                    int type = UiUtils.getIntColumn(cursor2, "data2");
                    String label = UiUtils.getStringColumn(cursor2, "data3");
                    // A null label is stored as "" so PhoneNumber never gets a null label.
                    if (label == null) label = "";
                    boolean isPrimary = UiUtils.getIntColumn(cursor2, "is_primary") != 0;
                    SparseArray sparseArray2 = this.rows;
                    if (sparseArray2.get(rawContactId) == null) {
                        sparseArray2.put(rawContactId, new ArrayList());
                    }
                    PhoneNumber pn = new PhoneNumber(raw, type, label, fmt, isPrimary);
                    ((ArrayList) sparseArray2.get(rawContactId)).add(pn);
                }
                return x6.l_2.a;
            case 2:
                Cursor cursor3 = (Cursor) input;
                m7.i.f(cursor3, "cursor");
                int rawContactId2 = UiUtils.getIntColumn(cursor3, "raw_contact_id");
                String first = UiUtils.getStringColumn(cursor3, "data1");
                if (first == null) {
                    first = "";
                }
                String last = UiUtils.getStringColumn(cursor3, "data4");
                if (last == null) {
                    last = "";
                }
                // A contact with both name parts null or empty gets no entry at all. This is
                // different from storing an empty pair.
                if (first.length() != 0 || last.length() != 0) {
                    this.rows.put(rawContactId2, new ContactNamePair(first, last));
                }
                return x6.l_2.a;
            case 3:
                Cursor cursor4 = (Cursor) input;
                m7.i.f(cursor4, "cursor");
                int rawContactId3 = UiUtils.getIntColumn(cursor4, "raw_contact_id");
                String note = UiUtils.getStringColumn(cursor4, "data1");
                if (note != null) {
                    // Only the last non-null note seen for a raw contact is kept.
                    this.rows.put(rawContactId3, note);
                }
                return x6.l_2.a;
            case 4:
                Cursor cursor5 = (Cursor) input;
                m7.i.f(cursor5, "cursor");
                int rawContactId4 = UiUtils.getIntColumn(cursor5, "raw_contact_id");
                String raw2 = UiUtils.getStringColumn(cursor5, "data1");
                if (raw2 != null) {
                    int type2 = UiUtils.getIntColumn(cursor5, "data2");
                    SparseArray sparseArray3 = this.rows;
                    if (sparseArray3.get(rawContactId4) == null) {
                        sparseArray3.put(rawContactId4, new ArrayList());
                    }
                    Object entries = sparseArray3.get(rawContactId4);
                    m7.i.c(entries);
                    ContactValueEntry contactValueEntry = new ContactValueEntry();
                    contactValueEntry.value = raw2;
                    contactValueEntry.type = type2;
                    ((ArrayList) entries).add(contactValueEntry);
                }
                return x6.l_2.a;
            case 5:
                Cursor cursor6 = (Cursor) input;
                m7.i.f(cursor6, "cursor");
                int rawContactId5 = UiUtils.getIntColumn(cursor6, "raw_contact_id");
                String raw3 = UiUtils.getStringColumn(cursor6, "data1");
                if (raw3 != null) {
                    int type3 = UiUtils.getIntColumn(cursor6, "data2");
                    String label3 = UiUtils.getStringColumn(cursor6, "data3");
                    if (label3 == null) label3 = "";
                    SparseArray sparseArray4 = this.rows;
                    if (sparseArray4.get(rawContactId5) == null) {
                        sparseArray4.put(rawContactId5, new ArrayList());
                    }
                    Object typedValues = sparseArray4.get(rawContactId5);
                    m7.i.c(typedValues);
                    ((ArrayList) typedValues).add(new ContactTypedValue(type3, raw3, label3));
                }
                return x6.l_2.a;
            case 6:
                Cursor cursor7 = (Cursor) input;
                m7.i.f(cursor7, "cursor");
                int rawContactId6 = UiUtils.getIntColumn(cursor7, "raw_contact_id");
                String raw4 = UiUtils.getStringColumn(cursor7, "data1");
                // Only data1 decides whether the row is kept. Every other column becomes "" when
                // null, so ContactEntry never holds nulls.
                if (raw4 != null) {
                    String nickname = UiUtils.getStringColumn(cursor7, "data10");
                    if (nickname == null) {
                        nickname = "";
                    }

                    String job = UiUtils.getStringColumn(cursor7, "data8");
                    if (job == null) {
                        job = "";
                    }

                    String orgName = UiUtils.getStringColumn(cursor7, "data7");
                    if (orgName == null) {
                        orgName = "";
                    }

                    String role = UiUtils.getStringColumn(cursor7, "data9");
                    if (role == null) {
                        role = "";
                    }

                    String url = UiUtils.getStringColumn(cursor7, "data5");
                    if (url == null) {
                        url = "";
                    }

                    String email = UiUtils.getStringColumn(cursor7, "data4");
                    if (email == null) {
                        email = "";
                    }

                    String note2 = UiUtils.getStringColumn(cursor7, "data6");
                    if (note2 == null) {
                        note2 = "";
                    }

                    int type4 = UiUtils.getIntColumn(cursor7, "data2");
                    String label4 = UiUtils.getStringColumn(cursor7, "data3");
                    if (label4 == null) label4 = "";
                    SparseArray sparseArray5 = this.rows;
                    if (sparseArray5.get(rawContactId6) == null) {
                        sparseArray5.put(rawContactId6, new ArrayList());
                    }
                    Object list2 = sparseArray5.get(rawContactId6);
                    m7.i.c(list2);
                    ArrayList<ContactEntry> list = (ArrayList) list2;
                    String raw5 = raw4;
                    // The argument order has to match the ContactEntry constructor, which does not
                    // follow the data column numbering.
                    list.add(new ContactEntry(raw5, type4, label4, nickname, job, orgName, role, url, email, note2));
                }
                return x6.l_2.a;
            case 7:
                Cursor cursor8 = (Cursor) input;
                m7.i.f(cursor8, "cursor");
                int rawContactId8 = UiUtils.getIntColumn(cursor8, "raw_contact_id");
                String mimetype = UiUtils.getStringColumn(cursor8, "mimetype");
                if (mimetype != null) {
                    String handle = UiUtils.getStringColumn(cursor8, "data1");
                    if (handle != null) {
                        // The list is created before the mimetype branch. So a non-im row whose
                        // mimetype matches none of the prefixes still adds an entry, with an empty
                        // type name.
                        SparseArray sparseArray6 = this.rows;
                        if (sparseArray6.get(rawContactId8) == null) {
                            sparseArray6.put(rawContactId8, new ArrayList());
                        }
                        String socialType = "";
                        // Im rows keep their own protocol from data5 and take their nickname from
                        // data6, or "" when it is null.
                        if (mimetype.equals("vnd.android.cursor.item/im")) {
                            int type5 = UiUtils.getIntColumn(cursor8, "data5");
                            String nick = UiUtils.getStringColumn(cursor8, "data6");
                            if (nick == null) nick = socialType;
                            Object list3 = sparseArray6.get(rawContactId8);
                            m7.i.c(list3);
                            ((ArrayList) list3).add(new ContactSocialEntry(type5, handle, nick));
                        } else {
                            // Messenger apps store their rows under their own mimetype
                            if (u7.g_2.U(mimetype, "com.whatsapp", true)) {
                                socialType = "WhatsApp";

                            } else if (u7.g_2.U(mimetype, "org.telegram.messenger", true)) {
                                socialType = "Telegram";

                            } else if (u7.g_2.U(mimetype, "org.thoughtcrime.securesms", true)) {
                                socialType = "Signal";

                            } else if (u7.g_2.U(mimetype, "com.viber.voip", true)) {
                                socialType = "Viber";

                            } else if (u7.g_2.U(mimetype, "ch.threema.app", true)) {
                                socialType = "Threema";
                            }
                            // Only the part before the first '@' is normalized. This means
                            // "12345678@host" stores "12345678".
                            int atIndex = u7.g_2.a0(handle, '@', 0, 6);
                            String substring;
                            if (atIndex == -1) {
                                substring = handle;
                            } else {
                                substring = handle.substring(0, atIndex);
                                m7.i.e(substring, "substring(...)");
                            }
                            String normalized = PhoneNumberUtils2.normalizeNumber(substring, true);
                            // If fewer than six characters are left, the whole handle is kept. For
                            // example, "abc@host" normalizes to "", so "abc@host" is stored.
                            String value = normalized.length() >= 6 ? normalized : handle;
                            Object list4 = sparseArray6.get(rawContactId8);
                            m7.i.c(list4);
                            ((ArrayList) list4).add(new ContactSocialEntry(-1, value, socialType));
                        }
                    }
                }
                return x6.l_2.a;
            default:
                Cursor cursor9 = (Cursor) input;
                m7.i.f(cursor9, "cursor");
                int rawContactId7 = UiUtils.getIntColumn(cursor9, "raw_contact_id");
                String data = UiUtils.getStringColumn(cursor9, "data1");
                if (data != null) {
                    this.rows.put(rawContactId7, data);
                }
                return x6.l_2.a;
        }
    }
}
