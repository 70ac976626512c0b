/*
 * Builds a new StarCatalog on each get from four inputs. left and right are called as providers
 * and their results cast, while top and bottom must themselves be the store and logger factories
 * or the cast throws.
 */
package unnamed;

public final class QuadProvider implements Factory {
	public final Provider3 left;
	public final Provider3 right;
	public final Provider3 top;
	public final Provider3 bottom;

	public QuadProvider(Provider3 left, Provider3 right, Provider3 top, Provider3 bottom) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	@Override
	public final Object get(){
		ServiceContext context = (ServiceContext) left.get();
		ServiceScheduler scheduler = (ServiceScheduler) right.get();
		ServiceStore store = ((ServiceStoreFactory) top).get();
		ServiceLogger logger = ((ServiceLoggerFactory) bottom).get();
		// The constructor takes the logger before the store, the reverse of the order they are
		// fetched in.
		return new StarCatalog(context, scheduler, logger, store);
	}
}
