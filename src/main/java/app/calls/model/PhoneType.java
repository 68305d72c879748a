/*
 * Pairs a raw integer phone type with its display label, compared and hashed by both.
 */
package app.calls.model;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneType {
    public final int rawType;
    public final String label;

    /**
     * The label comes first in the parameters and is not null-checked here; hashCode calls
     * label.hashCode(), while equals accepts a null label.
     */
    public PhoneType(String label, int rawType) {
        this.rawType = rawType;
        this.label = label;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneType)) {
            return false;
        }
        PhoneType phoneType = (PhoneType) obj;
        if (this.rawType != phoneType.rawType) {
            return false;
        }
        return Intrinsics.areEqual(this.label, phoneType.label);
    }

    public final int hashCode() {
        return this.label.hashCode() + (Integer.hashCode(this.rawType) * 31);
    }

    public final String toString() {
        // Prints under the name PhoneTypeUi rather than the class name.
        return "PhoneTypeUi(rawType=" + this.rawType + ", label=" + this.label + ")";
    }
}
