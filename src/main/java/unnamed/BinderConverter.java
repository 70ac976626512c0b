/*
 * Turns an object, cast to IBinder, into an interface through AidlStub.asInterface; non-binder
 * input throws ClassCastException.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConverter implements Converter {

    public static final BinderConverter INSTANCE = new BinderConverter();

    @Override
    public final Object convert(Object obj) {
        return AidlStub.asInterface((IBinder) obj);
    }
}
