/*
 * Walks positions 0 to size-1 in both directions, leaving only element lookup to subclasses
 * through get. The cursor sits between elements: next reads at index then advances, and previous
 * steps back then reads, so next followed by previous returns the same element twice.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class AbstractIndexedIterator extends ReadOnlyListIterator {
    public final int size;
    public int index;

    public AbstractIndexedIterator(int size, int start) {
        // A start equal to size is allowed and places the cursor after the last element.
        if (start < 0 || start > size) {
            throw new IndexOutOfBoundsException("index: " + start + ", size: " + size);
        }
        this.size = size;
        this.index = start;
    }

    public abstract Object get(int position);

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return get(index++);
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return get(--index);
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }
}
