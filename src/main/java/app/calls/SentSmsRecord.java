package app.calls;

/**
 * Value type for one sent message; equality covers number, message and timestamp.
 */
public final class SentSmsRecord {
    public final String message;
    public final String phoneNumber;
    public final long timestamp;

    public SentSmsRecord(long timestamp, String phoneNumber, String message) {
        m7.i.f(message, "message");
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
        return m7.i.a(this.phoneNumber, sentSmsRecord.phoneNumber) && m7.i.a(this.message, sentSmsRecord.message) && this.timestamp == sentSmsRecord.timestamp;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash combines number, message and timestamp in that order, each step multiplying by
        // 31.
        return Long.hashCode(this.timestamp) + a0.i.e(this.message, this.phoneNumber.hashCode() * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SentSmsRecord(phoneNumber=" + this.phoneNumber + ", message=" + this.message + ", timestamp=" + this.timestamp + ")";
    }
}
