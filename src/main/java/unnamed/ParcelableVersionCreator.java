/*
 * Rebuilds a ParcelableVersion from a SafeParcel-format parcel, where fields may arrive in any
 * order, each tagged by its id, and any absent field keeps its default of 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads what ParcelableVersion.writeToParcel writes, field by field id.
 */
public final class ParcelableVersionCreator implements Parcelable.Creator<ParcelableVersion> {
    @Override
    public ParcelableVersion createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object header and returns the position where this
        // object's data ends, so the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int majorVersion = 0;
        int minorVersion = 0;
        String title = null;
        String description = null;
        int patchVersion = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: majorVersion = SafeParcelReader.readInt(parcel, header); break;
                case 2: minorVersion = SafeParcelReader.readInt(parcel, header); break;
                case 3: title = SafeParcelReader.createString(parcel, header); break;
                case 4: description = SafeParcelReader.createString(parcel, header); break;
                case 5: patchVersion = SafeParcelReader.readInt(parcel, header); break;
                // An unknown id is skipped by its encoded size, so a parcel with extra fields
                // still reads.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 5 is passed third because the constructor takes major, minor, patch, title,
        // description rather than field-id order.
        return new ParcelableVersion(majorVersion, minorVersion, patchVersion, title, description);
    }

    @Override
    public ParcelableVersion[] newArray(int size) {
        return new ParcelableVersion[size];
    }
}
