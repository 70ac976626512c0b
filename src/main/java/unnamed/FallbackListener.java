package unnamed;

import android.graphics.drawable.Drawable;

public class FallbackListener implements LoadListener {
  public final LoadCallback outer;
  
  public FallbackListener(LoadCallback outer) {
    this.outer = outer;
  }
  
  @Override
  public void onSuccess() {}
  
  @Override
  public void onError(Exception param1Exception) {
    Drawable drawable = ColorResolver.getDrawable(this.outer.context, this.outer.resId);
    if (drawable != null)
      this.outer.view.setImageDrawable(drawable); 
  }
}
