/*
 * Passes iteration through to another iterator, but hands out each entry wrapped in
 * UnmodifiableEntry, whose list value is read-only and whose setValue throws; remove throws as
 * well.
 */
package app.geo;

import java.util.Iterator;
import java.util.Map;

/* Iterator that wraps each map entry read-only */
public final class UnmodifiableEntryIterator implements Iterator {

    public final Iterator delegate;

    public UnmodifiableEntryIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return new UnmodifiableEntry((Map.Entry) this.delegate.next());
    }

    @Override // throws upon its call
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
