/*
 * Immutable parcelable value holding major, minor and patch numbers plus a title and a
 * description. It is written with SafeParcelWriter field ids, and ParcelableVersionCreator is
 * exposed as its CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableVersion extends AbstractSafeParcelable {
    public final int majorVersion;
    public final int minorVersion;
    public final String title;
    public final String description;
    /**
     * Declared last but written as field 5; the four-argument constructor sets it to 0.
     */
    public final int patchVersion;

    public ParcelableVersion(int majorVersion,
                             int minorVersion,
                             int patchVersion,
                             String title,
                             String description) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.title = title;
        this.description = description;
        this.patchVersion = patchVersion;
    }

    public ParcelableVersion(int majorVersion,
                             int minorVersion,
                             String title,
                             String description) {
        this(majorVersion, minorVersion, 0, title, description);
    }

    public static final Parcelable.Creator<ParcelableVersion> CREATOR = new ParcelableVersionCreator();

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        // Each value is tagged with its field id, so changing an id changes how the parcel is laid
        // out for readers.
        SafeParcelWriter.writeInt(dest, 1, this.majorVersion);
        SafeParcelWriter.writeInt(dest, 2, this.minorVersion);
        // With false, a null title or description is left out of the parcel instead of being
        // written as a null marker.
        SafeParcelWriter.writeString(dest, 3, this.title, false);
        SafeParcelWriter.writeString(dest, 4, this.description, false);
        SafeParcelWriter.writeInt(dest, 5, this.patchVersion);
        // Fills in the header begun above with the object's total length, measured from
        // headerStart.
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
