/*
 * Abstract class with no members; StatusInfoValue in this package extends it.
 */
package unnamed;

public abstract class StatusInfo {}
