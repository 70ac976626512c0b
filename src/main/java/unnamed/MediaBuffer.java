/*
 * Byte source that can skip a count of bytes or read one unsigned byte.
 */
package unnamed;

public interface MediaBuffer {
    void skipBytes(int count);

    int readUnsignedByte();
}
