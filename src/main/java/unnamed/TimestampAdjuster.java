package unnamed;

/**
 * 时间戳调整器，用于管理时间及偏移的正确处理;同时处理 33-bit MPEG 时间戳的环绕问题;常用于媒体流处理，帮助确保不同时间戳之间的正确对齐和同步;该类支持设置时间的偏移量，处理流的连续性，确保时间戳的一致性和准确性
 */
public final class TimestampAdjuster {
    /**
     * 表示 33-bit MPEG 时间戳的边界值
     * 2^33 = 0x200000000
     */
    private static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    /**
     * 哨兵值：共享模式，首个采样时间戳取自当前线程的 {@link #threadLocalTimestamp}
     */
    private static final long SHARED_LOCK_SENTINEL = Long.MAX_VALUE - 1;
    // 哨兵值：不进行偏移，偏移量固定为 0
    private static final long NO_OFFSET_OR_SENTINEL = Long.MAX_VALUE;
    // 表示时间戳未设置
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final long MICROS_PER_SECOND = 1000000L;

    /**
     * 首个采样时间戳，或上述哨兵值之一
     */
    public long lastSampleTimestamp;

    // 共享模式下，当前线程的首个采样时间戳
    public final ThreadLocal<Long> threadLocalTimestamp = new ThreadLocal<>();

    /**
     * 加到时间戳上的偏移量；尚未确定时为 {@link #TIME_UNSET}
     */
    public long timestampOffset;
    /**
     * 上一次传入 adjustTimestamp() 的未调整时间戳
     */
    public long lastAdjustedTimestamp;

    /**
     * 使用指定的首个采样时间戳创建调整器
     */
    public TimestampAdjuster(long firstSampleTimestampUs) {
        // Goes through reset so the sentinel handling and the unset last timestamp apply from
        // construction on.
        reset(firstSampleTimestampUs);
    }

    /** Converts a time in microseconds to a 90 kHz clock timestamp. */
    public static long usToTicks(long timeUs) {
        // One second, 1,000,000 us, becomes 90,000 ticks; ticksToUs is the inverse.
        return androidx.media3.common.util.Util.scaleLargeTimestamp(timeUs, 90000, MICROS_PER_SECOND);
    }

    /** Converts a 90 kHz clock timestamp to a time in microseconds. */
    public static long ticksToUs(long ticks) {
        return androidx.media3.common.util.Util.scaleLargeTimestamp(ticks, MICROS_PER_SECOND, 90000);
    }

    /**
     * 获取调整后的时间戳。
     *
     * @param timestampUs 当前时间戳。
     * @return 调整后的时间戳。
     */
    public synchronized long adjustTimestamp(long timestampUs) {
        // 时间戳未设置时不进行调整
        if (timestampUs == TIME_UNSET) {
            return TIME_UNSET;
        }

        if (!hasTimestampOffset()) {
            // 第一次调用时，初始化时间戳
            long sampleTimestampUs = lastSampleTimestamp;
            // 共享模式下，使用当前线程的首个采样时间戳
            if (lastSampleTimestamp == SHARED_LOCK_SENTINEL) {
                // In shared mode the calling thread must have stored its own first timestamp
                // before its first adjustment.
                sampleTimestampUs = (Long) androidx.media3.common.util.Assertions.checkNotNull(threadLocalTimestamp.get());
            }
            // 计算时间戳的偏移量
            timestampOffset = sampleTimestampUs - timestampUs;
            // Wakes threads waiting on this object's monitor for the offset; allowed here because
            // the method holds the lock.
            notifyAll();  // 通知其他等待线程
        }

        // Stores the unadjusted microsecond input; getAdjustedTimestamp adds the offset back.
        lastAdjustedTimestamp = timestampUs;  // 更新最后调整的时间戳
        return timestampUs + timestampOffset;  // 返回调整后的时间戳
    }

