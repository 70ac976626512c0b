/*
 * Keeps sample encryption settings both in its own fields and in a platform MediaCodec.CryptoInfo
 * that can be handed to a codec. set copies each value into both places; on API 24 and later, the
 * block pattern goes through a helper built around the same CryptoInfo. increaseClearData raises
 * the first subsample's clear byte count in place.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;

public final class CryptoInfoHolder
{
    public final MediaCodec.CryptoInfo cryptoInfo;
    /**
     * Null below API 24, and only used behind the same version check.
     */
    public final CryptoPatternHolder cryptoInfoV24;
    public int subSampleCount;
    public int[] clearSizes;
    public int[] encryptedSizes;
    public byte[] key;
    public byte[] iv;
    public int mode;
    public int clearBlocks;
    public int encryptedBlocks;
    
    public CryptoInfoHolder() {
        this.cryptoInfo = new MediaCodec.CryptoInfo();
        this.cryptoInfoV24 = ((Build.VERSION.SDK_INT >= 24) ? new CryptoPatternHolder(this.cryptoInfo) : null);
    }
    
    public final MediaCodec.CryptoInfo getFrameworkCryptoInfo() {
        return this.cryptoInfo;
    }
    
    public final void increaseClearData(final int clearBytes) {
        // Adding zero bytes is a no-op, so no array is created for it.
        if (clearBytes == 0) {
            return;
        }
        if (this.clearSizes == null) {
            // With no clear-size array yet, a one-element array is made and shared with the
            // CryptoInfo, so later additions show in both. Example: increaseClearData(5) then
            // increaseClearData(3) leaves clearSizes[0] at 8.
            this.cryptoInfo.numBytesOfClearData = this.clearSizes = new int[1];
        }
        this.clearSizes[0] += clearBytes;
    }
    
    public final void set(final int subSampleCount, final int[] clearSizes, final int[] encryptedSizes, final byte[] key, final byte[] iv, final int mode, final int clearBlocks, final int encryptedBlocks) {
        this.subSampleCount = subSampleCount;
        // The arrays passed in are stored as given, not copied, so increaseClearData also changes
        // the caller's array and the CryptoInfo's.
        this.clearSizes = clearSizes;
        this.encryptedSizes = encryptedSizes;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.clearBlocks = clearBlocks;
        this.encryptedBlocks = encryptedBlocks;
        final MediaCodec.CryptoInfo cryptoInfo = this.cryptoInfo;
        cryptoInfo.numSubSamples = subSampleCount;
        cryptoInfo.numBytesOfClearData = clearSizes;
        cryptoInfo.numBytesOfEncryptedData = encryptedSizes;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        if (Build.VERSION.SDK_INT >= 24) {
            final CryptoPatternHolder cryptoInfoV24 = this.cryptoInfoV24;
            // getClass() works as a null check here and throws if the pattern holder was not
            // created.
            cryptoInfoV24.getClass();
            cryptoInfoV24.setPattern(clearBlocks, encryptedBlocks);
        }
    }
}
