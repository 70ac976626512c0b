/*
 * Rebuilds an Item from a SafeParcel-encoded Parcel. It reads the object header to find where the
 * object ends, then loops over tagged fields up to that position, fills four locals by field id
 * and passes them to the Item constructor. Fields missing from the parcel keep their defaults:
 * false, null, 0 and 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ItemParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        String name = null;
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                first = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                second = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Reading must stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Item(enabled, name, first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Item[size];
    }
}
