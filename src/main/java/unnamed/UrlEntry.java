/*
 * Parcelable entry pairing an inherited id with a label and a URL. Equality and hashing use all
 * three fields, and toString shows only the id and URL.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class UrlEntry extends IdEntry {
    public static final Parcelable.Creator<UrlEntry> CREATOR = new UrlEntryCreator();

    public final String label;
    public final String url;

    public UrlEntry(String id, String label, String url) {
        super(id);
        this.label = label;
        this.url = url;
    }

    /**
     * Reads fields in the order writeToParcel writes them: id, label, url. Changing either order
     * corrupts unparcelled entries.
     */
    public UrlEntry(Parcel in) {
        super(in.readString());
        label = in.readString();
        url = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UrlEntry other = (UrlEntry) obj;
        // id is dereferenced here and must be non-null, while label and url may be null on either
        // side.
        return id.equals(other.id) && Objects.equals(label, other.label)
                && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, with a null label or url contributing 0, so equal
        // entries get equal hashes.
        int result = 17;
        result = 31 * result + id.hashCode();
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return id + ": url=" + url;
    }

    // Parcelable implementation.

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(url);
    }
}
