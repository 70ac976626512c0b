/*
 * Adapts load callbacks to a listener: errors are converted to public errors for onAdFailedToLoad,
 * and success delivers the held handle to onAdLoaded.
 */
package unnamed;

public final class ListenerBinding extends AdLoadCallbackStub {
   public final AdLoadListener listener;
   public final LoadedAdHandle callback;

   public ListenerBinding(AdLoadListener listener, LoadedAdHandle callback) {
      this.listener = listener;
      this.callback = callback;
   }

   /**
    * Failures reported only as a code reach no listener; onLoadError is the path that notifies it.
    */
   @Override
   public final void onLoadFailure(int errorCode) {
   }

   @Override
   public final void onLoadError(AdErrorInfo request) {
      LoadListener listener = this.listener;
      if (listener != null) {
         listener.onAdFailedToLoad(request.toPublicError());
      }

   }

   /**
    * Success is forwarded only when both the listener and the handle are present; otherwise it is
    * dropped.
    */
   @Override
   public final void onLoadSuccess() {
      LoadListener listener = this.listener;
      if (listener != null) {
         LoadedAdHandle callback = this.callback;
         if (callback != null) {
            listener.onAdLoaded(callback);
         }
      }

   }
}
