/*
 * A call-log result that carries how many records were imported and how many failed, with value
 * equality over both counts.
 */
package app.calls;

public final class ImportSuccess extends CallLogResult {
    public final int failed;
    public final int imported;

    public ImportSuccess(int imported, int failed) {
        this.imported = imported;
        this.failed = failed;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportSuccess)) {
            return false;
        }
        ImportSuccess importSuccess = (ImportSuccess) obj;
        return this.imported == importSuccess.imported && this.failed == importSuccess.failed;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is imported * 31 + failed. For
        // example, 2 imported and 1 failed gives 63.
        return Integer.hashCode(this.failed) + (Integer.hashCode(this.imported) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Success(imported=" + this.imported + ", failed=" + this.failed + ")";
    }
}
