/*
 * Supplies a count read from CountSource, cast to int and returned boxed as an Integer.
 */
package unnamed;

import java.util.List;

public final class CountSupplier implements ValueSupplier {
    public static final CountSupplier INSTANCE = new CountSupplier();

    @Override
    public final Object count() {
        List list = FlagLists.ENTRIES;
        return Integer.valueOf((int) CountSource.readCount());
    }
}
