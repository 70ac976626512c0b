/*
 * Immutable value with an enabled flag, a name and two integers named first and second.
 */
package unnamed;

public final class Item {
    public final boolean enabled;
    public final String name;
    public final int first;
    public final int second;

    public Item(boolean enabled, String name, int first, int second) {
        this.enabled = enabled;
        this.name = name;
        this.first = first;
        this.second = second;
    }
}
