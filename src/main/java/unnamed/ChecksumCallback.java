/*
 * Receives a checksum once it is computed, given as a hexadecimal string.
 */
package unnamed;

public interface ChecksumCallback {
    void onChecksum(String hex);
}
