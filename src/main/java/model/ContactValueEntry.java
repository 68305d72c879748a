/*
 * Mutable event holder; value starts empty and type starts at zero until code sets them.
 */
package model;

/** A contact's event: its date ("yyyy-MM-dd", or "--MM-dd" without a year) and Android's type. */
public final class ContactValueEntry {
    public String value = "";
    public int type;
}
