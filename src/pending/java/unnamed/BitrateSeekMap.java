/*
 * Seek map for constant-rate streams that turns times into byte positions and back, using bytes =
 * time × bitrate / 8 measured from where the payload starts. The constructor derives the data size
 * and duration from the total size. Seeks round down to whole blocks and clamp to the last full
 * block. With an unknown size and no seekable flag, every seek maps to the payload start.
 */
package unnamed;

public class BitrateSeekMap implements hua {
    public final long durationUs;
    public final int bitrate;
    public final long dataSize;
    public final int blockSize;
    public final boolean seekable;
    public final long totalSize;
    public final long dataStart;
    public final boolean variableBitrate;

    public BitrateSeekMap(long totalSize, long dataStart, int bitrate, int blockSize, boolean seekable) {
        this(totalSize, dataStart, bitrate, blockSize, seekable, true);
    }

    public BitrateSeekMap(long totalSize, long dataStart, int bitrate, int blockSize, boolean seekable, boolean variableBitrate) {
        this.totalSize = totalSize;
        this.dataStart = dataStart;
        // -1 means no block size was given; using 1 keeps the alignment division valid and makes
        // any byte a legal seek target.
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.bitrate = bitrate;
        this.seekable = seekable;
        this.variableBitrate = variableBitrate;
        if (totalSize == -1) {
            this.dataSize = -1L;
            // Duration is unknown.
            this.durationUs = -9223372036854775807L;
        } else {
            this.dataSize = totalSize - dataStart;
            // Duration is the time at the end of the stream; for example, 160000 payload bytes at
            // 128000 bit/s give 10,000,000 µs.
            this.durationUs = computeTimeUs(totalSize, dataStart, bitrate);
        }
    }

    public static long computeTimeUs(long position, long dataStart, int bitrate) {
        // Shifting by 3 turns bytes into bits; positions before dataStart count as 0.
        return (Math.max(0L, position - dataStart) << 3) * 1000000L / bitrate;
    }

    @Override
    public boolean c() {
        return dataSize != -1 || seekable;
    }

    @Override
    public boolean f() {
        return variableBitrate;
    }

    @Override
    public hua.a g(long timeUs) {
        if (dataSize == -1 && !seekable) {
            return new hua.a(new jua(0, dataStart));
        }

        long position = alignPosition(timeUs);
        long timeUsAtPosition = getTimeUsAt(position);
        jua seekPoint = new jua(timeUsAtPosition, position);

        // When rounding landed before the requested time and a later block still fits within
        // totalSize, the result carries both bracketing points.
        if (dataSize != -1 && timeUsAtPosition < timeUs) {
            if (blockSize + position < totalSize) {
                long nextPosition = position + blockSize;
                long timeUsAtNextPosition = getTimeUsAt(nextPosition);
                jua nextSeekPoint = new jua(timeUsAtNextPosition, nextPosition);
                return new hua.a(seekPoint, nextSeekPoint);
            }
        }

        return new hua.a(seekPoint);
    }

    @Override
    public long i() {
        return durationUs;
    }

    public final int getBitrate() {
        return this.bitrate;
    }

    public final long getDataStart() {
        return this.dataStart;
    }

    public final long alignPosition(long timeUs) {
        long position = (timeUs * bitrate) / (8 * 1_000_000L);
        // Example: timeUs 1,500,000 at 64000 bit/s gives 12000 bytes. A block size of 500 keeps
        // 12000, which is clamped to dataSize - 500 when the data is shorter, floored at 0 and
        // shifted by dataStart.
        position = (position / blockSize) * blockSize;
        if (dataSize != -1) {
            position = Math.min(position, dataSize - blockSize);
        }
        position = Math.max(position, 0);
        return position + dataStart;
    }

    public final int getBlockSize() {
        return this.blockSize;
    }

    public long getTimeUsAt(long position) {
        return computeTimeUs(position, dataStart, bitrate);
    }

    public final boolean isSeekable() {
        return this.seekable;
    }
}
