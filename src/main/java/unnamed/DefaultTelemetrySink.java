/*
 * Implements TelemetrySink and adds no fields or methods of its own.
 */
package unnamed;

public class DefaultTelemetrySink implements TelemetrySink {}
