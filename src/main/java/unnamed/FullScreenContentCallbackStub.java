/*
 * Receives binder transactions for full-screen ad content callbacks and turns each transaction
 * code into a call on the matching FullScreenContentListener method. Codes 1 to 5 are handled and
 * acknowledged with an empty exception reply. Any other code returns false without writing a
 * reply.
 */
package unnamed;

import android.os.Parcel;

public abstract class FullScreenContentCallbackStub extends BaseBinderStub implements FullScreenContentListener {
   public FullScreenContentCallbackStub() {
      super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      if (code != 1) {
         if (code != 2) {
            if (code != 3) {
               if (code != 4) {
                  if (code != 5) {
                     return false;
                  }

                  this.onAdClicked();
               } else {
                  this.onAdImpression();
               }
            } else {
               this.onAdDismissedFullScreenContent();
            }
         } else {
            this.onAdShowedFullScreenContent();
         }
      } else {
         // Only code 1 carries a payload: a typed AdErrorInfo, after which the parcel must hold no
         // further data.
         AdErrorInfo error = (AdErrorInfo)ParcelReader.readTypedObject(data, AdErrorInfo.CREATOR);
         ParcelReader.enforceNoDataAvail(data);
         this.onAdFailedToShowFullScreenContent(error);
      }

      reply.writeNoException();
      return true;
   }
}
