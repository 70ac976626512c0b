/*
 * Binder stub base for a listener that is told when a custom-rendered ad loads. asInterface turns
 * a raw IBinder into that listener, using the local object when it matches the descriptor and a
 * proxy otherwise, and returns null for a null binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomRenderedAdLoadedListenerStub extends BaseBinderStub implements CustomRenderedAdLoadedListener {
   protected CustomRenderedAdLoadedListenerStub() {
      super(null);
   }

   public static CustomRenderedAdLoadedListener asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
         return localInterface instanceof CustomRenderedAdLoadedListener ? (CustomRenderedAdLoadedListener)localInterface : new CustomRenderedAdLoadedListenerProxy(binder);
      }
   }
}
