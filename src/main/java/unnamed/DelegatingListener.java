/*
 * Forwards each lifecycle callback to the delegate when one is set; while the delegate is null,
 * every callback is dropped. Events arrive wrapped in a Holder and are unwrapped with getValue
 * before forwarding.
 */
package unnamed;

public final class DelegatingListener extends BaseListener {
	public AdListener delegate;

	@Override
	public final void onStart() {
		if (delegate != null) delegate.onStart();
	}

	@Override
	public final void onStop() {
		if (delegate != null) delegate.onStop();
	}

	@Override
	public final void onEvent(Holder event) {
		if (delegate != null) delegate.onEvent(event.getValue());
	}

	@Override
	public final void onPause() {
		if (delegate != null) delegate.onPause();
	}

	@Override
	public final void onResume() {
		if (delegate != null) delegate.onResume();
	}
}
