/*
 * A call-log result with no data that reports a denied WRITE_CALL_LOG permission. All its
 * instances are equal.
 */
package app.calls;

public final class WriteCallLogDenied extends CallLogResult {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof WriteCallLogDenied);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Every instance is equal to every other, so one fixed hash keeps hashing consistent with
        // equals.
        return -1700355473;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Error(message=WRITE_CALL_LOG permission denied)";
    }
}
