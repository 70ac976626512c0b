/*
 * Parcelable base holding an immutable string id; subclasses write the parcel and provide its
 * creator.
 */
package unnamed;

import android.os.Parcelable;

public abstract class IdEntry implements Parcelable {
    public final String id;

    public IdEntry(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
