package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Callback;

public class LoadCallback implements Callback {
  public final Context context;
  
  public final int resId;
  
  public final ImageLink link;
  
  public final ImageView view;
  
  public final PhotoItem photoItem;
  
  public LoadCallback(PhotoItem photoItem, ImageLink paramLink, Context paramContext, ImageView paramImageView, int paramInt) {
    this.photoItem = photoItem;
    this.link = paramLink;
    this.context = paramContext;
    this.view = paramImageView;
    this.resId = paramInt;
  }
  
  @Override
  public void onSuccess() {}
  
  @Override
  public void onError(Exception paramException) {
    if (this.link != null) {
      this.link
        .buildRequest(this.context, false)
        
        .into(this.view, new FallbackListener(this));
    } else {
      Drawable drawable = ContextCompat.getDrawable(this.context, this.resId);
      if (drawable != null)
        this.view.setImageDrawable(drawable); 
    } 
  }
}
