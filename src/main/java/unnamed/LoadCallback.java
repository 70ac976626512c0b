/*
 * First error handler in a Picasso load chain: it holds the context, view, fallback link and
 * placeholder resource, and on failure either retries through the link or shows the placeholder.
 */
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
  
  public LoadCallback(PhotoItem photoItem, ImageLink link, Context context, ImageView view, int resId) {
    this.photoItem = photoItem;
    this.link = link;
    this.context = context;
    this.view = view;
    this.resId = resId;
  }
  
  @Override
  public void onSuccess() {}
  
  @Override
  public void onError(Exception e) {
    // The retry is given a FallbackListener, so a second failure ends at the placeholder instead
    // of coming back here. When PhotoItem already loaded through the link, the link is requested
    // twice before the placeholder appears.
    if (this.link != null) {
      this.link
        .buildRequest(this.context, false)
        
        .into(this.view, new FallbackListener(this));
    } else {
      Drawable drawable = ContextCompat.getDrawable(this.context, this.resId);
      // A null drawable leaves the view unchanged.
      if (drawable != null)
        this.view.setImageDrawable(drawable); 
    } 
  }
}
