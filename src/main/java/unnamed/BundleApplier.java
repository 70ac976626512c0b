/*
 * Callback that, when a result arrives, passes the stored Bundle to the holder's applyBundle.
 */
package unnamed;

import android.os.Bundle;

public final class BundleApplier implements ResultCallback
{
	public final Bundle bundle;

	public BundleApplier (Bundle bundle)
	{
		this.bundle = bundle;
	}

	@Override
	public final void onResult (TargetHolder holder)
	{
		holder.applyBundle (bundle);
	}
}
