/*
 * Immutable holder for the four pending intents used for a call: opening the app, accepting,
 * declining and dismissing, with value equality over all four.
 */
package app.calls;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;

public final class CallIntents {

    public final PendingIntent openApp;
    public final PendingIntent accept;
    public final PendingIntent decline;
    public final PendingIntent dismiss;

    public CallIntents(PendingIntent openApp, PendingIntent accept, PendingIntent decline, PendingIntent dismiss) {
        this.openApp = openApp;
        this.accept = accept;
        this.decline = decline;
        this.dismiss = dismiss;
    }

    /**
     * Nulls compare equal through Intrinsics.areEqual, so equals tolerates null fields.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallIntents)) {
            return false;
        }
        CallIntents callIntents = (CallIntents) obj;
        if (!Intrinsics.areEqual(this.openApp, callIntents.openApp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accept, callIntents.accept)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.decline, callIntents.decline)) {
            return false;
        }
        return Intrinsics.areEqual(this.dismiss, callIntents.dismiss);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Unlike equals, this calls hashCode on each intent directly, so all four must be non-null
        // or a NullPointerException is thrown. Fields are folded in the order openApp, accept,
        // decline, dismiss, each step multiplying the running value by 31.
        return this.dismiss.hashCode() + ((this.decline.hashCode() + ((this.accept.hashCode() + (this.openApp.hashCode() * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CallIntents(openApp=" + this.openApp + ", accept=" + this.accept + ", decline=" + this.decline + ", dismiss=" + this.dismiss + ")";
    }
}
