/*
 * Rebuilds a PayloadParcel from a SafeParcel-format parcel, reading fields by id until the
 * object's end; any missing field keeps 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads what PayloadParcel.writeToParcel writes, field by field id.
 */
public final class PayloadParcelCreator implements Parcelable.Creator<PayloadParcel> {
    @Override
    public PayloadParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        byte[] payload = null;
        int payloadType = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                // When field 2 is absent, the payload passed to the constructor is null.
                case 2: payload = SafeParcelReader.createByteArray(parcel, header); break;
                case 3: payloadType = SafeParcelReader.readInt(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // ensureAtEnd throws when the read position is not exactly at end, which means the parcel
        // is corrupt or mismatched.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PayloadParcel(versionCode, payload, payloadType);
    }

    @Override
    public PayloadParcel[] newArray(int size) {
        return new PayloadParcel[size];
    }
}
