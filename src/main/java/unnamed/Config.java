/*
 * Holds three ints and a byte array in final fields; the array is stored as passed, so its
 * contents can still change.
 */
package unnamed;

public final class Config {
    public final int mode, level, status;
    public final byte[] data;

    public Config(int mode, int level, int status, byte[] data) {
        this.mode = mode;
        this.level = level;
        this.status = status;
        this.data = data;
    }
}
