/*
 * Follows the AudioTrack's hardware timestamp and decides whether it can be trusted for playback
 * position. update polls AudioTrackTimestamp at an interval that depends on state, runs
 * validateTimestamp, then moves the state machine. The states are 0 (waiting for a first
 * timestamp), 1 (checking it advances steadily), 2 (stable), 3 (no usable timestamp) and 4
 * (mismatch reported to the listener). AudioTrackTimestamp extends the raw frame position into a
 * running count across wraps and flushes, and getPlaybackPosition projects that count forward to a
 * given time at a playback speed. flush must be called when the track is flushed so the next
 * backward jump is treated as a reset, not a wrap.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class PlaybackPositionTracker {
    /**
     * Largest gap, in microseconds, tolerated between timestamp time and the caller's clock, and
     * between projected and reported position: 5 seconds.
     */
    public static final long ALLOWED_ERROR_TIMESTAMP_US = 5000000;
    public static final long WARNING_UPDATE_INTERVAL_US = 10000000;
    public static final long MINIMUM_TIMEZONE_START_TIME_US = 500000;
    public static final long TIMESTAMP_STABILIZATION_INTERVAL_US = 2000000;
    public static final long MINIMUM_UPDATE_INTERVAL_US = 10000;
    public static final long WARNING_ERROR_UPDATE_INTERVAL_US = 500000;
    public static final long EXPECTED_TIMESTAMP_INTERVAL_US = 1000;
    public final AudioTrackTimestamp timestamp;
    public final PlaybackListener.Listener listener;
    public final int sampleRate;
    /**
     * One of 0 to 4 as handled in update and setState; any other value reaches
     * Failures.illegalState.
     */
    public int state;

    public long startTimeUs;
    public long lastUpdateUs;
    public long lastSystemUs;

    /**
     * Despite the Us suffix this stores a frame position taken from getPositionFrames, and
     * isTimestampStable compares it with frames.
     */
    public long lastPlaybackUs;

    public long updateIntervalUs;

    public PlaybackPositionTracker(AudioTrack audioTrack, PlaybackListener.Listener listener) {
        this.timestamp = new AudioTrackTimestamp(audioTrack);
        this.sampleRate = audioTrack.getSampleRate();
        this.listener = listener;
        reset();
    }

    /**
     * Two checks in order: timestamp time against systemTick, then projected position against
     * playbackPos; the first failure reports to the listener, enters state 4 and stops, and
     * passing both while in state 4 resets to state 0.
     */
    public final void validateTimestamp(long systemTick, float speed, long playbackPos) {
        long systemUs = this.timestamp.getTimestampUs();
        long expectedUs = getExpectedPosition(systemTick, speed);
        if (Math.abs(systemUs - systemTick) > ALLOWED_ERROR_TIMESTAMP_US) {
            this.listener.onSystemTimeUsMismatch(this.timestamp.getPositionFrames(), systemUs, systemTick, playbackPos);
            setState(4);
            return;
        }
        if (Math.abs(expectedUs - playbackPos) > ALLOWED_ERROR_TIMESTAMP_US) {
            this.listener.onPositionFramesMismatch(this.timestamp.getPositionFrames(), systemUs, systemTick, playbackPos);
            setState(4);
            return;
        }
        if (this.state == 4) reset();
    }

    public final long getExpectedPosition(long systemTick, float speed) {
        return computeExpectedPosition(this.timestamp.getPositionFrames(), this.timestamp.getTimestampUs(), systemTick, speed);
    }

    /**
     * Converts the frame count to microseconds at sampleRate, then adds the playout time elapsed
     * since the timestamp, mapped to media time at speed; systemUs must be on the same microsecond
     * clock as the timestamp.
     */
    public final long computeExpectedPosition(long positionFrames, long timestampUs, long systemUs, float speed) {
        return TimeUtil.sampleCountToDurationUs(positionFrames, this.sampleRate) +
                TimeUtil.getMediaDurationForPlayoutDuration(systemUs - timestampUs, speed);
    }

    public void flush() {
        this.timestamp.markWrapPending();
    }

    public boolean isInitializing() {
        int i = this.state;
        return i == 0 || i == 1;
    }

    public boolean isWaitingForTimestamp() {
        return this.state == 2;
    }

    /**
     * Requires the frame count to have advanced past the stored baseline, then projects both the
     * baseline and the current timestamp to systemTick; they must agree within 1000 µs to count as
     * stable.
     */
    public final boolean isTimestampStable(long systemTick, float speed) {
        if (this.timestamp.getPositionFrames() <= this.lastPlaybackUs) return false;
        long expectedLast = computeExpectedPosition(this.lastPlaybackUs, this.lastSystemUs, systemTick, speed);
        long expectedCurrent = getExpectedPosition(systemTick, speed);
        return Math.abs(expectedCurrent - expectedLast) < EXPECTED_TIMESTAMP_INTERVAL_US;
    }

    public void update(long systemUs, float speed, long playbackPos, boolean isAudioData) {
        // Polls are throttled to updateIntervalUs unless isAudioData is set; e.g. in state 2 a
        // call 3 s after the last one returns at once, since the interval is 10 s.
        if (!isAudioData && systemUs - this.lastUpdateUs < this.updateIntervalUs) return;
        this.lastUpdateUs = systemUs;
        boolean valid = this.timestamp.updateTimestamp();
        if (valid) {
            // Runs before the switch, so a mismatch moves the state to 4 and the switch then does
            // nothing this round.
            validateTimestamp(systemUs, speed, playbackPos);
        }
        switch (this.state) {
            case 0:
                if (valid) {
                    // A timestamp taken before the last reset is older than startTimeUs and is
                    // ignored; this assumes systemUs and timestamp times share the base of
                    // System.nanoTime() / 1000.
                    if (this.timestamp.getTimestampUs() < this.startTimeUs) return;
                    this.lastPlaybackUs = this.timestamp.getPositionFrames();
                    this.lastSystemUs = this.timestamp.getTimestampUs();
                    setState(1);
                    return;
                } else if (systemUs - this.startTimeUs > MINIMUM_TIMEZONE_START_TIME_US) {
                    setState(3);
                    return;
                }
                return;
            // A lost timestamp restarts from state 0; otherwise the baseline is re-recorded each
            // poll until two readings agree or 2 s have passed since reset.
            case 1:
                if (!valid) {
                    reset();
                    return;
                }
                if (isTimestampStable(systemUs, speed)) {
                    setState(2);
                    return;
                } else if (systemUs - this.startTimeUs > TIMESTAMP_STABILIZATION_INTERVAL_US) {
                    setState(3);
                    return;
                } else {
                    // Moves the baseline forward so the next stability check compares neighbouring
                    // readings.
                    this.lastPlaybackUs = this.timestamp.getPositionFrames();
                    this.lastSystemUs = this.timestamp.getTimestampUs();
                    return;
                }
            case 2:
                if (!valid) reset();
                return;
            // A timestamp appearing in state 3 resets to state 0 so it can be checked from the
            // start.
            case 3:
                if (valid) reset();
                return;
            // Leaves state 4 only through validateTimestamp, once a later timestamp passes both
            // checks.
            case 4:
                return;
            default:
                Failures.illegalState();
                return;
        }
    }

    public long getPlaybackPosition(long systemTick, float speed) {
        return getExpectedPosition(systemTick, speed);
    }

    public void reset() {
        setState(0);
    }

    /**
     * Sets the polling interval per state: 10 ms in states 0 and 1, 10 s in states 2 and 3, 0.5 s
     * in state 4; state 0 also clears the baseline and restarts the start clock.
     */
    public final void setState(int newState) {
        this.state = newState;
        switch (this.state) {
            case 0:
                this.lastUpdateUs = 0L;
                this.lastPlaybackUs = -1L;
                // Together with lastPlaybackUs = -1 this clears the baseline; both are overwritten
                // from the first accepted timestamp before isTimestampStable reads them.
                this.lastSystemUs = -9223372036854775807L;
                this.startTimeUs = System.nanoTime() / 1000;
                this.updateIntervalUs = MINIMUM_UPDATE_INTERVAL_US;
                return;
            case 1:
                this.updateIntervalUs = MINIMUM_UPDATE_INTERVAL_US;
                return;
            case 2:
            case 3:
                this.updateIntervalUs = WARNING_UPDATE_INTERVAL_US;
                return;
            case 4:
                this.updateIntervalUs = WARNING_ERROR_UPDATE_INTERVAL_US;
                return;
            default:
                Failures.illegalState();
                return;
        }
    }

    public static final class AudioTrackTimestamp {
        public final AudioTrack audioTrack;
        public final AudioTimestamp timestampInfo;
        public long lastFramePosition;
        public long wrapOffset;
        public long positionFrames;
        public long wrapCount;
        public boolean wrapPending;

        public AudioTrackTimestamp(AudioTrack audioTrack) {
            this.audioTrack = audioTrack;
            this.timestampInfo = new AudioTimestamp();
        }

        public void markWrapPending() {
            this.wrapPending = true;
        }

        public long getPositionFrames() {
            return this.positionFrames;
        }

        public long getTimestampUs() {
            return this.timestampInfo.nanoTime / 1000;
        }

        /**
         * Fields keep their last values when the track gives no timestamp, so getPositionFrames
         * still returns the previous count.
         */
        public boolean updateTimestamp() {
            boolean hasTimestamp = this.audioTrack.getTimestamp(this.timestampInfo);
            if (hasTimestamp) {
                long framePosition = this.timestampInfo.framePosition;
                // A backward frame jump is a flush when wrapPending is set: the old position goes
                // into wrapOffset and counting continues, e.g. last 50,000 then 0 gives 50,000.
                // Otherwise it counts as a 32-bit wrap; wrapPending stays set until such a jump
                // occurs.
                if (this.lastFramePosition > framePosition) {
                    if (this.wrapPending) {
                        this.wrapOffset += this.lastFramePosition;
                        this.wrapPending = false;
                    } else {
                        this.wrapCount++;
                    }
                }
                this.lastFramePosition = framePosition;
                // E.g. one wrap, frame 100 and offset 0 give 100 + 2^32 = 4,294,967,396 frames.
                this.positionFrames = framePosition + this.wrapOffset + (this.wrapCount << 32);
            }
            return hasTimestamp;
        }
    }
}
