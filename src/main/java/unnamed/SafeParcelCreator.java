/*
 * Rebuilds ParcelOptions from a safe-parcel encoded Parcel. It validates the object header to find
 * where the object ends, then reads field headers and dispatches on field id. Ids 1, 4 and 5 are
 * stored as ints, ids 2 and 3 as booleans, and any other id is skipped. Fields absent from the
 * parcel keep their defaults of 0 or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;
        int firstValue = 0;
        int secondValue = 0;
        int thirdValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                secondValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                thirdValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object end found by the header check.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field id order, 1 through 5.
        return new ParcelOptions(firstValue, firstFlag, secondFlag, secondValue, thirdValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // Lets the platform create typed arrays when unparcelling lists of ParcelOptions.
        return new ParcelOptions[size];
    }
}
