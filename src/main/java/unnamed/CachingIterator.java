/*
 * Iterates a CachedSequence by first replaying elements already in the sequence's shared cache,
 * then pulling more from its source iterator and appending them to that cache. Several iterators
 * over one sequence therefore see the same elements in the same order.
 */
package unnamed;

import java.util.Iterator;

public final class CachingIterator implements Iterator {
    public final CachedSequence sequence;
    public int index;

    public CachingIterator(CachedSequence sequence) {
        this.sequence = sequence;
        this.index = 0;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.sequence.cache.size() || this.sequence.iterator.hasNext();
    }

    @Override
    public Object next() {
        if (this.index < this.sequence.cache.size()) {
            Object element = this.sequence.cache.get(this.index);
            this.index++;
            return element;
        }

        // Pull the next element from the source into the cache, then serve it from there.
        CachedSequence pending = this.sequence;
        pending.cache.add(pending.iterator.next());
        // After the add, index is below the cache size, so this call takes the cached branch and
        // returns the new element.
        return next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
