/*
 * Marks a failed import as a CallLogResult that carries no data. Every instance equals every other
 * and all share one hash code, so a result can be compared against any new ImportFailure().
 */
package app.contacts;

import app.calls.CallLogResult;

/** An import that read nothing: the file could not be opened or parsed. */
public final class ImportFailure extends CallLogResult {
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ImportFailure;
    }

    @Override
    public int hashCode() {
        return ImportFailure.class.hashCode();
    }

    @Override
    public String toString() {
        return "Failure";
    }
}
