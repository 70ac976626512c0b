package unnamed;

public final class LazyValueSupplier implements Factory
{
	public final SessionState source;

	public LazyValueSupplier (SessionState source)
	{
		this.source = source;
	}

	/**
	 * Queries the source on every call; nothing is cached here.
	 */
	@Override
	public final Object get ()
	{
		return source.getActiveIds ();
	}
}
