/*
 * Immutable pair of a string name and a long value.
 */
package unnamed;

public final class NamedLong {
    public final String name;
    public final long value;

    public NamedLong(String name, long value) {
        this.name = name;
        this.value = value;
    }
}
