/*
 * Holds one postal address of a contact in immutable fields.
 */
package model;

/** A contact's postal address, in StructuredPostal's parts. */
public final class ContactEntry {
    public final String formatted;
    /**
     * A StructuredPostal type constant; label names the address when the type is custom.
     */
    public final int type;
    public final String label;
    public final String country;
    public final String region;
    public final String locality;
    public final String postalCode;
    public final String poBox;
    public final String street;
    public final String extended;

    public ContactEntry(String formatted, int type, String label, String country, String region, String locality,
                        String postalCode, String poBox, String street, String extended) {
        // Values are stored as given, and nulls are not replaced.
        this.formatted = formatted;
        this.type = type;
        this.label = label;
        this.country = country;
        this.region = region;
        this.locality = locality;
        this.postalCode = postalCode;
        this.poBox = poBox;
        this.street = street;
        this.extended = extended;
    }
}
