/*
 * Abstract base whose add, set and remove are final and always throw
 * UnsupportedOperationException; subclasses supply only the navigation methods of ListIterator.
 */
package unnamed;

import java.util.ListIterator;

/**
 * A list iterator that cannot change its list.
 */
public abstract class ReadOnlyListIterator implements ListIterator {
    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
