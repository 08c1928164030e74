/*
 * Wraps another MediaPeriod so that its timeline appears shifted later by offsetUs: positions
 * going into the source have offsetUs subtracted, and positions coming back have it added.
 * Long.MIN_VALUE results, and one other sentinel in readDiscontinuity, pass through unshifted.
 * prepare must run before any callback arrives, because it stores the outer callback and registers
 * this object with the source. Callbacks forwarded outward report this wrapper rather than the
 * source. Sample streams are wrapped in OffsetSampleStream, which shifts buffer times by the same
 * offset.
 */
package unnamed;

import java.io.IOException;

public final class OffsetMediaPeriod implements MediaPeriod, MediaPeriod.Callback {

    public final MediaPeriod source;
    public final long offsetUs;
    public MediaPeriod.Callback callback;

    public OffsetMediaPeriod(MediaPeriod source, long offsetUs) {
        this.source = source;
        this.offsetUs = offsetUs;
    }

    @Override
    public boolean continueLoading(androidx.media3.exoplayer.j loadingInfo) {
        // The value handed to the source is built from loadingInfo using loadingInfo.a minus
        // offsetUs, the same shift that the other position calls apply.
        return this.source.continueLoading(loadingInfo.a().f(loadingInfo.a - this.offsetUs).d());
    }

    @Override
    public long getBufferedPositionUs() {
        long j = this.source.getBufferedPositionUs();
        // Long.MIN_VALUE is passed through as is; adding the offset to it would turn it into an
        // ordinary negative position.
        if (j == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return j + this.offsetUs;
    }

    @Override
    public boolean isLoading() {
        return this.source.isLoading();
    }

    @Override
    public long getNextLoadPositionUs() {
        long j = this.source.getNextLoadPositionUs();
        if (j == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return j + this.offsetUs;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        this.source.reevaluateBuffer(positionUs - this.offsetUs);
    }

    @Override
    public long adjustPositionUs(long positionUs) {
        long j2;
        long j3 = this.offsetUs;
        // For example, with offsetUs 1000000, position 5000000 reaches the source as 4000000, and
        // a source result of 4200000 returns as 5200000. Long.MIN_VALUE stays unshifted in both
        // directions.
        if (positionUs == Long.MIN_VALUE) {
            j2 = Long.MIN_VALUE;
        } else {
            j2 = positionUs - j3;
        }
        long j4 = this.source.adjustPositionUs(j2);
        if (j4 == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return j4 + this.offsetUs;
    }

    /**
     * Fails in Checks.checkNotNull if prepare has not yet stored a callback.
     */
    @Override
    public void onPrepared(MediaPeriod period) {
        ((MediaPeriod.Callback) Checks.checkNotNull(this.callback)).onPrepared(this);
    }

    @Override
    public void onContinueLoadingRequested(MediaPlaybackController loader) {
        // The loader argument is cast to MediaPeriod, but notifyCallback then ignores it and
        // reports this wrapper instead.
        notifyCallback((MediaPeriod) loader);
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Every non-null entry of streams must be an OffsetSampleStream from an earlier call; the
        // source only ever sees the unwrapped child streams.
        SampleStream[] childStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) streams[i];
            SampleStream childStream = null;
            if (offsetSampleStream != null) {
                childStream = offsetSampleStream.getSampleStream();
            }
            childStreams[i] = childStream;
        }
        // The source may replace, clear or keep entries of childStreams, and the loop below
        // mirrors those changes back into streams.
        long j2 = this.source.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs - this.offsetUs);
        for (int i2 = 0; i2 < streams.length; i2++) {
            SampleStream childStream = childStreams[i2];
            if (childStream == null) {
                streams[i2] = null;
            } else {
                SampleStream current = streams[i2];
                // An existing wrapper is kept when it already wraps the same child stream; a new
                // or replaced child gets a fresh wrapper.
                if (current == null || ((OffsetSampleStream) current).getSampleStream() != childStream) {
                    streams[i2] = new OffsetSampleStream(childStream, this.offsetUs);
                }
            }
        }
        return j2 + this.offsetUs;
    }

    @Override
    public void maybeThrowPrepareError() {
        ((MediaPeriod) TimeUtil.castNonNull(this.source)).maybeThrowPrepareError();
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return this.source.getAdjustedSeekPositionUs(positionUs - this.offsetUs, seekParameters) + this.offsetUs;
    }

    public MediaPeriod getSource() {
        return this.source;
    }

    @Override
    public void maybeThrowError() {
        this.source.maybeThrowError();
    }

    @Override
    public long seekToUs(long positionUs) {
        return this.source.seekToUs(positionUs - this.offsetUs) + this.offsetUs;
    }

    public void notifyCallback(MediaPeriod period) {
        ((MediaPeriod.Callback) Checks.checkNotNull(this.callback)).onContinueLoadingRequested(this);
    }

    @Override
    public long readDiscontinuity() {
        long j = this.source.readDiscontinuity();
        // This sentinel is returned unshifted, as Long.MIN_VALUE is elsewhere.
        if (j == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return j + this.offsetUs;
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        // The callback is stored first so that it is in place whenever the source reports back
        // through this object.
        this.callback = callback;
        this.source.prepare(this, positionUs - this.offsetUs);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return this.source.getTrackGroups();
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        this.source.discardBuffer(positionUs - this.offsetUs, toKeyframe);
    }

    /**
     * Shifts the sample times of a child stream by offsetUs, in the same direction as the
     * enclosing period does.
     */
    public static final class OffsetSampleStream implements SampleStream {

        public final SampleStream sampleStream;
        public final long offsetUs;

        public OffsetSampleStream(SampleStream sampleStream, long offsetUs) {
            this.sampleStream = sampleStream;
            this.offsetUs = offsetUs;
        }

        @Override
        public void maybeThrowError() throws IOException {
            this.sampleStream.maybeThrowError();
        }

        @Override
        public int skipData(long positionUs) {
            // Skipping targets a position in the outer timeline, so the offset is removed before
            // the child stream sees it.
            return this.sampleStream.skipData(positionUs - this.offsetUs);
        }

        @Override
        public int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int flags) {
            int c = this.sampleStream.readData(formatHolder, decoderInputBuffer, flags);
            // Only a return value of -4 gets its timeUs shifted; other results leave the buffer
            // time as the child set it.
            if (c == -4) {
                decoderInputBuffer.timeUs += this.offsetUs;
            }
            return c;
        }

        @Override
        public int getStatus() {
            return this.sampleStream.getStatus();
        }

        public SampleStream getSampleStream() {
            return this.sampleStream;
        }

        @Override
        public boolean isReady() {
            return this.sampleStream.isReady();
        }
    }
}
