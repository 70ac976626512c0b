/*
 * Adapts the platform's checksum-ready callback to a ChecksumCallback, turning the bytes of a
 * whole-file SHA-256 checksum into lowercase hex through okio's ByteString. Each path through
 * onChecksumsReady ends with a call to onChecksum on the stored callback.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;

import java.util.List;

import okio.ByteString;

public final class ChecksumsReadyAdapter implements PackageManager.OnChecksumsReadyListener {
    public final ChecksumCallback continuation;
    
    /**
     * Reports the hex of the first whole-file SHA-256 checksum. Null is reported when the list is
     * null, no such checksum exists, or any step throws.
     */
    public final void onChecksumsReady(List<ApkChecksum> checksums) {
        final ChecksumCallback checksumCallback = this.continuation;
        if (checksums == null) {
            checksumCallback.onChecksum(null);
            return;
        }
        try {
            // Walks the list in order and stops at the first match, so later SHA-256 entries are
            // ignored; an empty list or one without a match falls through and reports null.
            for (int n = checksums.size(), i = 0; i < n; ++i) {
                final ApkChecksum checksum = checksums.get(i);
                if (ChecksumTypes.getType(checksum) == Checksum.TYPE_WHOLE_SHA256) {
                    checksumCallback.onChecksum(ByteString.of(checksum.getValue()).hex());
                    return;
                }
            }
            checksumCallback.onChecksum(null);
        } catch (Throwable t) {
            checksumCallback.onChecksum(null);
        }
    }
    
    public ChecksumsReadyAdapter(final ChecksumCallback continuation) {
        this.continuation = continuation;
    }
}
