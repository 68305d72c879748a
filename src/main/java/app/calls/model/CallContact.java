package app.calls.model;

import checks.Checks;

import com.bumptech.glide.ViewUtils;

import util.DataClassSupport;

/**
 * Call-party details. equals, hashCode and toString cover all seven fields, so a new field must be
 * added to all three.
 */
public final class CallContact {
    public final long contactId;
    public final String name;
    public final String photoUri;
    public final String number;
    public final String numberLabel;
    public final int presentation;
    public final String source;

    /**
     * name, photoUri, number and source are checked non-null. numberLabel is the only string left
     * unchecked and may arrive as null.
     */
    public CallContact(long contactId, String name, String photoUri, String number, String numberLabel, int presentation, String source) {
        Checks.requireParam(name, "name");
        Checks.requireParam(photoUri, "photoUri");
        Checks.requireParam(number, "number");
        Checks.requireParam(source, "source");
        this.contactId = contactId;
        this.name = name;
        this.photoUri = photoUri;
        this.number = number;
        this.numberLabel = numberLabel;
        this.presentation = presentation;
        this.source = source;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallContact)) {
            return false;
        }
        CallContact callContact = (CallContact) obj;
        if (this.contactId != callContact.contactId) {
            return false;
        }
        if (!Checks.areEqual(this.name, callContact.name)) {
            return false;
        }
        if (!Checks.areEqual(this.photoUri, callContact.photoUri)) {
            return false;
        }
        if (!Checks.areEqual(this.number, callContact.number)) {
            return false;
        }
        if (!Checks.areEqual(this.numberLabel, callContact.numberLabel)) {
            return false;
        }
        if (this.presentation != callContact.presentation) {
            return false;
        }
        return Checks.areEqual(this.source, callContact.source);
    }

    public final int hashCode() {
        // Calls source.hashCode() directly, relying on the constructor's non-null check. The other
        // fields are folded in with the usual 31 multiplier.
        return this.source.hashCode() + DataClassSupport.hashAddInt(this.presentation, DataClassSupport.hashAdd(this.numberLabel, DataClassSupport.hashAdd(this.number, DataClassSupport.hashAdd(this.photoUri, DataClassSupport.hashAdd(this.name, Long.hashCode(this.contactId) * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CallContact(id=");
        sb.append(this.contactId);
        sb.append(", name=");
        sb.append(this.name);
        ViewUtils.appendAll(sb, ", photoUri=", this.photoUri, ", number=", this.number);
        sb.append(", numberLabel=");
        sb.append(this.numberLabel);
        sb.append(", presentation=");
        sb.append(this.presentation);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(")");
        return sb.toString();
    }
}
