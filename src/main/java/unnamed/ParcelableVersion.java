package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableVersion extends SafeParcelableBase {
    public final int majorVersion;
    public final int minorVersion;
    public final String title;
    public final String description;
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
        this(1, 1, minorVersion - 1, title, description);
    }

    public static final Parcelable.Creator<ParcelableVersion> CREATOR = new ParcelableVersionCreator();

    /**
     * Field ids 1 to 5 identify each value in the parcel, so they must not be renumbered.
     * patchVersion is id 5 even though it is the third constructor argument.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Every field must be written between beginObjectHeader and finishObjectHeader, which
        // closes the object using the returned position.
        int headerStart = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, this.majorVersion);
        ParcelWriter.writeInt(dest, 2, this.minorVersion);
        ParcelWriter.writeString(dest, 3, this.title, false);
        ParcelWriter.writeString(dest, 4, this.description, false);
        ParcelWriter.writeInt(dest, 5, this.patchVersion);
        ParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
