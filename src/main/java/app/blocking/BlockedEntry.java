/*
 * One blocked number, with every field computed in the constructor and fixed after.
 */
package app.blocking;

import app.contacts.PhoneNumberUtils2;

/**
 * A number in the phone's blocked numbers: its row id, the number as it was stored (a pattern
 * where it holds * or ?), and its E.164 form where the phone keeps one.
 */
public final class BlockedEntry {
    public final int id;
    public final String original;
    public final String e164;
    /** The stored number's digits, as numbers are compared. */
    public final String normalized;

    public BlockedEntry(int id, String original, String e164) {
        this.id = id;
        this.original = original;
        // A missing E.164 form becomes the empty string, so readers never meet null here.
        this.e164 = e164 == null ? "" : e164;
        // Derived from original rather than e164, so it exists even when the phone keeps no E.164
        // form.
        this.normalized = PhoneNumberUtils2.normalizeNumber(original, true);
    }
}
