/*
 * Receiver for one media track's output: the format, sample bytes read from a SampleReader or
 * copied from a MediaBuffer, and per-sample timing, flags, size and offset.
 */
package unnamed;

public interface SampleStream {
    void onFormat(MediaFormat2 format);

    int readSample(SampleReader input, int length, boolean allowEndOfInput, int part);

    int peekSample(SampleReader input, int length, boolean allowEndOfInput);

    void writeBuffer(MediaBuffer data, int length, int part);

    void queueBuffer(MediaBuffer data, int length);

    void sendSample(long timeUs, int flags, int size, int offset, SampleInfo info);
}
