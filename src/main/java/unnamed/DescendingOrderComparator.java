package unnamed;

import java.util.Comparator;

public final class DescendingOrderComparator implements Comparator
{
    public static final DescendingOrderComparator INSTANCE;
    
    @Override
    public final int compare(final Object o, final Object o2) {
        return ((RankedFormat)o2).score - ((RankedFormat)o).score;
    }
    
    static {
        INSTANCE = new DescendingOrderComparator();
    }
}
