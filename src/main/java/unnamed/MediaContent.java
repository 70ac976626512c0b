/*
 * Empty class holding no fields and no behaviour at all.
 */
package unnamed;

public class MediaContent {}
