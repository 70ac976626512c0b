/*
 * Marker interface that extends BaseListener and adds no methods.
 */
package unnamed;

public interface ExtendedListener extends BaseListener {
}
