/*
 * Immutable holder of one typed contact value; all three fields are set once in the constructor
 * and never change.
 */
package model;

/** A contact's email (or other typed value): Android's type, the value and a custom label. */
public final class ContactTypedValue {
    public final int type;
    public final String value;
    public final String label;

    public ContactTypedValue(int type, String value, String label) {
        this.type = type;
        this.value = value;
        this.label = label;
    }
}
