/*
 * Mutable holder for one untyped owner reference, unset by default.
 */
package unnamed;

public class Holder {
    public Object owner;
}
