/*
 * Models a contact as the lists show it, building a shown name from its name parts, matching
 * search text against that name and its numbers, and ordering contacts by the sort flags kept in
 * the settings. getName feeds getDisplayName, sortKey, matchesQuery and compareTo, so a change to
 * how the name is built also changes searching and sorting. All fields are final, and phoneNumbers
 * and phones refer to the same list object.
 */
package app.contacts;

import java.util.ArrayList;
import java.util.Comparator;

import cz.telvolin.base.models.PhoneNumber;

/**
 * A contact as the lists show it: its name parts, numbers, the account it comes from (source)
 * and whether it is starred.
 */
public final class ContactInfo implements Comparable<ContactInfo> {
    /** Sort flags, as stored under "sort_order"; DESCENDING is added to the others. */
    public static final int SORT_BY_FIRST_NAME = 0x80;
    /**
     * Each flag is a separate bit tested with &. sortKey checks first name, then middle name, then
     * surname, so when several name bits are set the earlier one wins.
     */
    public static final int SORT_BY_MIDDLE_NAME = 0x100;
    public static final int SORT_BY_SURNAME = 0x200;
    public static final int SORT_DESCENDING = 0x400;
    public static final int SORT_BY_FULL_NAME = 0x10000;
    public static final int SORT_BY_CUSTOM = 0x20000;
    public static final int SORT_BY_DATE_CREATED = 0x40000;

    /** The raw contact's id (rawId too, as the call code reads it). */
    public final int id;
    /**
     * Always equal to id, set from the same constructor argument.
     */
    public final int rawId;
    public final int contactId;
    public final String prefix;
    public final String firstName;
    public final String middleName;
    public final String surname;
    public final String suffix;
    public final String nickname;
    public final String photoUri;
    public final ArrayList<PhoneNumber> phoneNumbers;
    /** The same numbers, as the speed dial's chooser reads them. */
    public final ArrayList<PhoneNumber> phones;
    /** The source under the name the contacts selection's callback gives it, and the first number. */
    public final String carrier;
    public final String number;
    public final int starred;
    public final String source;

    public ContactInfo(int id, int contactId, String prefix, String firstName, String middleName, String surname,
                       String suffix, String nickname, String photoUri, ArrayList<PhoneNumber> phoneNumbers,
                       int starred, String source) {
        this.id = id;
        this.rawId = id;
        this.contactId = contactId;
        this.prefix = prefix;
        this.firstName = firstName;
        this.middleName = middleName;
        this.surname = surname;
        this.suffix = suffix;
        this.nickname = nickname;
        this.photoUri = photoUri;
        this.phoneNumbers = phoneNumbers;
        this.phones = phoneNumbers;
        this.carrier = source;
        // phoneNumbers must not be null here; an empty list gives an empty number.
        this.number = phoneNumbers.isEmpty() ? "" : phoneNumbers.get(0).getValue();
        this.starred = starred;
        this.source = source;
    }

    /** The name the lists show: the name parts in order, else the nickname, else the first number. */
    public String getName() {
        StringBuilder name = new StringBuilder();
        // Every part must be non-null because isEmpty is called on it. Empty parts are skipped and
        // the rest are joined by single spaces, so prefix "Dr", first "Ann" and surname "Lee" give
        // "Dr Ann Lee".
        for (String part : new String[] {prefix, firstName, middleName, surname, suffix}) {
            if (!part.isEmpty()) {
                name.append(name.length() == 0 ? "" : " ").append(part);
            }
        }
        if (name.length() > 0) {
            return name.toString();
        }
        if (!nickname.isEmpty()) {
            return nickname;
        }
        return phoneNumbers.isEmpty() ? "" : phoneNumbers.get(0).getValue();
    }

    /** The name the lists show (getName), as the call code asks for it. */
    public String getDisplayName() {
        return getName();
    }

    /**
     * True when the name contains the text (case and accents ignored) or, for a text of digits, a
     * number contains it. With onlyWithoutNumbers the text is not read: it matches the contacts that
     * have no number.
     */
    public boolean matchesQuery(String text, boolean onlyWithoutNumbers) {
        if (onlyWithoutNumbers) {
            return phoneNumbers.isEmpty();
        }
        // The query and the name are both stripped of accents and lower-cased before the substring
        // test, so "ZOE" finds "Zoë".
        String query = ContactConstants.normalizeString(text).toLowerCase();
        if (ContactConstants.normalizeString(getName()).toLowerCase().contains(query)) {
            return true;
        }
        // Only digits and '+' are kept, so the text "12 34" searches as "1234" and matches a
        // number stored as "5-1234". Text with no digits never matches by number.
        String digits = text.replaceAll("[^0-9+]", "");
        if (digits.isEmpty()) {
            return false;
        }
        for (PhoneNumber number : phoneNumbers) {
            if (number.getValue().replaceAll("[^0-9+]", "").contains(digits)) {
                return true;
            }
        }
        return false;
    }

    /** The order the settings' sort flags ask for; contacts whose key is empty go last. */
    public static Comparator<ContactInfo> comparator(int sorting) {
        Comparator<ContactInfo> order;
        // Date-created and custom order both sort by ascending id; the name keys are not read.
        if ((sorting & SORT_BY_DATE_CREATED) != 0 || (sorting & SORT_BY_CUSTOM) != 0) {
            order = Comparator.comparingInt(contact -> contact.id);
        } else {
            order = Comparator.comparing(contact -> ContactConstants.normalizeString(contact.sortKey(sorting)).toLowerCase());
            // The outer comparison puts non-empty keys (false) before empty ones (true), and ties
            // fall to the normalized, lower-cased key.
            order = Comparator.<ContactInfo, Boolean>comparing(contact -> contact.sortKey(sorting).isEmpty()).thenComparing(order);
        }
        // Reversing the whole chain also moves the empty-key contacts to the front.
        return (sorting & SORT_DESCENDING) != 0 ? order.reversed() : order;
    }

    /** The name part the sort flags order by, the whole name where that part is empty. */
    public String sortKey(int sorting) {
        String key;
        if ((sorting & SORT_BY_FIRST_NAME) != 0) {
            key = firstName;
        } else if ((sorting & SORT_BY_MIDDLE_NAME) != 0) {
            key = middleName;
        } else if ((sorting & SORT_BY_SURNAME) != 0) {
            key = surname;
        } else {
            key = getName();
        }
        // An empty chosen part falls back to the full shown name, so with surname order a contact
        // that has only a nickname sorts by that nickname.
        return key.isEmpty() ? getName() : key;
    }

    /** Contacts sort by their shown names, case aside. */
    @Override
    public int compareTo(ContactInfo other) {
        // Compares shown names case-insensitively without stripping accents, unlike comparator,
        // which normalizes them.
        return getDisplayName().compareToIgnoreCase(other.getDisplayName());
    }
}
