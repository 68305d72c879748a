/*
 * Selectable phone-number entry for a contact: an id, a name, a PhoneNumber, a PhoneType and a
 * mutable selected flag, all of which take part in equals and hashCode.
 */
package app.calls.model;

import kotlin.jvm.internal.Intrinsics;

import cz.telvolin.base.models.PhoneNumber;


public final class NumberItem extends ListItem {
    public final int contactId;
    public final String contactName;
    public final PhoneNumber phone;
    public final PhoneType type;
    /**
     * This is the only mutable field, and equals and hashCode read it, so toggling it changes the
     * item's hash and equality.
     */
    public boolean selected;

    /**
     * Only contactName is null-checked, but hashCode calls phone.hashCode() and type.hashCode()
     * directly, so both need to be non-null by then.
     */
    public NumberItem(int contactId, String contactName, PhoneNumber phoneNumber, PhoneType phoneType, boolean selected) {
        Intrinsics.checkNotNullParameter(contactName, "contactName");
        this.contactId = contactId;
        this.contactName = contactName;
        this.phone = phoneNumber;
        this.type = phoneType;
        this.selected = selected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumberItem)) {
            return false;
        }
        NumberItem numberItem = (NumberItem) obj;
        return this.contactId == numberItem.contactId && Intrinsics.areEqual(this.contactName, numberItem.contactName) && Intrinsics.areEqual(this.phone, numberItem.phone) && Intrinsics.areEqual(this.type, numberItem.type) && this.selected == numberItem.selected;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.selected) + ((this.type.hashCode() + ((this.phone.hashCode() + (Integer.hashCode(this.contactId) * 31 + this.contactName.hashCode()) * 31) * 31)) * 31);
    }

    public final String toString() {
        // The flag is printed under the label isSelected.
        boolean selected = this.selected;
        return "Number(contactId=" + this.contactId + ", contactName=" + this.contactName + ", phone=" + this.phone + ", type=" + this.type + ", isSelected=" + selected
                + ")";
    }
}
