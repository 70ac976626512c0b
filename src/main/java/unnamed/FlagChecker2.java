/*
 * Shared filter that accepts a flags value only when FlagCodes.fromNumber returns a nonzero result
 * for it.
 */
package unnamed;

public final class FlagChecker2 implements IntFilter {
	public static final IntFilter INSTANCE = new FlagChecker2();

	@Override
	public final boolean accepts(int flags) {
		return FlagCodes.fromNumber(flags) != 0;
	}
}
