/*
 * Iterates the owner's items list through a wrapped ListIterator and reports structural changes
 * back to the owner. Each operation except remove first calls owner.refresh, then throws
 * ConcurrentModificationException if the owner's items now refer to a different list than the one
 * captured at construction. add calls onFirstElementAdded only when the owner was empty
 * beforehand, and remove calls onElementRemoved after each removal.
 */
package app.geo;

import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.ListIterator;

/* List iterator that tells its owner about additions and removals */
public final class ObservableListIterator implements ListIterator {

    public final ObservableList owner;
    public final List list;
    public final ListIterator delegate;

    public ObservableListIterator(ObservableList owner) {
        this.owner = owner;
        this.list = owner.items;
        this.delegate = list.listIterator();
    }

    public ObservableListIterator(ObservableList owner, int index) {
        this.owner = owner;
        this.list = owner.items;
        this.delegate = list.listIterator(index);
    }

    public final void checkForComodification() { // throws if the owner's backing list was replaced
        this.owner.refresh();

        // The check compares identity: a new list with equal contents still counts as a
        // replacement.
        if (this.owner.items != this.list) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final void add(Object element) {
        // Emptiness is read before the insertion, because after add the owner can no longer be
        // empty.
        boolean wasEmpty = this.owner.isEmpty();
        this.checkForComodification();
        this.delegate.add(element);
        if (wasEmpty) {
            this.owner.onFirstElementAdded();
        }
    }

    @Override
    public final boolean hasNext() {
        this.checkForComodification();
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        this.checkForComodification();
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        this.checkForComodification();
        return this.delegate.next();
    }

    @Override
    public final int nextIndex() {
        this.checkForComodification();
        return this.delegate.nextIndex();
    }

    @Override
    public final Object previous() {
        this.checkForComodification();
        return this.delegate.previous();
    }

    @Override
    public final int previousIndex() {
        this.checkForComodification();
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        // The owner is notified after each removal, whatever size remains.
        this.delegate.remove();
        this.owner.onElementRemoved();
    }

    @Override
    public final void set(Object object) {
        this.checkForComodification();
        this.delegate.set(object);
    }
}
