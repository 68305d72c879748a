/*
 * Header entry in the ListItem list carrying a contact id and name, with equality and hashing over
 * both; ListItem.sortKey throws for it.
 */
package app.calls.model;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem extends ListItem {
    public final int contactId;
    public final String contactName;

    /**
     * The name comes before the id, the reverse of the field order; only the name is null-checked,
     * and hashCode relies on that.
     */
    public HeaderItem(String contactName, int contactId) {
        Intrinsics.checkNotNullParameter(contactName, "contactName");
        this.contactId = contactId;
        this.contactName = contactName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        HeaderItem headerItem = (HeaderItem) obj;
        return this.contactId == headerItem.contactId && Intrinsics.areEqual(this.contactName, headerItem.contactName);
    }

    public final int hashCode() {
        return this.contactName.hashCode() + (Integer.hashCode(this.contactId) * 31);
    }

    public final String toString() {
        return "Header(contactId=" + this.contactId + ", contactName=" + this.contactName + ")";
    }
}
