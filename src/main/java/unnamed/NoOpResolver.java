/*
 * Singleton resolver that ignores both arguments and always returns null.
 */
package unnamed;

public final class NoOpResolver implements StringResolver {
  public static final NoOpResolver INSTANCE;

  @Override
  public final String resolve(String key, String value) {
    return null;
  }

  static {
    INSTANCE = new NoOpResolver();
  }
}
