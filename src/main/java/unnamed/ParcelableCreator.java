/*
 * Parcelable creator that rebuilds ParcelableData from a parcel and makes typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Passes null as the second constructor argument.
        return new ParcelableData(parcel, null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableData[i];
    }
}
