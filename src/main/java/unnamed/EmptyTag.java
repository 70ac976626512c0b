/*
 * A TagMarker with no state or behaviour of its own.
 */
package unnamed;

public final class EmptyTag implements TagMarker {
}
