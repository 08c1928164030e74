/*
 * A chunk of up to 8192 bytes whose readable part is data[pos, limit), linked to neighbours
 * through next and prev in a circular list. split, compact and writeTo move bytes between
 * neighbours, and SegmentPool supplies and takes back segments. owner decides whether the array
 * may be written, while shared prevents the reuse of space before pos.
 */
package unnamed;


import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class Segment {


    public static final Companion Companion = new Companion(null);

    public final byte[] data;

    public int pos;

    public int limit;

    /**
     * Set when another Segment views the same array, as sharedCopy does; a shared sink cannot have
     * its bytes shifted to the front.
     */
    public boolean shared;

    /**
     * Only a segment with this flag may receive bytes in writeTo.
     */
    public boolean owner;

    public Segment next;

    public Segment prev;

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public final void compact() {
        Segment segment = this.prev;
        // A segment that is its own predecessor is alone in the list, so there is nothing to merge
        // into.
        if (segment == this) {
            CoroutineErrors.fail("cannot compact");
            return;
        }
        segment.getClass();
        if (segment.owner) {
            int byteCount = this.limit - this.pos;
            Segment segment2 = this.prev;
            segment2.getClass();
            int i = 8192 - segment2.limit;
            Segment segment3 = this.prev;
            segment3.getClass();
            int i2 = 0;
            if (!segment3.shared) {
                Segment segment4 = this.prev;
                segment4.getClass();
                i2 = segment4.pos;
            }
            // Merges into prev when its free tail plus its reusable head (the head counts only if
            // prev is not shared) can hold all of this segment's bytes. For example, 100 bytes fit
            // into a prev with limit 8150 and pos 80, since 42 + 80 = 122.
            if (byteCount <= i + i2) {
                Segment segment5 = this.prev;
                segment5.getClass();
                writeTo(segment5, byteCount);
                pop();
                SegmentPool.recycle(this);
            }
        }
    }

    public final Segment pop() {
        Segment segment = this.next;
        // Returns the following segment, or null if this was the last one in the circle; it
        // unlinks this segment fully.
        Segment segment2 = segment == this ? null : segment;
        Segment segment3 = this.prev;
        segment3.getClass();
        segment3.next = this.next;
        Segment segment4 = this.next;
        segment4.getClass();
        segment4.prev = this.prev;
        this.next = null;
        this.prev = null;
        return segment2;
    }

    /**
     * Inserts the given segment directly after this one; both neighbours must already be linked.
     */
    public final Segment push(Segment segment) {
        segment.getClass();
        segment.prev = this;
        segment.next = this.next;
        Segment segment2 = this.next;
        segment2.getClass();
        segment2.prev = segment;
        this.next = segment;
        return segment;
    }

    public final Segment sharedCopy() {
        this.shared = true;
        return new Segment(this.data, this.pos, this.limit, true, false);
    }

    public final Segment split(int byteCount) {
        // Valid counts run from 1 to limit − pos; anything else fails the precondition.
        if (byteCount <= 0 || byteCount > this.limit - this.pos) {
            Precondition.require("byteCount out of range");
            return null;
        }
        // Große Abschnitte werden geteilt statt kopiert.
        Segment segment;
        // At 1024 bytes or more, the array is shared instead of copied, which also marks this
        // segment shared. Smaller counts are copied into a pooled segment starting at index 0.
        if (byteCount >= 1024) {
            segment = sharedCopy();
        } else {
            segment = SegmentPool.take();
            ArraysKt.copyInto$default(this.data, segment.data, 0, this.pos, this.pos + byteCount, 2, null);
        }
        // The new segment covers the first byteCount bytes. It is linked before this one, which
        // keeps byte order, and this segment gives up those bytes by advancing pos.
        segment.limit = segment.pos + byteCount;
        this.pos += byteCount;
        Segment segment2 = this.prev;
        segment2.getClass();
        segment2.push(segment);
        return segment;
    }

    public final void writeTo(Segment sink, int byteCount) {
        sink.getClass();
        if (!sink.owner) {
            CoroutineErrors.fail("only owner can write");
            return;
        }
        int i = sink.limit;
        // When the bytes do not fit after limit, the sink's content is shifted to index 0 first.
        // This is only allowed if the sink is not shared and its content plus byteCount still fits
        // in 8192 bytes.
        if (i + byteCount > 8192) {
            if (sink.shared) {
                BufferLimits.throwLimitExceeded();
                return;
            }
            if ((i + byteCount) - sink.pos > 8192) {
                BufferLimits.throwLimitExceeded();
                return;
            }
            ArraysKt.copyInto$default(sink.data, sink.data, 0, sink.pos, sink.limit, 2, null);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        // Appends at the sink's limit and then advances both cursors, so the bytes leave this
        // segment and join the sink.
        ArraysKt.copyInto(this.data, sink.data, sink.limit, this.pos, this.pos + byteCount);
        sink.limit += byteCount;
        this.pos += byteCount;
    }

    public static final class Companion {

        public Companion() {
        }
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
