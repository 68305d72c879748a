/*
 * Immutable contact value holding an id, name, photo URI, number, number label, presentation code
 * and source, compared and hashed by all seven fields.
 */
package app.calls.model;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CallContact {
    public final long contactId;
    public final String name;
    public final String photoUri;
    public final String number;
    public final String numberLabel;
    public final int presentation;
    public final String source;

    /**
     * name, photoUri, number and source must be non-null or the Kotlin check throws; numberLabel
     * may be null, and equals and hashCode both accept that.
     */
    public CallContact(long contactId, String name, String photoUri, String number, String numberLabel, int presentation, String source) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(source, "source");
        this.contactId = contactId;
        this.name = name;
        this.photoUri = photoUri;
        this.number = number;
        this.numberLabel = numberLabel;
        this.presentation = presentation;
        this.source = source;
    }

    /**
     * Returns false at the first differing field; Intrinsics.areEqual treats two nulls as equal,
     * which matters only for numberLabel.
     */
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
        if (!Intrinsics.areEqual(this.name, callContact.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoUri, callContact.photoUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, callContact.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.numberLabel, callContact.numberLabel)) {
            return false;
        }
        if (this.presentation != callContact.presentation) {
            return false;
        }
        return Intrinsics.areEqual(this.source, callContact.source);
    }

    /**
     * Objects.hash covers the same seven fields that equals compares, so equal contacts hash
     * alike; a new field must go into both.
     */
    public final int hashCode() {
        return Objects.hash(this.contactId, this.name, this.photoUri, this.number, this.numberLabel, this.presentation, this.source);
    }

    public final String toString() {
        // contactId is printed under the label id.
        StringBuilder sb = new StringBuilder("CallContact(id=");
        sb.append(this.contactId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", photoUri=").append(this.photoUri).append(", number=").append(this.number);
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
