/*
 * Immutable value holding the outcome of a filter lookup for a call: a success flag, label and
 * status text, a normalized number, three integer counts, a source, an API version and an error
 * text. equals, hashCode and toString cover all ten fields, so two results with the same contents
 * compare and hash equal.
 */
package app.calls;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CallFilterResult {

    public final boolean ok;
    public final String label;
    public final String status;
    public final String normalizedNumber;
    public final int iResultPositive;
    public final int iResultNegative;
    public final int iResultNeutral;
    public final String source;
    public final int apiVersion;
    public final String error;

    public CallFilterResult(boolean ok, String label, String status, String normalizedNumber, int iResultPositive, int iResultNegative, int iResultNeutral, String source, int apiVersion, String error) {
        this.ok = ok;
        this.label = label;
        this.status = status;
        this.normalizedNumber = normalizedNumber;
        this.iResultPositive = iResultPositive;
        this.iResultNegative = iResultNegative;
        this.iResultNeutral = iResultNeutral;
        this.source = source;
        this.apiVersion = apiVersion;
        this.error = error;
    }

    /**
     * Compares field by field; Intrinsics.areEqual treats two null strings as equal, so a null
     * label, status, number, source or error never throws here.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallFilterResult)) {
            return false;
        }
        CallFilterResult callFilterResult = (CallFilterResult) obj;
        if (this.ok != callFilterResult.ok) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, callFilterResult.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, callFilterResult.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.normalizedNumber, callFilterResult.normalizedNumber)) {
            return false;
        }
        if (this.iResultPositive != callFilterResult.iResultPositive) {
            return false;
        }
        if (this.iResultNegative != callFilterResult.iResultNegative) {
            return false;
        }
        if (this.iResultNeutral != callFilterResult.iResultNeutral) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, callFilterResult.source)) {
            return false;
        }
        if (this.apiVersion != callFilterResult.apiVersion) {
            return false;
        }
        return Intrinsics.areEqual(this.error, callFilterResult.error);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Objects.hash boxes and hashes the first nine fields, then the result is multiplied by 31
        // and the error's hash is added. For example, with error null the hash is just
        // Objects.hash(...) * 31, and any non-null error adds its String hash on top.
        int hashInt = Objects.hash(this.ok, this.label, this.status, this.normalizedNumber, this.iResultPositive, this.iResultNegative, this.iResultNeutral, this.source, this.apiVersion) * 31;
        String str = this.error;
        // A null error contributes 0, which matches equals treating two null errors as equal.
        return hashInt + (str == null ? 0 : str.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CallFilterResult(ok=");
        sb.append(this.ok);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", status=");
        sb.append(this.status).append(", normalizedNumber=").append(this.normalizedNumber).append(", iResultPositive=");
        sb.append(this.iResultPositive);
        sb.append(", iResultNegative=");
        sb.append(this.iResultNegative);
        sb.append(", iResultNeutral=");
        sb.append(this.iResultNeutral);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", apiVersion=");
        sb.append(this.apiVersion);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
