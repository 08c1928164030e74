/*
 * Plays audio at speeds that change over the stream, following the speed schedule in an
 * AudioFormat2. configure hands the format to a SampleBuffer chain, and flush fixes the active
 * format and the start frame. Each queueInput call looks up the speed at the current frame and
 * switches the chain to it. It feeds input only up to the next speed change and ends the chain's
 * stream at that point, and the next call's applySpeed sets the new speed and flushes the chain.
 * Output and end state come from the chain, and threadLock guards activeFormat, positionQueue and
 * pendingInfo.
 */
package unnamed;

import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A Class that applies speed adjustments to audio.
 */
public final class SpeedAudioProcessor implements AudioProcessor {

    public SpeedAudioProcessor(AudioFormat2 tracks) {
        this(tracks, false, false);
    }

    /**
     * All formats start NOT_SET, so isActive is false until configure, and speed starts at 1.0. A
     * true buildInSpeedAdjustmentFix stops applySpeed from setting the pitch.
     */
    public SpeedAudioProcessor(AudioFormat2 tracks, boolean buildInSpeedAdjustmentFix, boolean isAudioChainedForTv) {
        inputFormat = AudioConfig.NOT_SET;
        outputFormat = AudioConfig.NOT_SET;
        activeFormat = AudioConfig.NOT_SET;

        speedAdjustmentInfo = tracks;
        speedProvider = new SpeedUtil.SpeedProvider(speedAdjustmentInfo);
        threadLock = new Object();
        processingChain = new SampleBuffer(threadLock, true);
        positionQueue = new LongRingQueue();
        pendingInfo = new ArrayDeque<>();
        speed = 1.0f;
        this.isAudioChainedForTv = isAudioChainedForTv;
        this.isSonicNeeded = buildInSpeedAdjustmentFix;
    }

    /**
     * Converts microseconds to a sample count, rounding half-even, then converts the computed
     * output size back to microseconds at the same rate. For example, 2000000 us at 48000 Hz gives
     * 96000 samples for computeOutputSize.
     */
    public static long scaleDuration(AudioFormat2 speedAdjustmentInfo, int sampleRate, long durationUs) {
        durationUs = TimeUtil.scaleLargeValue(durationUs, sampleRate, 1000000L, RoundingMode.HALF_EVEN);

        return TimeUtil.samplesToDurationUs(computeOutputSize(speedAdjustmentInfo, sampleRate, durationUs), sampleRate);
    }

    /**
     * Sums the output over stretches of constant speed. Each stretch ends at the next speed
     * change, and a result of -1 or a point past durationUs clamps the end to durationUs. For
     * example, a length of 100 with one change at 40 gives the stretches 0 to 40 and 40 to 100,
     * each at its own speed. A length of 0 gives 0.
     */
    public static long computeOutputSize(AudioFormat2 speedAdjustmentInfo, int sampleRate, long durationUs) {
        Checks.checkArgument(speedAdjustmentInfo != null);
        Checks.checkArgument(sampleRate > 0);
        Checks.checkArgument(durationUs >= 0);
        long processedDurationUs = 0;
        long outputSize = 0;
        while (processedDurationUs < durationUs) {
            long constantDurationRemainingUs = SpeedUtil.nextSpeedChangePosition(speedAdjustmentInfo, processedDurationUs, sampleRate);
            if (constantDurationRemainingUs == -1L || constantDurationRemainingUs > durationUs) {
                constantDurationRemainingUs = durationUs;
            }
            float speed = SpeedUtil.getSpeed(speedAdjustmentInfo, processedDurationUs, sampleRate);
            outputSize += SonicMath.expectedOutputSamples(sampleRate, sampleRate, speed, speed, constantDurationRemainingUs - processedDurationUs);
            processedDurationUs = constantDurationRemainingUs;
        }
        return outputSize;
    }

    @Override
    public boolean isEnded() {
        return inputEnded && processingChain.isEnded();
    }

    @Override
    public boolean isActive() {
        return !outputFormat.equals(AudioConfig.NOT_SET);
    }

    @Override
    public ByteBuffer getOutput() {
        return processingChain.getOutput();
    }

    @Override
    public void flush(StreamInfo streamInfo) {
        inputEnded = false;
        // framePosition is zeroed here and then computed again below from the stream position.
        resetState(false);

        synchronized (threadLock) {
            activeFormat = inputFormat;

            processingChain.flush(streamInfo);

            drainPending();

            long startPositionUs = streamInfo.positionUs;

            if (isAudioChainedForTv) {
                // When chained for TV, the stream position first goes through speedProvider before
                // it is turned into frames.
                startPositionUs = speedProvider.convertPositionUs(startPositionUs);
            }

            framePosition = TimeUtil.durationUsToSamples(startPositionUs, activeFormat.sampleRate);
        }
    }

