/*
 * Empty ListConverter implementation that adds no behavior of its own.
 */
package unnamed;

public final class NoOpFormatSource implements ListConverter {}
