package unnamed;

/**
 * Returns a new DefaultProduct on every call. Nothing is cached.
 */
public final class DefaultFactory implements Factory {
  @Override
  public final Object create() {
    return new DefaultProduct();
  }
}