    /**
     * 调整时间戳为最接近的时间戳（即使索引大于当前时间戳）。
     *
     * @param pts33Bit 时间戳
     * @return 最接近的时间戳。
     */
    public synchronized long adjustToNearest(long pts33Bit) {
        long timeUs = pts33Bit;
        if (timeUs == TIME_UNSET) {
            return TIME_UNSET;
        }

        // Without an earlier timestamp the raw tick value is used as is, with no wrap correction.
        if (lastAdjustedTimestamp != TIME_UNSET) {
            // 将最后调整的时间戳转换为计时器刻度，并计算最大时间戳索引
            long lastAdjustedPts33Bit = usToTicks(lastAdjustedTimestamp);

          // 计算时间戳的范围
            long closestWrapCount = (MAX_PTS_PLUS_ONE / 2 + lastAdjustedPts33Bit) / MAX_PTS_PLUS_ONE;
            // Picks the wrap count whose window is centred on the last value. Example: last =
            // 8,589,934,000 ticks, just under 2^33 = 8,589,934,592, gives count 1; input 100
            // yields candidates 100 and 8,589,934,692, and the second, 692 ticks away, wins.
            long candidate1 = timeUs + (closestWrapCount - 1) * MAX_PTS_PLUS_ONE;
            // On equal distance the later candidate is chosen.
            long candidate2 = timeUs + closestWrapCount * MAX_PTS_PLUS_ONE;

            // 找到最接近的时间戳
            timeUs =
                    Math.abs(candidate1 - lastAdjustedPts33Bit) < Math.abs(candidate2 - lastAdjustedPts33Bit)
                            ? candidate1
                            : candidate2;
        }

        // Converts the unwrapped ticks back to microseconds so the offset and the last timestamp
        // stay in one unit.
        return adjustTimestamp(ticksToUs(timeUs));  // 返回调整后的时间戳
    }

    /**
     * 调整时间戳为上限（即索引大于当前时间戳）。
     *
     * @param pts33Bit 时间戳
     * @return 上限时间戳。
     */
    public synchronized long adjustToCeiling(long pts33Bit) {
        long timeUs = pts33Bit;
        if (timeUs == TIME_UNSET) {
            return TIME_UNSET;
        }

        if (lastAdjustedTimestamp != TIME_UNSET) {
            // 将最后调整的时间戳转换为计时器刻度，并计算最大时间戳索引
            long lastAdjustedPts33Bit = usToTicks(lastAdjustedTimestamp);
            // The result is never below the last value. Example: last = 2^33 + 500 and input 400
            // give 2^33 + 400, which is too small, so 2·2^33 + 400 is used.
            long wrapCount = lastAdjustedPts33Bit / MAX_PTS_PLUS_ONE;
            long posCandidate = timeUs + wrapCount * MAX_PTS_PLUS_ONE;
            long negCandidate = timeUs + (wrapCount + 1) * MAX_PTS_PLUS_ONE;

            // 找到最接近的上限时间戳
            timeUs = posCandidate >= lastAdjustedPts33Bit ? posCandidate : negCandidate;
        }

        return adjustTimestamp(ticksToUs(timeUs));  // 返回调整后的时间戳
    }

    /**
     * 获取首个采样时间戳。
     *
     * @return 首个采样时间戳；处于共享模式或不偏移模式时返回 {@link #TIME_UNSET}。
     */
    public synchronized long getLastSampleTimestamp() {
        // Sentinel modes have no real first timestamp, so callers see TIME_UNSET.
        return lastSampleTimestamp != SHARED_LOCK_SENTINEL
                && lastSampleTimestamp != NO_OFFSET_OR_SENTINEL
                ? lastSampleTimestamp
                : TIME_UNSET;
    }

    /**
     * Gets the last computed adjusted timestamp.
     *
     * @return The last computed adjusted timestamp, or the first sample
     *          timestamp, if {@link #adjustTimestamp} hasn't been called yet.
     */
    public synchronized long getAdjustedTimestamp() {
        return lastAdjustedTimestamp != TIME_UNSET
                ? lastAdjustedTimestamp + timestampOffset
                : getLastSampleTimestamp();
    }

    /**
     * 获取当前的时间偏移量。
     *
     * @return 当前的时间偏移量；如果偏移量未设置，则返回 {@link #TIME_UNSET}。
     */
    public synchronized long getTimestampOffset() {
        return timestampOffset;
    }

    /**
     * 检查是否已设置了时间偏移量
     *
     * @return 如果已设置时间偏移量，则返回 true；否则返回 false。
     */
    public synchronized boolean hasTimestampOffset() {
        return timestampOffset != TIME_UNSET;
    }

    /**
     * 使用指定的第一个采样时间戳重置时间戳调整器
     *
     * @param firstSampleTimestampUs 第一个采样时间戳（以微秒为单位）
     */
    public synchronized void reset(long firstSampleTimestampUs) {
        lastSampleTimestamp = firstSampleTimestampUs;
        // 不偏移模式下偏移量固定为 0，否则等待第一次调整时计算
        timestampOffset =
                firstSampleTimestampUs == NO_OFFSET_OR_SENTINEL ? 0 : TIME_UNSET;
        // Cleared so the next unwrap does not measure against a timestamp from before the reset.
        lastAdjustedTimestamp = TIME_UNSET;
    }
}
