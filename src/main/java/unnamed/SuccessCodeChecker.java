/*
 * Shared filter that accepts only codes 0 through 4: for example, 4 passes, while 5 and -1 fail.
 */
package unnamed;

public final class SuccessCodeChecker implements IntFilter {
    public final static IntFilter instance = new SuccessCodeChecker();

    @Override
    public final boolean accepts(int code) {
        return code == 0 || code == 1 || code == 2 || code == 3 || code == 4;
    }
}
