/*
 * Stateless singleton ValueSupplier whose get delegates each call to ValueFactory.create.
 */
package unnamed;

import java.util.List;

public final class DefaultSupplier implements ValueSupplier {
    public static final DefaultSupplier instance = new DefaultSupplier();

    @Override // unnamed.ValueSupplier
    public final Object get() {
        List list = ValueDefaults.values;
        return ValueFactory.create();
    }
}
