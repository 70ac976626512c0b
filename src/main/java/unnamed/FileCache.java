/*
 * Represents one on-disk cache entry made of a content file, a key file, a lock file and metadata.
 * readContent loads the content file into memory on its first successful read and returns a copy,
 * returning null while the file cannot be read. isFresh compares the metadata timestamp in seconds
 * against a time-to-live.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class FileCache {
    /**
     * Null until a read succeeds; a failed read leaves it null, so the next call retries.
     */
    public byte[] cachedContent;
    public final File contentFile;
    public final File keyFile;
    public final CacheMetadata metadata;
    public final File lockFile;

    // Reads the content file once in doubling chunks (up to 8 KiB) and hands out copies of the cached bytes.
    public final byte[] readContent() {
        if (this.cachedContent == null) {
            File contentFile = this.contentFile;
            byte[] bytes = null;
            FileInputStream input = null;
            try {
                input = new FileInputStream(contentFile);
                Collection<ByteChunk> bytesSequence = new ArrayList<>();
                int bufferSize = 256;
                while (true) {
                    byte[] buffer = new byte[bufferSize];
                    int readOffset = 0;
                    // Keeps reading until the buffer is full or the stream ends, because read may
                    // return fewer bytes than asked; only the last buffer can be partly filled.
                    while (readOffset < buffer.length) {
                        int readCount = input.read(buffer, readOffset, buffer.length - readOffset);
                        if (readCount == -1) {
                            break;
                        }
                        readOffset += readCount;
                    }
                    // A pass that reads nothing ends the loop. For a 1000-byte file, buffers of
                    // 256, 512 and 1024 give chunks of 256, 512 and 232 bytes, then a 2048-byte
                    // buffer reads nothing and the three chunks are joined.
                    ByteChunk chunk = readOffset == 0 ? null : ByteChunk.copyFrom(buffer, 0, readOffset);
                    if (chunk == null) {
                        bytes = ByteChunk.concat(bytesSequence).toByteArray();
                        break;
                    }
                    bytesSequence.add(chunk);
                    bufferSize = Math.min(bufferSize + bufferSize, 8192);
                }
            } catch (IOException e) {
                // an unreadable file leaves the content empty
            } catch (Throwable th) {
                IoUtils.closeQuietly(input);
                throw th;
            }
            IoUtils.closeQuietly(input);
            this.cachedContent = bytes;
        }
        if (this.cachedContent == null) {
            return null;
        }
        // Handing out a copy keeps callers from changing the cached bytes.
        return Arrays.copyOf(this.cachedContent, this.cachedContent.length);
    }

    /**
     * loc is stored as the lock file.
     */
    public FileCache(CacheMetadata metadata, File keyFile, File contentFile, File loc) {
        this.metadata = metadata;
        this.keyFile = keyFile;
        this.lockFile = loc;
        this.contentFile = contentFile;
    }

    public final File getKeyFile() {
        return this.keyFile;
    }

    public final File getLockFile() {
        return this.lockFile;
    }

    public final CacheMetadata getMetadata() {
        return this.metadata;
    }

    // True when the metadata timestamp (in seconds) lies less than ttlSeconds before the current time.
    public final boolean isFresh(long ttlSeconds) {
        long timestamp = this.metadata.getTimestampSeconds();
        // now-(ttlSeconds-1) passes, now-ttlSeconds does not.
        return (System.currentTimeMillis() / 1000) - timestamp < ttlSeconds;
    }
}
