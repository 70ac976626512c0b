/*
 * Singleton check that reports a number as flagged whenever FlagLookup.lookup returns a nonzero
 * value for it.
 */
package unnamed;

public final class FlagChecker implements IntChecker {
  public static final IntChecker INSTANCE;

  @Override
  public final boolean hasFlag(int number) {
    int value = FlagLookup.lookup(number);
    return value != 0;
  }

  static {
    FlagChecker instance = new FlagChecker();
    INSTANCE = instance;
  }
}
