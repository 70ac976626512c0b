/*
 * Reads a StringFactory's value and returns it; Preconditions.checkNotNull throws
 * NullPointerException if the value is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StringReader implements Factory {
    public static String readString(StringFactory factory) {
        String result = factory.getValue();
        Preconditions.checkNotNull(result);
        return result;
    }
}
