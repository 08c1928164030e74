package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

/**
 * Sequence 0 is the primary. Each primary sample yields one list: the sample followed by copies of
 * the aligned samples from the other sequences.
 */
public class SequenceSynchronizer implements AutoCloseable {

    public static class SequenceBuffer {

        public final Queue<zp5> queue = new ArrayDeque<>();
        public boolean optional = true;
        public boolean initialized;
        public boolean eosReached;

        public static boolean isInitialized(SequenceBuffer buffer) {
            return buffer.initialized;
        }

        public static boolean isEosReached(SequenceBuffer buffer) {
            return buffer.eosReached;
        }

        public static zp5 alignedSample(SequenceBuffer buffer, zp5 framedData) {
            return buffer.discardBefore(framedData);
        }

        public boolean isDone() {
            ug9.s(initialized);
            // A sequence initialized with optional=false always reports done, so an empty queue
            // there never stalls output. An optional one stalls output until it reaches EOS.
            return eosReached || !optional;
        }

        /**
         * Discard buffers in this sequence before the given {@code presentationTimeUs}.
         *
         * @return If buffers are still available, the first buffer that has a {@code
         *     presentationTimeUs} equal to, or greater than the given {@code presentationTimeUs}.
         *     Else {@code null}.
         */
        public final zp5 discardBefore(zp5 framedData) {
            long presentationTimeUs = framedData.c;
            if (queue.isEmpty()) {
                return null;
            }
            while (!queue.isEmpty()) {
                zp5 queuedFramedData = ug9.n(queue.peek());
                if (queuedFramedData.c >= presentationTimeUs) {
                    break;
                }
                queue.poll().g(null);
            }
            return queue.peek();
        }

        public void initialize(boolean optional) {
            // Each sequence is initialized once; the flag is set before optional is stored.
            ug9.s(!initialized);
            this.initialized = true;
            this.optional = optional;
        }

        /** Marks the sequence as reached End-Of-Stream (EOS). */
        public void setEosReached(boolean eosReached) {
            this.eosReached = eosReached;
        }
    }

    public final g43 consumer;
    public final g43 errorListener;
    public final List<SequenceBuffer> sequences;
    public final int numSequences;

    public volatile boolean closed;
    public volatile boolean finished;

    /**
     * Creates a new instance.
     *
     * @param numSequences The number of input sequences.
     * @param consumer A consumer of {@link v46} objects containing aligned zp5 items.
     */
    public SequenceSynchronizer(
            int numSequences, g43 consumer, g43 errorListener) {
        ug9.e(numSequences > 0, "numSequences must be at least 1.");
        this.numSequences = numSequences;
        this.consumer = consumer;
        this.errorListener = errorListener;
        sequences = new ArrayList<>();
        for (int i = 0; i < numSequences; i++) {
            sequences.add(new SequenceBuffer());
        }
    }

    /**
     * Collects buffers from all sequences relative to the given {@code primarySampleBuffer}.
     *
     * @return An {@link v46}, else null if not all sequence buffers are available.
     */
    public final v46 collectAligned(zp5 primarySampleBuffer) {
        v46.a collectedBuffers = v46.r();
        // Starts at 1 because the primary sample is passed in, not collected.
        for (int i = 1; i < numSequences; i++) {
            SequenceBuffer sequence = sequences.get(i);
            zp5 bufferToCollect = SequenceBuffer.alignedSample(sequence, primarySampleBuffer);
            if (bufferToCollect == null) {
                // One missing sample from an unfinished sequence aborts this output. Aligned
                // samples are only peeked, so they stay queued for later primaries.
                if (!sequence.isDone()) {
                    return null;
                }
            } else {
                collectedBuffers.a(bufferToCollect);
            }
        }
        return collectedBuffers.m();
    }

    @Override
    public void close() {
        // Set before releasing the queues, so later offers release their sample instead of
        // queueing it.
        closed = true;
        for (int i = 0; i < sequences.size(); i++) {
            while (true) {
                zp5 framedData = sequences.get(i).queue.poll();
                if (framedData == null) {
                    break;
                }
                framedData.g(null);
            }
        }
    }

    public final void finishIfDone() {
        SequenceBuffer primarySequence = sequences.get(0);
        if (SequenceBuffer.isEosReached(primarySequence)) {
            // Only primary EOS ends output, emitted as a single-element list of zp5.j. finished
            // then stops drain and makes offer release new samples.
            consumer.accept(v46.B(zp5.j));
            finished = true;
        }
    }

    public final void drain() {
        // Each pass emits one output for the head primary sample, or stops.
        while (!finished) {
            zp5 primarySample =
                    ug9.n(sequences.get(0).queue).peek();

            if (primarySample == null) {
                finishIfDone();
                break;
            }

            v46 collectedSamples = collectAligned(primarySample);
            if (collectedSamples == null) {
                // Not all samples required for a single output are available.
                break;
            }

            // Build the output list from the primary sample and copies of the aligned samples.
            v46.a newArrayBuilder =
                    new v46.a();
            newArrayBuilder.a(primarySample);
            Iterator iterator = collectedSamples.o_3();
            while (iterator.hasNext()) {
                // Copies are emitted because the aligned samples remain in their queues.
                newArrayBuilder.a(((zp5) iterator.next()).h());
            }

            // Remove the primary sample from its queue.
            ug9.n(sequences.get(0).queue).poll();
            consumer.accept(newArrayBuilder.m());
        }
    }

    /** Signals the synchronizer that the end of a sequence was reached. */
    public void markSequenceDone(int sequenceIndex) {
        ug9.d(sequenceIndex >= 0);
        ug9.d(sequenceIndex < numSequences);
        ug9.s(SequenceBuffer.isInitialized(sequences.get(sequenceIndex)));
        // Index and initialization checks still apply after close; only the EOS flag and drain are
        // skipped.
        if (closed) {
            return;
        }
        sequences.get(sequenceIndex).setEosReached(true);
        drain();
    }

    /** Adds a sample to a given {@code sequenceIndex} queue. */
    public void offer(zp5 framedData, int sequenceIndex) {
        ug9.d(sequenceIndex >= 0);
        ug9.d(sequenceIndex < numSequences);
        ug9.s(SequenceBuffer.isInitialized(sequences.get(sequenceIndex)));
        // After finish or close the sample is handed g(null) and dropped rather than queued.
        if (finished || closed) {
            framedData.g(null);
            return;
        }
        sequences.get(sequenceIndex).queue.add(framedData);
        drain();
    }

    /**
     * Must precede offer and markSequenceDone for this index, and cannot run after close.
     */
    public void initializeSequence(int sequenceIndex, boolean optional) {
        ug9.d(sequenceIndex >= 0);
        ug9.d(sequenceIndex < numSequences);
        ug9.s(!closed);
        sequences.get(sequenceIndex).initialize(optional);
    }
}
