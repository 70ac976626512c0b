/*
 * Mutable holder of one int score, zero until assigned.
 */
package unnamed;

public class RankedFormat {
    public int score;
}
