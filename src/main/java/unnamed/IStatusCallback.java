/*
 * Binder-facing status callback (it extends IInterface) that reports error codes, completion, raw
 * bytes, keyed events, progress and an int array.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IStatusCallback extends IInterface
{
	void onError (int code);

	void onDone ();

	void onData (byte[] data);

	void onEvent (IObjectWrapper arg, String key, String value);

	void onProgress (int progress);

	void Sync (int[] syncedItems);
}
