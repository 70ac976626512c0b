/*
 * Holds a group's time, count and per-entry states, URIs and durations, plus short keys for
 * storing each field in a bundle. No method here alters a group after it is built: withAdCount
 * returns a new group with widened arrays, and firstPendingIndex walks the states array to find
 * the next entry still in state 0 or 1. equals and hashCode read the same four fields, so the two
 * stay consistent.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroup {

    /**
     * Bundle keys are the base-36 strings of 0 through 7, so each key is one character.
     */
    public static final String FIELD_POSITION = Integer.toString(0, 36);
    public static final String FIELD_CONTENT_TYPES = Integer.toString(1, 36);
    public static final String FIELD_URIS = Integer.toString(2, 36);
    public static final String FIELD_STATES = Integer.toString(3, 36);
    public static final String FIELD_DURATIONS_US = Integer.toString(4, 36);
    public static final String FIELD_FLAG = Integer.toString(5, 36);
    public static final String FIELD_ORIGIN = Integer.toString(6, 36);
    public static final String FIELD_EXTRA = Integer.toString(7, 36);
    public static final BundleCreator CREATOR = BundleCodec.INSTANCE;
    public final long timeUs;
    public final int count;
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long positionUs;
    public final boolean played;

    /**
     * A group with count -1 and empty arrays, which passes the length check trivially.
     */
    public AdGroup(long j) {
        this(j, -1, -1, new int[0], new Uri[0], new long[0], 0L, false);
    }

    public AdGroup(
            long j,
            int i,
            int i2,
            int[] states,
            Uri[] uris,
            long[] durationsUs,
            long j2,
            boolean z) {

        // States and URIs must line up one to one, and a mismatch fails here. Durations are not
        // checked against them, and all three arrays are kept as passed.
        ArgumentChecks.checkArgument(states.length == uris.length);
        this.timeUs = j;
        this.count = i;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.positionUs = j2;
        this.played = z;
    }

    /**
     * Returns the first index after i whose state is 0 or 1, or states.length if there is none.
     * Passing -1 starts the scan at 0, so states {2, 0} with i = -1 give 1.
     */
    public final int firstPendingIndex(int i) {
        int i2 = i + 1;
        while (true) {
            int[] states = this.states;
            if (i2 >= states.length) {
                return i2;
            }
            int i3 = states[i2];
            if (i3 == 0 || i3 == 1) {
                return i2;
            }
            i2++;
        }
    }

    /**
     * Grows the arrays to at least i entries but never shrinks them. New states are 0, new URIs
     * null, and new durations get the constant below. URIs are sized from states, so the
     * constructor's length check still holds. For example, two states and i = 4 give {s0, s1, 0,
     * 0}.
     */
    public final AdGroup withAdCount(int i) {
        int[] states = this.states;
        int length = states.length;
        int max = Math.max(i, length);
        int[] newStates = Arrays.copyOf(states, max);
        Arrays.fill(newStates, length, max, 0);
        long[] durationsUs = this.durationsUs;
        int length2 = durationsUs.length;
        int max2 = Math.max(i, length2);
        long[] newDurationsUs = Arrays.copyOf(durationsUs, max2);
        Arrays.fill(newDurationsUs, length2, max2, -9223372036854775807L);
        Uri[] newUris = Arrays.copyOf(this.uris, max);
        return new AdGroup(this.timeUs, i, -1, newStates, newUris, newDurationsUs, this.positionUs, this.played);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // timeUs, positionUs and played are not compared, so groups that differ only there are
        // equal.
        if (obj != null && AdGroup.class == obj.getClass()) {
            AdGroup adGroup = (AdGroup) obj;
            return this.count == adGroup.count
                    && Arrays.equals(this.uris, adGroup.uris)
                    && Arrays.equals(this.states, adGroup.states)
                    && Arrays.equals(this.durationsUs, adGroup.durationsUs);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same count and three arrays that equals compares, with fixed 31 and 961
        // multipliers.
        return ((((((this.count * 31) - 1) * 961) + Arrays.hashCode(this.uris)) * 31 + Arrays.hashCode(this.states)) * 31 + Arrays.hashCode(this.durationsUs)) * 961;
    }
}
