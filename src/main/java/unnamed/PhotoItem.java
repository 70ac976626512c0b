/*
 * Parcelable, serializable photo record holding a priority, a preview entry and a photo entry,
 * ordered by priority and compared by value. loadInto drives display: it loads the photo's URI
 * through Picasso, and on failure LoadCallback falls back to the link's request and
 * FallbackListener then falls back to the placeholder. writeToParcel and the Parcel constructor,
 * which CREATOR uses, must keep the same field order.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.Serializable;
import java.util.Objects;

public class PhotoItem implements Parcelable, Serializable, Comparable {
  /**
   * The Android framework uses this to rebuild items from a Parcel; newArray returns an array
   * whose slots are all null.
   */
  public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
      @Override
      public PhotoItem createFromParcel(Parcel source) {
        return new PhotoItem(source);
      }
      
      @Override
      public PhotoItem[] newArray(int size) {
        return new PhotoItem[size];
      }
    };
  
  public final StorageEntry photo;
  
  public final int priority;
  
  public final StorageEntry preview;
  
  /**
   * Sorts by ascending priority: priority 2 against 5 gives -3, so the lower number comes first.
   */
  public int compareByPriority(PhotoItem other) {
    return this.priority - other.priority;
  }
  
  @Override
  public int compareTo(Object other) {
    // A non-PhotoItem argument throws ClassCastException.
    return compareByPriority((PhotoItem)other);
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public boolean equals(Object other) {
    boolean equal = true;
    if (this == other)
      return true; 
    if (other == null || getClass() != other.getClass())
      return false; 
    // Priority and both entries decide equality, which matches the three fields hashed in
    // hashCode.
    if (this.priority != ((PhotoItem)other).priority || 
      !Objects.equals(this.preview, ((PhotoItem)other).preview) || !Objects.equals(this.photo, ((PhotoItem)other).photo))
      equal = false; 
    return equal;
  }
  
  @Override
  public int hashCode() {
    return Objects.hash(new Object[] { Integer.valueOf(this.priority), this.preview, this.photo });
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order priority, preview, photo must stay in step with the Parcel constructor's reads.
    dest.writeInt(this.priority);
    dest.writeParcelable(this.preview, flags);
    dest.writeParcelable(this.photo, flags);
  }
  
  public void loadInto(ImageView imageView, ImageLink link, int placeholderRes, Context context) {
    // When the view already shows a drawable and there is no network, nothing is requested and the
    // current image stays.
    if (imageView.getDrawable() != null && !TutorialVideoHelper.isNetworkAvailable(imageView.getContext()))
      return; 
    // A null context falls back to the view's own context.
    if (context == null)
      context = imageView.getContext(); 
    if (this.photo != null) {
      RequestCreator request = Picasso.get().load(this.photo.getUri());
      if (!TutorialVideoHelper.isNetworkAvailable(context)) {
        // OFFLINE makes Picasso skip the network and use only its caches, so a cache miss fails
        // straight into LoadCallback's fallback.
        request.networkPolicy(NetworkPolicy.OFFLINE);
      } 
      request.into(imageView, new LoadCallback(this, link, context, imageView, placeholderRes));
    } else if (link != null) {
      // Without a photo, the link's request is used directly, still with LoadCallback so that a
      // failure reaches the placeholder.
      link.buildRequest(context, false).into(imageView, new LoadCallback(this, link, context, imageView, placeholderRes));
    } else {
      // With no source at all the placeholder is set at once; a null drawable clears the view.
      imageView.setImageDrawable(ContextCompat.getDrawable(context, placeholderRes));
    } 
  }
  
  public PhotoItem(Parcel source) {
    // Reads in the same order writeToParcel wrote, using StorageEntry's class loader for both
    // entries.
    this(source.readInt(), (StorageEntry)source.readParcelable(StorageEntry.class.getClassLoader()), (StorageEntry)source.readParcelable(StorageEntry.class.getClassLoader()));
  }
  
  public PhotoItem(int priority, StorageEntry preview, StorageEntry photo) {
    this.priority = priority;
    this.preview = preview;
    this.photo = photo;
  }
}
