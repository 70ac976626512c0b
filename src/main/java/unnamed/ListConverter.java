/*
 * Empty interface; it declares no conversion methods at all.
 */
package unnamed;

public interface ListConverter {}
