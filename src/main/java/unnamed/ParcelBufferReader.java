/*
 * Reads text lines from a file descriptor through an 8192-byte direct buffer. readToken loads the
 * buffer on first use, then takes the next line and records its raw and trimmed bounds as buffer
 * indices. The getters, matchesAt and findCharsFrom copy, compare or search those bounds and leave
 * the read position where it was. advance supplies bytes one at a time and refills the buffer when
 * it runs dry. seekTo moves the channel to a new offset, reloads the buffer and can read the line
 * there.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class ParcelBufferReader implements Closeable {
    /**
     * Set once a read returns fewer than 8192 bytes or none; only seekTo clears it again.
     */
    public boolean endReached = false;
    public ByteBuffer buffer;
    public byte currentByte;
    /**
     * Buffer indices for the current line: bufferStart is where it begins, tokenStart and tokenEnd
     * bound its text without leading or trailing blanks, and scanPos is where the newline or the
     * data end was met.
     */
    public int tokenStart, tokenEnd, scanPos, bufferStart;
    public final long length;
    public final FileChannel channel;
    public final ParcelFileDescriptor parcelFd;
    /**
     * File position that buffer index 0 corresponds to.
     */
    public long fileOffset;

    public ParcelBufferReader(ParcelFileDescriptor pfd) throws IOException {
        parcelFd = pfd;
        FileInputStream input = new FileInputStream(pfd.getFileDescriptor());
        channel = input.getChannel();
        // The value from available() is the bound that seekTo checks offsets against.
        length = input.available();
        fileOffset = 0;
    }

    public byte[] getBytesAfter(int offset, int count) {
        return readBytes(false, offset, count);
    }

    public boolean advance() throws IOException {
        if (!buffer.hasRemaining()) {
            if (isAtEnd())
                return false;
            // The buffer is reloaded from the current line start, so a line crossing the buffer
            // end is read again and every saved index shifts down by bufferStart; without the
            // shift those indices would point past the new data.
            int marker = buffer.position();
            fileOffset += bufferStart;
            channel.position(fileOffset);
            if (fillBuffer() <= 0) return false;
            ((Buffer) buffer).position(marker - bufferStart);
            if (tokenEnd != -1)
                tokenEnd -= bufferStart;
            tokenStart -= bufferStart;
            scanPos -= bufferStart;
            bufferStart = 0;
        }
        currentByte = buffer.get();
        return true;
    }

    public String getStringAfter(int offset, int count) {
        return new String(readBytes(false, offset, count));
    }

    public long getAbsolutePosition() {
        return fileOffset + bufferStart;
    }

    public boolean findChars(char first, char second, int[] positions) throws IOException {
        return findCharsFrom(first, second, positions, 0);
    }

    public final int fillBuffer() throws IOException {
        int bytesRead;
        if (endReached) return 0;
        if (buffer == null) {
            buffer = ByteBuffer.allocateDirect(8192);
        } else {
            ((Buffer) buffer).clear();
        }
        bytesRead = channel.read(buffer);
        // Any read shorter than 8192 bytes, including -1 at end of stream, is taken as the final
        // chunk.
        if (bytesRead != 0) {
            ((Buffer) buffer).flip();
            if (bytesRead < 8192)
                endReached = true;
        } else {
            endReached = true;
        }
        return bytesRead;
    }

    public int getLength(boolean isToken) {
        // Gives the trimmed token length, or with false the raw line length without its newline.
        int start = isToken ? tokenStart : bufferStart;
        int end = isToken ? tokenEnd : scanPos;
        return end - start;
    }

    public boolean readToken() throws IOException {
        byte b;
        // Only the first call allocates and loads the buffer; later calls continue from the
        // current buffer position.
        if (buffer == null) {
            buffer = ByteBuffer.allocateDirect(8192);
            if (fillBuffer() == 0) {
                endReached = true;
            }
        }
        if (isAtEnd()) return false;
        tokenStart = buffer.position();
        bufferStart = tokenStart;
        // Skip leading spaces and tabs
        while (advance()) {
            b = currentByte;
            if (b != ' ' && b != '\t') break;
            tokenStart++;
        }
        scanPos = tokenStart;
        tokenEnd = -1;
        // Scan to the end of the line, remembering where trailing whitespace begins
        if (!isAtEnd()) for (; ; ) {
            b = currentByte;
            if (b == '\n') break;
            // Trace: for the line "  ab \r\n" starting at index 0, tokenStart ends at 2, tokenEnd
            // at 4 (the space), and scanPos at 6 (the newline), giving the token "ab" and the raw
            // line "  ab \r".
            tokenEnd = (b == ' ' || b == '\t' || b == '\r') ? (tokenEnd == -1 ? scanPos : tokenEnd) : -1;
            if (!advance()) break;
            scanPos++;
        }
        // A blank or empty line leaves tokenStart equal to scanPos, so the token falls back to the
        // raw line; for example, "  \n" gives token bounds 0 to 2.
        if (tokenStart == scanPos) tokenStart = bufferStart;
        if (tokenEnd == -1) tokenEnd = scanPos;
        // The buffer now sits just past the newline, so the next call reads the following line.
        return true;
    }

    public boolean isAtEnd() {
        return endReached && buffer.remaining() == 0;
    }


    public boolean matchesAt(String prefix, boolean useToken) throws IOException {
        int start = useToken ? tokenStart : bufferStart;
        int end = useToken ? tokenEnd : scanPos;
        int prefixLength = prefix.length();
        // A prefix longer than the chosen range fails at once, without reading.
        if (prefixLength > end - start) return false;
        int mark = buffer.position();
        ((Buffer) buffer).position(start);
        for (int i = 0; i < prefixLength; i++) {
            // Bytes are compared with chars by numeric value, so only characters below 128 can
            // match; the read position is restored on both exits.
            if (!advance() || currentByte != prefix.charAt(i)) {
                ((Buffer) buffer).position(mark);
                return false;
            }
        }
        ((Buffer) buffer).position(mark);
        return true;
    }

    public byte[] getBytes(boolean useToken) {
        return readBytes(useToken, 0, 0);
    }

    public boolean startsWith(String prefix) throws IOException {
        return matchesAt(prefix, true);
    }

    @Override
    public void close() throws IOException {
        parcelFd.close();
        if (channel != null) {
            channel.close();
        }
    }

    public void seek(long offset) throws IOException {
        seekTo(offset, true);
    }

    @Override
    public String toString() {
        return getString(true);
    }

    public long getAbsoluteOffset() {
        // File offset where the last scan stopped, at the newline or at the data end.
        return fileOffset + scanPos;
    }

    public String getString(boolean useToken) {
        // Decodes with the platform default charset.
        return new String(readBytes(useToken, 0, 0));
    }

    /**
     * Finds the first `first` in the token from offset on, then the first `second` after it. Positions are
     * relative to bufferStart, with -1 when not found. It returns true even when neither char
     * occurs.
     */
    public boolean findCharsFrom(char first, char second, int[] positions, int offset) throws IOException {
        positions[1] = -1;
        positions[0] = -1;
        // A negative offset, or one past tokenEnd, returns false with both positions left at -1.
        if (offset < 0 || tokenStart + offset > tokenEnd) return false;
        int mark = buffer.position();
        ((Buffer) buffer).position(tokenStart + offset);
        for (int index = tokenStart + offset; index < tokenEnd; index++) {
            if (!advance()) {
                ((Buffer) buffer).position(mark);
                return false;
            }
            if (positions[0] == -1) {
                if (currentByte == first) {
                    positions[0] = index - bufferStart;
                }
            } else if (currentByte == second) {
                positions[1] = index - bufferStart;
                break;
            }
        }
        ((Buffer) buffer).position(mark);
        return true;
    }

    public void seekTo(long offset, boolean readLine) throws IOException {
        // Offsets outside 0 to length are ignored without error and leave the reader unchanged.
        if (0 <= offset && offset < length) {
            // Clearing endReached lets fillBuffer read again after an earlier end of data.
            endReached = false;
            channel.position(offset);
            fileOffset = offset;
            fillBuffer();
            if (readLine) {
                readToken();
            }
        }
    }

    public byte peekByte(int offset, boolean useToken) {
        // This is an absolute get, so the buffer position is unchanged; offset counts from the
        // chosen range start.
        return buffer.get(offset + (useToken ? tokenStart : bufferStart));
    }

    public byte[] readBytes(boolean useToken, int offset, int count) {
        int start = (useToken ? tokenStart : bufferStart) + offset;
        int end = useToken ? tokenEnd : scanPos;
        // A positive count overrides the range end; for example, bufferStart 10 with offset 2 and
        // count 3 copies indices 12 to 14, while count 0 copies up to tokenEnd or scanPos.
        if (count > 0) end = start + count;
        if (start > end) throw new IllegalStateException("Cannot get bytes, offset too large");
        int pos = buffer.position();
        ((Buffer) buffer).position(start);
        byte[] bytes = new byte[end - start];
        buffer.get(bytes);
        ((Buffer) buffer).position(pos);
        return bytes;
    }
}
