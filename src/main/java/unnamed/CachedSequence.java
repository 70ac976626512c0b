package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The elements read from iterator so far, kept in cache so that they can be read again.
 */
public final class CachedSequence {
    public final List cache = new ArrayList();
    public final Iterator iterator;

    public CachedSequence(Iterator iterator) {
        this.iterator = iterator;
    }
}
