/*
 * Static wrapper that asks a MediaCodecInfo whether it is a vendor codec.
 */
package unnamed;

import android.media.MediaCodecInfo;

public abstract class CodecInfoUtil {
    public static boolean isVendor(MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isVendor();
    }
}
