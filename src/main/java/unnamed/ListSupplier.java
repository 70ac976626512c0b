/*
 * Shared supplier whose get returns whatever SettingsProvider.isReady() gives.
 */
package unnamed;

import java.util.List;

public final class ListSupplier implements Supplier {

    public static final ListSupplier INSTANCE = new ListSupplier();

    @Override
    public final Object get() {
        List list = Constants.EMPTY_LIST;
        return SettingsProvider.isReady();
    }
}
