/*
 * Holds one messenger handle of a contact.
 */
package model;

/** A contact's messenger handle: Android's IM protocol (-1 for a messenger app), the handle, and the protocol or app name. */
public final class ContactSocialEntry {
    public final int type;
    public final String value;
    public final String label;

    /**
     * All three values are stored as given, with no checks.
     */
    public ContactSocialEntry(int type, String value, String label) {
        this.type = type;
        this.value = value;
        this.label = label;
    }
}
