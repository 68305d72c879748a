package app.geo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/* Map entry whose list value is exposed read-only */
public final class UnmodifiableEntry implements Map.Entry {

    public final Map.Entry entry;

    public UnmodifiableEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override // the list is wrapped read-only
    public final Object getValue() {
        // A new read-only view is made on each call. It reflects later changes to the underlying
        // list, and a value that is not a List throws ClassCastException.
        return Collections.unmodifiableList((List) this.entry.getValue());
    }

    @Override
    public final Object setValue(Object val) {
        throw new UnsupportedOperationException();
    }
}
