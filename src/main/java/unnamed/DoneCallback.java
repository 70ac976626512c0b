/*
 * Binder-style interface with a single no-argument completion callback.
 */
package unnamed;

import android.os.IInterface;

public interface DoneCallback extends IInterface {
    void onDone();
}
