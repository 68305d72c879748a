/*
 * Value object for one SIM account: subscription and index ids, a telecom PhoneAccountHandle, a
 * label, a number, a color, a type and a country ISO code. equals checks all eight fields in
 * declaration order and returns false at the first mismatch, and hashCode folds the same eight.
 */
package app.calls.model;

import android.telecom.PhoneAccountHandle;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SimAccount {
    public final int subscriptionId;
    public final int indexId;
    public final PhoneAccountHandle handle;
    public final String label;
    public final String phoneNumber;
    public final int color;
    public final int type;
    public final String countryIso;

    /**
     * Only label is null-checked; handle, phoneNumber and countryIso may arrive null.
     */
    public SimAccount(int subscriptionId, int indexId, PhoneAccountHandle phoneAccountHandle, String label, String phoneNumber, int color, int type, String countryIso) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.subscriptionId = subscriptionId;
        this.indexId = indexId;
        this.handle = phoneAccountHandle;
        this.label = label;
        this.phoneNumber = phoneNumber;
        this.color = color;
        this.type = type;
        this.countryIso = countryIso;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimAccount)) {
            return false;
        }
        SimAccount simAccount = (SimAccount) obj;
        if (this.subscriptionId != simAccount.subscriptionId) {
            return false;
        }
        if (this.indexId != simAccount.indexId) {
            return false;
        }
        // areEqual lets handle, phoneNumber and countryIso be null on both sides here, unlike
        // hashCode.
        if (!Intrinsics.areEqual(this.handle, simAccount.handle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, simAccount.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, simAccount.phoneNumber)) {
            return false;
        }
        if (this.color != simAccount.color) {
            return false;
        }
        if (this.type != simAccount.type) {
            return false;
        }
        return Intrinsics.areEqual(this.countryIso, simAccount.countryIso);
    }

    public final int hashCode() {
        // Folds the fields in declaration order as h*31 + next, then multiplies by 31 and adds the
        // countryIso hash. Integer.hashCode returns the int itself, so subscriptionId 1 and
        // indexId 0 start at 31. handle and countryIso are dereferenced directly, so they must be
        // non-null here, while phoneNumber goes through the null-safe Objects.hashCode.
        return this.countryIso.hashCode() + ((((((Integer.hashCode(this.subscriptionId) * 31 + this.indexId) * 31 + this.handle.hashCode()) * 31 + this.label.hashCode()) * 31 + Objects.hashCode(this.phoneNumber)) * 31 + this.color) * 31 + this.type) * 31;
    }

    public final String toString() {
        // The labels indexid and countryISO differ in case from the field names.
        StringBuilder sb = new StringBuilder("SIMAccount(subscriptionId=").append(this.subscriptionId).append(", indexid=").append(this.indexId).append(", handle=");
        sb.append(this.handle);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", countryISO=");
        sb.append(this.countryIso);
        sb.append(")");
        return sb.toString();
    }
}
