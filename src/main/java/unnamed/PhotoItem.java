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
  public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
      @Override
      public PhotoItem createFromParcel(Parcel param1Parcel) {
        return new PhotoItem(param1Parcel);
      }
      
      @Override
      public PhotoItem[] newArray(int param1Int) {
        return new PhotoItem[param1Int];
      }
    };
  
  public final StorageEntry photo;
  
  public final int priority;
  
  public final StorageEntry preview;
  
  public int compareByPriority(PhotoItem paramPhotoItem) {
    return this.priority - paramPhotoItem.priority;
  }
  
  @Override
  public int compareTo(Object paramObject) {
    return compareByPriority((PhotoItem)paramObject);
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public boolean equals(Object paramObject) {
    boolean bool = true;
    if (this == paramObject)
      return true; 
    if (paramObject == null || getClass() != paramObject.getClass())
      return false; 
    if (this.priority != ((PhotoItem)paramObject).priority || 
      !Objects.equals(this.preview, ((PhotoItem)paramObject).preview) || !Objects.equals(this.photo, ((PhotoItem)paramObject).photo))
      bool = false; 
    return bool;
  }
  
  @Override
  public int hashCode() {
    return Objects.hash(new Object[] { Integer.valueOf(this.priority), this.preview, this.photo });
  }
  
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt) {
    paramParcel.writeInt(this.priority);
    paramParcel.writeParcelable(this.preview, paramInt);
    paramParcel.writeParcelable(this.photo, paramInt);
  }
  
  public void loadInto(ImageView paramImageView, ImageLink paramLink, int paramInt, Context paramContext) {
    if (paramImageView.getDrawable() != null && !TutorialVideoHelper.isNetworkAvailable(paramImageView.getContext()))
      return; 
    if (paramContext == null)
      paramContext = paramImageView.getContext(); 
    if (this.photo != null) {
      RequestCreator request = Picasso.get().load(this.photo.getUri());
      if (!TutorialVideoHelper.isNetworkAvailable(paramContext)) {
        request.networkPolicy(NetworkPolicy.OFFLINE);
      } 
      request.into(paramImageView, new LoadCallback(this, paramLink, paramContext, paramImageView, paramInt));
    } else if (paramLink != null) {
      paramLink.buildRequest(paramContext, false).into(paramImageView, new LoadCallback(this, paramLink, paramContext, paramImageView, paramInt));
    } else {
      paramImageView.setImageDrawable(ContextCompat.getDrawable(paramContext, paramInt));
    } 
  }
  
  public PhotoItem(Parcel paramParcel) {
    this(paramParcel.readInt(), (StorageEntry)paramParcel.readParcelable(StorageEntry.class.getClassLoader()), (StorageEntry)paramParcel.readParcelable(StorageEntry.class.getClassLoader()));
  }
  
  public PhotoItem(int paramInt, StorageEntry paramStorageEntry1, StorageEntry paramStorageEntry2) {
    this.priority = paramInt;
    this.preview = paramStorageEntry1;
    this.photo = paramStorageEntry2;
  }
}
