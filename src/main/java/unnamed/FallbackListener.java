/*
 * Last stage of an image-load chain: when the retried request fails, it shows the outer callback's
 * placeholder resource in the outer callback's view, and success does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Callback;

public class FallbackListener implements Callback {
  public final LoadCallback outer;
  
  public FallbackListener(LoadCallback outer) {
    this.outer = outer;
  }
  
  @Override
  public void onSuccess() {}
  
  @Override
  public void onError(Exception exception) {
    Drawable drawable = ContextCompat.getDrawable(this.outer.context, this.outer.resId);
    // ContextCompat.getDrawable can return null, and in that case the view keeps whatever it
    // already shows.
    if (drawable != null)
      this.outer.view.setImageDrawable(drawable); 
  }
}
