/*
 * Immutable value holding creation and modification times plus a timescale, with value equality
 * over all three fields and a helper that converts Unix milliseconds into MP4 time.
 */
package unnamed;

public final class Mp4Timestamp implements z28.a {

    public final long creationTime;

    public final long modificationTime;

    public final long timescale;

    public Mp4Timestamp(long creationTimestampSeconds, long modificationTimestampSeconds,
                        long timescale) {
        this.creationTime = creationTimestampSeconds;
        this.modificationTime = modificationTimestampSeconds;
        this.timescale = timescale;
    }

    public Mp4Timestamp(long creationTimestampSeconds, long modificationTimestampSeconds) {
        this.creationTime = creationTimestampSeconds;
        this.modificationTime = modificationTimestampSeconds;
        // Uses -1 as the timescale when none is given; because equals and hashCode include it,
        // this instance never equals one built with a real timescale.
        this.timescale = -1;
    }

    public static long toMp4Time(long unixTimeMs) {
        // Truncates to whole seconds toward zero first, then adds the fixed offset in seconds
        // between the MP4 and Unix epochs. For example, 1500 ms gives 1 + 2_082_844_800 =
        // 2_082_844_801, and -1500 ms gives -1 + 2_082_844_800.
        return (unixTimeMs / 1000) + 2_082_844_800L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Mp4Timestamp that = (Mp4Timestamp) other;
        return creationTime == that.creationTime
                && modificationTime == that.modificationTime
                && timescale == that.timescale;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Starts at 17 and folds each field in with multiplier 31, covering the same fields that
        // equals compares.
        result = ((31 * result) + LongHashes.hash(creationTime));
        result = ((31 * result) + LongHashes.hash(modificationTime));
        result = ((31 * result) + LongHashes.hash(timescale));
        return result;
    }

    @Override
    public String toString() {
        return "Mp4Timestamp: creation time="
                + creationTime
                + ", modification time="
                + modificationTime
                + ", timescale="
                + timescale;
    }
}
