/*
 * Parcelable type that also accepts a callback binder through setCallback.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableCallback extends Parcelable {
   void setCallback(CallbackBinder callback);
}
