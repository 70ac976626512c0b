/*
 * Wraps one CryptoInfo with a reusable Pattern, built once as 0 and 0 and then refilled and
 * reapplied on each setPattern call.
 */
package unnamed;

import android.media.MediaCodec;

/**
 * The encryption pattern of a CryptoInfo (API 24 and up).
 */
public final class CryptoPatternHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);

    public CryptoPatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
    }

    public void setPattern(int clearBlocks, int encryptedBlocks) {
        // Pattern.set takes the encrypted block count first and the clear count second, so the
        // arguments are swapped here. For example, setPattern(9, 1) gives 1 encrypted block
        // followed by 9 clear ones.
        pattern.set(encryptedBlocks, clearBlocks);
        cryptoInfo.setPattern(pattern);
    }
}
