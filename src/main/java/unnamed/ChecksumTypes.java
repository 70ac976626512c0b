/*
 * Static helper that reads the checksum type from an ApkChecksum.
 */
package unnamed;

import android.content.pm.ApkChecksum;

public abstract class ChecksumTypes {
    public static int getType(ApkChecksum checksum) {
        return checksum.getType();
    }
}