    @Override
    public void queueInput(ByteBuffer bufferInputData) {
        AudioConfig activeFormat;
        synchronized (threadLock) {
            activeFormat = this.activeFormat;
        }

        // Both lookups use framePosition, which counts frames.
        float desiredSpeed = SpeedUtil.getSpeed(speedAdjustmentInfo, framePosition, activeFormat.sampleRate);
        long constantDurationRemainingUs = SpeedUtil.nextSpeedChangePosition(speedAdjustmentInfo, framePosition, activeFormat.sampleRate);

        applySpeed(desiredSpeed);

        int bufferLimit = bufferInputData.limit();
        int bytesToConstantSpeedData = -1;

        if (constantDurationRemainingUs != -1L) {
            // Limits the processed input data to be at most the data up to the next speed change.
            int bytesToConstantDuration = (int) ((constantDurationRemainingUs - framePosition) * activeFormat.bytesPerFrame);
            bytesToConstantSpeedData = bytesToConstantDuration;
            bufferInputData.limit(Math.min(bufferLimit, bufferInputData.position() + bytesToConstantDuration));
        }

        long bytesQueued = bufferInputData.position();
        processingChain.queueInput(bufferInputData);
        bytesQueued = bufferInputData.position() - bytesQueued;

        // The chain's stream is ended only when input reached the boundary exactly. endQueued then
        // stops queueEndOfStream from ending it a second time.
        if (bytesToConstantSpeedData != -1 && bytesQueued == bytesToConstantSpeedData) {
            processingChain.queueEndOfStream();
            endQueued = true;
        }

        Checks.checkState(bytesQueued % activeFormat.bytesPerFrame == 0, "A frame was not queued completely.");
        framePosition += bytesQueued / activeFormat.bytesPerFrame;
        // Restoring the limit leaves any bytes past the boundary in the buffer for the caller's
        // next call.
        bufferInputData.limit(bufferLimit);
    }

    @Override
    public AudioConfig configure(AudioConfig audioConfig) throws ConfigException {
        inputFormat = audioConfig;

        // activeFormat is not updated until the next flush.
        outputFormat = processingChain.configure(inputFormat);

        return outputFormat;
    }

    @Override
    public void queueEndOfStream() {
        inputEnded = true;
        if (!endQueued) {
            processingChain.queueEndOfStream();
            endQueued = true;
        }
    }

    @Override
    public long mapDurationUs(long unscaledUs) {
        // When chained for TV the duration is returned unchanged, matching flush, which converts
        // positions through speedProvider in that mode.
        return isAudioChainedForTv ? unscaledUs : SpeedUtil.mapDurationUs(speedAdjustmentInfo, unscaledUs);
    }
    // processing

    public final void drainPending() {
        synchronized (threadLock) {
            // A sampleRate of -1 means no format is active yet, so there is nothing to drain.
            if (activeFormat.sampleRate == -1) {
                return;
            }

            if (!pendingInfo.isEmpty()) {
                long startPositionUs = positionQueue.removeFirst();
                ItemChecks.checkItem(pendingInfo.remove());

                scaleDuration(speedAdjustmentInfo, activeFormat.sampleRate, startPositionUs);
                // Pending entries are not supported here and end in a NullPointerException.
                throw null;
            }
        }
    }

    // speed control

    public final void resetState(boolean resetSpeed) {
        if (resetSpeed) {
            speed = 1.0f;
        }
        framePosition = 0;
        endQueued = false;
    }

    public final void applySpeed(float speed) {
        // Does nothing when the speed is unchanged, so the chain is not flushed on every
        // queueInput call.
        if (speed != this.speed) {
            this.speed = speed;

            processingChain.setSpeed(speed);

            if (!isSonicNeeded) {
                // Pitch follows speed unless isSonicNeeded is set.
                processingChain.setPitch(speed);
            }

            processingChain.flush(AudioProcessor.StreamInfo.DEFAULT);
            endQueued = false;
        }
    }

    @Override
    public void reset() {
        // flush runs before the formats are cleared, so it still uses the old inputFormat.
        flush(AudioProcessor.StreamInfo.DEFAULT);

        inputFormat = AudioConfig.NOT_SET;
        outputFormat = AudioConfig.NOT_SET;

        synchronized (threadLock) {
            activeFormat = AudioConfig.NOT_SET;
            positionQueue.clear();
            pendingInfo.clear();
        }

        resetState(true);
        processingChain.reset();
    }

    /**
     * Guards activeFormat, positionQueue and pendingInfo, and is shared with processingChain.
     */
    public final Object threadLock;
    public final AudioFormat2 speedAdjustmentInfo;
    public final SpeedUtil.SpeedProvider speedProvider;
    public final SampleBuffer processingChain;
    public final LongRingQueue positionQueue;
    public final Queue<Object> pendingInfo;

    public final boolean isAudioChainedForTv;
    public final boolean isSonicNeeded;

    public AudioConfig inputFormat;
    public AudioConfig outputFormat;
    /**
     * Copied from inputFormat during flush and read by queueInput under threadLock.
     */
    public AudioConfig activeFormat;

    public float speed;
    public boolean inputEnded;
    /**
     * Frame index in the input stream, used to look up the speed schedule.
     */
    public long framePosition;
    /**
     * Set once the chain's stream has been ended, and cleared by resetState and by applySpeed
     * after flushing the chain.
     */
    public boolean endQueued;

}
