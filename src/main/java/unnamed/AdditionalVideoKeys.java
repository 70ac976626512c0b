/*
 * Holds the single NamedLong key "additional_video_csi" with value 1, also exposed in the keys
 * array.
 */
package unnamed;

public abstract class AdditionalVideoKeys {
    public static final NamedLong additionalVideoCsi;
    public static final NamedLong[] keys;

    static {
        additionalVideoCsi = new NamedLong("additional_video_csi", 1L);
        keys = new NamedLong[]{additionalVideoCsi};
    }
}
