/*
 * Rebuilds a ParcelableResult from a SafeParcel-encoded Parcel. After the object header gives the
 * end position, it reads two strings and two nested parcelables by field id until it reaches that
 * position, then checks it stopped exactly at the end. Fields that never appear stay null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        AdResultData adResultData = null;
        AdRequestData adRequestData = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                str2 = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                // Nested objects are read through their own CREATOR, which consumes their bytes
                // within this field.
                adResultData = (AdResultData) SafeParcelReader.createParcelable(parcel, header, AdResultData.CREATOR);
            } else if (fieldId != 4) {
                // Unknown ids are skipped rather than rejected; a repeated id replaces the earlier
                // value.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                adRequestData = (AdRequestData) SafeParcelReader.createParcelable(parcel, header, AdRequestData.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableResult(str, str2, adResultData, adRequestData);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableResult[i];
    }
}
