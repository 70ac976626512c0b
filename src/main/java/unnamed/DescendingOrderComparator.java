/*
 * Orders RankedFormat objects by score from highest to lowest, through one shared instance.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingOrderComparator implements Comparator
{
    public static final DescendingOrderComparator INSTANCE;
    
    @Override
    public final int compare(final Object first, final Object second) {
        // Example: scores 3 and 7 give 7 - 3 = 4, so the 7 sorts first.
        return ((RankedFormat)second).score - ((RankedFormat)first).score;
    }
    
    static {
        INSTANCE = new DescendingOrderComparator();
    }
}
