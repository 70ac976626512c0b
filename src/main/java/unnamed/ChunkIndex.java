/*
 * Maps playback time to byte offset over a table of chunks held as parallel arrays, one entry per
 * chunk with its size, byte offset, start time and duration. The constructor derives the total
 * duration from the last chunk. getSeekPoints binary-searches the start times and returns the
 * chunk it finds, plus the following chunk when the requested time falls after that chunk's start.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements SeekMap {

    public final int length;
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final long durationUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        // length is taken from sizes alone, so the other three arrays must be at least as long for
        // lookups at the same index to succeed.
        this.length = sizes.length;
        if (this.length > 0) {
            // Total duration is the end of the last chunk: a last start of 9,000,000 µs plus a
            // duration of 1,000,000 µs gives 10,000,000 µs.
            this.durationUs = durationsUs[this.length - 1] + timesUs[this.length - 1];
        } else {
            this.durationUs = 0;
        }
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        int chunkIndex = Util.binarySearchFloor(this.timesUs, timeUs, true, true);
        SeekPoint seekPoint = new SeekPoint(this.timesUs[chunkIndex], this.offsets[chunkIndex]);
        // One point is returned twice when the found chunk starts at or after the requested time,
        // or when it is the last chunk and no later one exists. Otherwise the next chunk bounds
        // the time from above: with times {0, 2000000, 4000000}, a request for 3000000 and a
        // search result of 1, the points are 2000000 and 4000000.
        if (seekPoint.timeUs >= timeUs || chunkIndex == this.length - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        } else {
            SeekPoint nextSeekPoint = new SeekPoint(this.timesUs[chunkIndex + 1], this.offsets[chunkIndex + 1]);
            return new SeekPoints(seekPoint, nextSeekPoint);
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public String toString() {
        return "ChunkIndex(" +
                "length=" + length +
                ", sizes=" + Arrays.toString(sizes) +
                ", offsets=" + Arrays.toString(offsets) +
                ", timeUs=" + Arrays.toString(timesUs) +
                ", durationsUs=" + Arrays.toString(durationsUs) +
                ')';
    }
}
