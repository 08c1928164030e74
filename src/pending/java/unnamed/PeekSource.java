/*
 * Reads ahead through an upstream BufferedSource: it copies bytes from the upstream buffer
 * starting at its own offset pos and advances only pos. It records the buffer's head segment and
 * that segment's pos, then checks both on every read, so a read made directly from upstream ends
 * the peek. close only sets a flag and leaves upstream open.
 */
package unnamed;

/**
 * A Source for implementing the peek() BufferedSource API.
 */
public final class PeekSource implements ByteSource {
    public final BufferedSource upstream;
    public final Buffer2 buffer;
    public long pos;
    public Segment expectedSegment;
    public int expectedPos;
    public boolean closed;

    public PeekSource(BufferedSource upstream) {
        this.upstream = upstream;
        this.buffer = upstream.buffer();
        this.expectedSegment = buffer.head;
        this.expectedPos = expectedSegment != null ? expectedSegment.pos : -1;
    }

    @Override
    public Timeout timeout() {
        return upstream.timeout();
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        if (byteCount < 0L) {
            Preconditions2.fail("byteCount < 0: ", byteCount);
            return 0L;
        }
        if (closed) {
            Check.fail("closed");
            return 0L;
        }

        if (expectedSegment != null && expectedSegment != buffer.head) {
            Check.fail("Peek source is invalid because upstream source was used");
            return 0L;
        }
        if (expectedSegment != null && expectedPos != buffer.head.pos) {
            Check.fail("Peek source is invalid because upstream source was used");
            return 0L;
        }
        if (byteCount == 0L) return 0L;

        // Asks upstream to buffer at least one byte past pos. If it cannot, the peek is at the end
        // and returns -1.
        if (!upstream.request(pos + 1L)) return -1L;

        // If the buffer was empty at construction, the anchor is taken once upstream first fills
        // it.
        if (expectedSegment == null && buffer.head != null) {
            expectedSegment = buffer.head;
            expectedPos = buffer.head.pos;
        }

        // Example: buffer size 100, pos 40 and byteCount 200 copy 60 bytes and leave pos at 100.
        long toCopy = Math.min(byteCount, buffer.size() - pos);
        buffer.copyTo(sink, pos, toCopy);
        pos += toCopy;
        return toCopy;
    }

    @Override
    public void close() {
        closed = true;
    }
}
