/*
 * Reusable input buffer that holds sample bytes in data, optional supplementalData, a time in
 * microseconds, an encrypted flag and crypto info. ensureSpaceForWrite grows data while keeping
 * the bytes already written, i() clears both buffers and the flag for reuse, and flipBuffers
 * switches both from writing to reading. bufferReplacementMode decides whether a new buffer is
 * heap, direct, or refused with InsufficientCapacityException.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DecoderInputBuffer extends fy0 {
    public nz4 cryptoInfo;
    public long timeUs;
    public ByteBuffer supplementalData;
    public final ra3 formatHolder;
    public ByteBuffer data;
    public final int bufferReplacementMode;
    public final int paddingSize;
    public boolean encrypted;

    static {
        dv7.b("media3.decoder");
    }

    /**
     * paddingSize is added to every size requested through ensureSpaceForWrite.
     */
    public DecoderInputBuffer(int bufferReplacementMode, int paddingSize) {
        this.formatHolder = new ra3();
        this.bufferReplacementMode = bufferReplacementMode;
        this.paddingSize = paddingSize;
    }

    public DecoderInputBuffer(int bufferReplacementMode) {
        this(bufferReplacementMode, 0);
    }

    public static DecoderInputBuffer create() {
        // Mode 0 refuses allocation, so a buffer from create() throws on its first write request
        // unless data is assigned directly.
        return new DecoderInputBuffer(0);
    }

    @Override
    public void i() {
        // clear resets position and limit but keeps the capacity, so the existing allocations are
        // reused.
        super.i();
        if (this.data != null) {
            ((Buffer) this.data).clear();
        }
        if (this.supplementalData != null) {
            ((Buffer) this.supplementalData).clear();
        }
        this.encrypted = false;
    }

    public final void flipBuffers() {
        if (this.data != null) {
            ((Buffer) this.data).flip();
        }
        if (this.supplementalData != null) {
            ((Buffer) this.supplementalData).flip();
        }
    }

    public void ensureSpaceForWrite(int length) {
        // Example: padding 8, length 100, position 50 and capacity 120 need 158, which exceeds
        // 120, so a 158-byte buffer is made and the first 50 bytes are copied into it.
        int requiredCapacity = length + this.paddingSize;
        if (this.data == null) {
            this.data = this.createBuffer(requiredCapacity);
            return;
        }
        int currentCapacity = this.data.capacity();
        int currentPosition = this.data.position();
        int requiredCapacity2 = requiredCapacity + currentPosition;
        if (currentCapacity >= requiredCapacity2) {
            return;
        }
        ByteBuffer newData = this.createBuffer(requiredCapacity2);
        // The byte order carries over, so multi-byte values keep the same layout in the new
        // buffer.
        newData.order(this.data.order());
        // flip limits the old buffer to the bytes already written before put copies them; the new
        // buffer's position ends after them, so writing continues where it stopped.
        if (currentPosition > 0) {
            ((Buffer) this.data).flip();
            newData.put(this.data);
        }
        this.data = newData;
    }

    public void ensureSupplementalDataCapacity(int capacity) {
        // Reallocates only when the buffer is missing or too small, otherwise clears it and keeps
        // the larger one; this path always allocates on the heap, whatever the mode.
        if (this.supplementalData == null || this.supplementalData.capacity() < capacity) {
            this.supplementalData = ByteBuffer.allocate(capacity);
        } else {
            ((Buffer) this.supplementalData).clear();
        }
    }

    public final ByteBuffer createBuffer(int capacity) {
        switch (this.bufferReplacementMode) {
            case 1:
                return ByteBuffer.allocate(capacity);
            case 2:
                return ByteBuffer.allocateDirect(capacity);
            default:
                // Any mode other than 1 or 2 throws, reporting the current capacity (0 when data
                // is null) against the requested size.
                int currentCapacity = this.data == null ? 0 : this.data.capacity();
                throw new InsufficientCapacityException(currentCapacity, capacity);
        }
    }

    public final boolean requiresSecureDecoder() {
        // Passes the single bit 1 << 30 to j and returns its result.
        return this.j(1073741824);
    }

    public static final class InsufficientCapacityException extends IllegalStateException {
        public final int requiredCapacity;
        public final int currentCapacity;

        public InsufficientCapacityException(int currentCapacity, int requiredCapacity) {
            // The message reads current < required, as in "Buffer too small (0 < 108)".
            super("Buffer too small (" + currentCapacity + " < " + requiredCapacity + ")");
            this.currentCapacity = currentCapacity;
            this.requiredCapacity = requiredCapacity;
        }
    }
}
