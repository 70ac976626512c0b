/*
 * Runnable adapter that calls execute() on the stored callback each time it runs.
 */
package unnamed;

public final class CallbackRunner2 implements Runnable
{
	public final Callback tracker;

	public CallbackRunner2 (Callback tracker)
	{
		this.tracker = tracker;
	}

	@Override
	public final void run ()
	{
		tracker.execute ();
	}
}
