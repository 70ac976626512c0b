/*
 * Immutable holder of three ints and two booleans, all set once by the constructor; the class
 * gives them no meaning and does no checks beyond storing them.
 */
package unnamed;

public final class ParcelOptions {
    public final int firstValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int secondValue;
    public final int thirdValue;

    public ParcelOptions(int firstValue, boolean firstFlag, boolean secondFlag, int secondValue, int thirdValue) {
        this.firstValue = firstValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
