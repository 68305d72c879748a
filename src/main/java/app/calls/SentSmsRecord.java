/*
 * Value record of a sent SMS: the phone number, the message text and a timestamp, with equality
 * over all three.
 */
package app.calls;

public final class SentSmsRecord {
    public final String message;
    public final String phoneNumber;
    public final long timestamp;

    public SentSmsRecord(long timestamp, String phoneNumber, String message) {
        // Only the message is null-checked here. The phone number is stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        this.phoneNumber = phoneNumber;
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SentSmsRecord)) {
            return false;
        }
        SentSmsRecord sentSmsRecord = (SentSmsRecord) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumber, sentSmsRecord.phoneNumber) && kotlin.jvm.internal.Intrinsics.areEqual(this.message, sentSmsRecord.message) && this.timestamp == sentSmsRecord.timestamp;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is (phoneNumber hash * 31 + message hash) * 31 + Long.hashCode(timestamp).
        // Long.hashCode folds the high 32 bits into the low ones with XOR.
        return Long.hashCode(this.timestamp) + (this.phoneNumber.hashCode() * 31 + this.message.hashCode()) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SentSmsRecord(phoneNumber=" + this.phoneNumber + ", message=" + this.message + ", timestamp=" + this.timestamp + ")";
    }
}
