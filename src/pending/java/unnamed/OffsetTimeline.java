/*
 * Wraps another k4e and shifts its timeline later by a fixed offset. Calls to a pass straight
 * through, b adds the offset to the delegate's result, and c and f subtract the offset from the
 * time before delegating.
 */
package unnamed;

public final class OffsetTimeline implements k4e {
    public final k4e delegate;
    public final long offset;

    public OffsetTimeline(k4e delegate, long offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public boolean a() {
        return this.delegate.a();
    }

    @Override
    public long b(tk initial, tk target, tk velocity) {
        // For example, a delegate result of 300 with an offset of 100 gives 400.
        return this.delegate.b(initial, target, velocity) + this.offset;
    }

    // Before the offset has passed, the third vector is returned unchanged.
    @Override
    public tk c(long time, tk initial, tk target, tk velocity) {
        long j2 = this.offset;
        // With an offset of 100, a time of 250 reaches the delegate as 150. A time of 100 is not
        // less than the offset, so the delegate sees 0.
        return time < j2 ? velocity : this.delegate.c(time - j2, initial, target, velocity);
    }

    // Before the offset has passed, the first vector is returned unchanged.
    @Override
    public tk f(long time, tk initial, tk target, tk velocity) {
        long j2 = this.offset;
        return time < j2 ? initial : this.delegate.f(time - j2, initial, target, velocity);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof OffsetTimeline)) {
            return false;
        }
        OffsetTimeline offsetTimeline = (OffsetTimeline) obj;
        return offsetTimeline.offset == this.offset && ed6.c(offsetTimeline.delegate, this.delegate);
    }

    public int hashCode() {
        return (this.delegate.hashCode() * 31) + Long.hashCode(this.offset);
    }
}
