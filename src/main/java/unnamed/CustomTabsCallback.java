/*
 * Declares six Custom Tabs callback methods and a Binder stub that turns incoming transactions
 * into calls on them. onTransact matches the transaction code, checks the interface token, reads
 * the arguments in the order the caller wrote them, then invokes the matching method and writes
 * the reply. Each Bundle or Uri argument is preceded by an int marker: nonzero means the object
 * follows, and zero means null. Codes not handled here, including 1, go to Binder's own
 * onTransact.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {
    
    public abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * attachInterface registers this object under the descriptor, so queryLocalInterface with
         * that string in the same process returns it directly.
         */
        public CustomTabsCallbackStub() {
            this.attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
            // Answers the standard descriptor query with the same string that every case below
            // enforces.
            case INTERFACE_TRANSACTION: {
                reply.writeString("android.support.customtabs.ICustomTabsCallback");
                return true;
            }
            case 2: {
                // enforceInterface throws SecurityException when the caller's token does not match
                // the descriptor, before any argument is read.
                data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                int event = data.readInt();
                Bundle extra;
                if (0 != data.readInt()) {
                    extra = Bundle.CREATOR.createFromParcel(data);
                } else {
                    extra = null;
                }
                this.onNavigationEventReceived(event, extra);
                reply.writeNoException();
                return true;
            }
            case 3: {
                data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                String callbackName = data.readString();
                Bundle bundle;
                if (0 != data.readInt()) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }
                this.onExtraCallback(callbackName, bundle);
                reply.writeNoException();
                return true;
            }
            case 4: {
                data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                Bundle bundle;
                if (0 != data.readInt()) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }
                this.onMessageChannelReady(bundle);
                reply.writeNoException();
                return true;
            }
            case 5: {
                data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                String message = data.readString();
                Bundle extra;
                if (0 != data.readInt()) {
                    extra = Bundle.CREATOR.createFromParcel(data);
                } else {
                    extra = null;
                }
                this.onPostMessageReceived(message, extra);
                reply.writeNoException();
                return true;
            }
            case 6: {
                data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                int relationship = data.readInt();
                Uri requestedOrigin;
                if (0 != data.readInt()) {
                    requestedOrigin = Uri.CREATOR.createFromParcel(data);
                } else {
                    requestedOrigin = null;
                }
                boolean result;
                // The boolean travels as an int, so any nonzero value is true. It sits between the
                // Uri and the extras, and reading out of order would misparse the rest.
                result = 0 != data.readInt();
                Bundle extras;
                if (0 != data.readInt()) {
                    extras = Bundle.CREATOR.createFromParcel(data);
                } else {
                    extras = null;
                }
                this.onValidationResult(relationship, requestedOrigin, result, extras);
                reply.writeNoException();
                return true;
            }
            case 7: {
                data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                String commandName = data.readString();
                Bundle bundle;
                if (0 != data.readInt()) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }
                Bundle commandResult = this.onExtraCommand(commandName, bundle);
                reply.writeNoException();
                // The reply uses the same marker convention after the no-exception header: 1
                // followed by the Bundle, or 0 for a null result.
                if (commandResult != null) {
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE tells the Bundle it is being written as a
                    // return value.
                    commandResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            }
            // Binder's base implementation handles its own system codes and returns false for the
            // rest.
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * The only callback whose result goes back to the caller; every other method returns nothing.
     */
    Bundle onExtraCommand(String commandName, Bundle bundle);

    void onExtraCallback(String callbackName, Bundle bundle);

    void onMessageChannelReady(Bundle bundle);

    void onNavigationEventReceived(int event, Bundle extra);

    void onPostMessageReceived(String message, Bundle extra);

    void onValidationResult(int relationship, Uri requestedRequestOrigin, boolean result, Bundle extras);
}
