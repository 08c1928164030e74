/*
 * Runs a seek as an interpolated binary search over a byte range. h(timeUs) creates the search
 * state c_3 from the seek map a_4, and c(...) is then called until the seek ends. Each probe is
 * skipped to in place, or c returns 1 with the probe position in the holder so the caller can move
 * there and call again. The f searcher classifies the bytes at each probe, and the result narrows
 * the floor or ceiling. When the range shrinks to d bytes, or the searcher reports a hit or type
 * -3, e() clears the state and notifies the searcher and the f hook.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * Seeks by binary search over a byte range, narrowing the range with the results of {@link f}.
 */
public abstract class jj0 {
    /** State of the seek in progress, or null. */
    public c c_3;
    /**
     * Searcher asked at each probe; its b() runs whenever a seek ends.
     */
    public final f b;
    /**
     * Byte-range width at or below which the search stops probing and reads from the floor.
     */
    public final int d;
    /**
     * Seek map holding the initial time and byte bounds that every new search starts from.
     */
    public final a a_4;

    public jj0(d converter, f searcher, long duration, long floorTime, long ceilingTime, long floorPosition,
            long ceilingPosition, long approxBytesPerFrame, int minimumSearchRange) {
        b = searcher;
        d = minimumSearchRange;
        a_4 = new a(converter, duration, floorTime, ceilingTime, floorPosition, ceilingPosition, approxBytesPerFrame);
    }

    /**
     * Builds fresh state for one seek: the target time comes from the converter, and the bounds
     * and bytes-per-frame come from the seek map. Subclasses may override it.
     */
    public c a(long timeUs) {
        return new c(timeUs, a_4.o(timeUs), a.j(a_4), a.k(a_4), a.l(a_4), a.m(a_4), a.n(a_4));
    }

    public final hua b() {
        return a_4;
    }

    public int c(to4 input, gg9 seekPositionHolder) throws EOFException, InterruptedIOException, gz5, mxc.a, nt9.a,
            s43.a, vp4.a, x10.a {
        while (true) {
            // Requires a seek started by h(). The state survives between calls, so a call after a
            // requested seek resumes with the narrowed bounds.
            c params = (c) ug9.n(c_3);
            long floorPosition = c.b(params);
            long ceilingPosition = c.c(params);
            long searchPosition = c.d(params);
            // Example with d = 1000: a floor of 5000 and a ceiling of 5800 differ by 800, so the
            // search ends and reading starts at 5000.
            if (ceilingPosition - floorPosition <= d) {
                e(false, floorPosition);
                return g(input, floorPosition, seekPositionHolder);
            }
            // When i() cannot reach the probe, the caller is asked to seek there, and the next
            // call probes again.
            if (!i(input, searchPosition)) {
                return g(input, searchPosition, seekPositionHolder);
            }
            input.j();
            e result = b.a(input, c.e(params));
            int type = e.a(result);
            // Type -3, as in the constant e.d, ends the search at the probe position with found
            // false.
            if (type == -3) {
                e(false, searchPosition);
                return g(input, searchPosition, seekPositionHolder);
            }
            if (type != -2) {
                if (type != -1) {
                    // Type 0: the method skips to the reported position if i() can, ends the
                    // search as found and reads from there.
                    if (type == 0) {
                        i(input, e.c(result));
                        e(true, e.c(result));
                        return g(input, e.c(result), seekPositionHolder);
                    }
                    qua.a("Invalid case");
                    return 0;
                }
                // -1: lower the upper bound
                c.f(params, e.b(result), e.c(result));
                continue;
            }
            // -2: raise the lower bound
            c.g(params, e.b(result), e.c(result));
        }
    }

    /**
     * True while a seek started by h() has not yet ended.
     */
    public final boolean d() {
        return c_3 != null;
    }

    /**
     * The state is cleared before the searcher's b() and the f hook run, so d() is already false
     * inside them.
     */
    public final void e(boolean found, long position) {
        c_3 = null;
        b.b();
        f(found, position);
    }

    /**
     * Subclass hook called once per finished seek, with whether the target was hit and the final
     * position.
     */
    public void f(boolean found, long position) {}

    /** Returns 0 if the input already is at the position, else stores it in the holder and returns 1. */
    public final int g(to4 input, long position, gg9 seekPositionHolder) {
        if (position == input.getPosition()) {
            return 0;
        }
        seekPositionHolder.a = position;
        return 1;
    }

    /**
     * A repeated call with the same seek time keeps the narrowed bounds instead of restarting from
     * the full range.
     */
    public final void h(long timeUs) {
        c current = this.c_3;
        if (current != null && c.a(current) == timeUs) {
            return;
        }
        this.c_3 = a(timeUs);
    }

    /** Skips forward to the position if it lies at most 256 KiB ahead. */
    public final boolean i(to4 input, long position) throws EOFException, InterruptedIOException, gz5, mxc.a, nt9.a,
            s43.a, vp4.a, x10.a {
        long bytesToSkip = position - input.getPosition();
        if (bytesToSkip >= 0L && bytesToSkip <= 262144L) {
            input.k((int) bytesToSkip);
            return true;
        }
        return false;
    }

    /**
     * a() returns an e for the bytes at the input: e.d(time, position) to lower the ceiling,
     * e.f(...) to raise the floor, e.e(position) for a hit, or the constant e.d when it has no
     * answer.
     */
    public interface f {
        default void b() {}

        e a(to4 input, long targetTime) throws EOFException, InterruptedIOException, gz5, mxc.a, nt9.a, s43.a, vp4.a,
                x10.a;
    }

    /**
     * Seek map for the whole stream: c() reports it as seekable, i() gives the duration, and
     * g(timeUs) gives one seek point at the interpolated position within the initial bounds.
     */
    public static class a implements hua {
        public final d a;
        public final long b;
        public final long c_3;
        public final long d;
        public final long e;
        public final long f;
        public final long g;

        public a(d converter, long duration, long floorTime, long ceilingTime, long floorPosition,
                long ceilingPosition, long approxBytesPerFrame) {
            a = converter;
            b = duration;
            this.c_3 = floorTime;
            d = ceilingTime;
            e = floorPosition;
            f = ceilingPosition;
            this.g = approxBytesPerFrame;
        }

        public static long j(jj0.a seekMap) {
            return seekMap.c_3;
        }

        public static long k(jj0.a seekMap) {
            return seekMap.d;
        }

        public static long l(jj0.a seekMap) {
            return seekMap.e;
        }

        public static long m(jj0.a seekMap) {
            return seekMap.f;
        }

        public static long n(jj0.a seekMap) {
            return seekMap.g;
        }

        @Override
        public boolean c() {
            return true;
        }

        @Override
        public hua.a g(long timeUs) {
            // Uses the same interpolation as a search's first probe.
            long position = c.h(a.a(timeUs), c_3, d, e, f, g);
            return new hua.a(new jua(timeUs, position));
        }

        @Override
        public long i() {
            return b;
        }

        public long o(long timeUs) {
            return a.a(timeUs);
        }
    }

    /**
     * Maps a seek time to the value the searcher compares against; class b is the identity
     * mapping.
     */
    public interface d {
        long a(long timeUs);
    }

    public static class c {
        /**
         * Requested seek time, compared by h() to detect a repeated seek.
         */
        public final long a;
        /**
         * Converted target time passed to the searcher at each probe.
         */
        public final long b;
        /**
         * Floor and ceiling times and byte positions, narrowed by o() and p().
         */
        public long d;
        public long e;
        public long f;
        public long g;
        /**
         * Bytes per frame subtracted from each estimate.
         */
        public final long c;
        /**
         * Next probe position, recomputed whenever a bound moves.
         */
        public long h;

        public c(long seekTime, long targetTime, long floorTime, long ceilingTime, long floorPosition,
                long ceilingPosition, long approxBytesPerFrame) {
            a = seekTime;
            b = targetTime;
            d = floorTime;
            e = ceilingTime;
            f = floorPosition;
            this.g = ceilingPosition;
            c = approxBytesPerFrame;
            h = h(targetTime, floorTime, ceilingTime, floorPosition, ceilingPosition, approxBytesPerFrame);
        }

        public static long a(c params) {
            return params.l();
        }

        public static long b(c params) {
            return params.j();
        }

        public static long c(c params) {
            return params.i();
        }

        public static long d(c params) {
            return params.k();
        }

        public static long e(c params) {
            return params.m();
        }

        public static void f(c params, long ceilingTime, long ceilingPosition) {
            params.o(ceilingTime, ceilingPosition);
        }

        public static void g(c params, long floorTime, long floorPosition) {
            params.p(floorTime, floorPosition);
        }

        /** Interpolates the byte position of the target time between the bounds. */
        public static long h(long targetTime, long floorTime, long ceilingTime, long floorPosition,
                long ceilingPosition, long approxBytesPerFrame) {
            // Example: target 5000, times 0 to 10000, positions 0 to 1000000, 1000 bytes per
            // frame. The offset is 5000 × 100.0 = 500000, and the estimate is 500000 − 1000 −
            // 500000/20 = 474000, passed to a8d.q with 0 and 999999.
            if (floorPosition + 1L < ceilingPosition && floorTime + 1L < ceilingTime) {
                long offset = (long) ((targetTime - floorTime)
                        * ((float) (ceilingPosition - floorPosition) / (ceilingTime - floorTime)));
                return a8d.q(offset + floorPosition - approxBytesPerFrame - offset / 20L, floorPosition,
                        ceilingPosition - 1L);
            }
            // When the bounds are at most one byte or one time unit apart there is nothing to
            // interpolate, so the floor is probed.
            return floorPosition;
        }

        public final long i() {
            return g;
        }

        public final long j() {
            return f;
        }

        public final long k() {
            return h;
        }

        public final long l() {
            return a;
        }

        public final long m() {
            return b;
        }

        /**
         * Must follow every bound change so that the next probe reflects the narrowed range.
         */
        public final void n() {
            h = h(b, d, e, f, g, c);
        }

        public final void o(long ceilingTime, long ceilingPosition) {
            e = ceilingTime;
            this.g = ceilingPosition;
            n();
        }

        public final void p(long floorTime, long floorPosition) {
            d = floorTime;
            f = floorPosition;
            n();
        }
    }

    /**
     * Searcher outcome: its type, a timestamp and a byte position. The constant d is the type -3
     * result with position -1.
     */
    public static final class e {
        public static final e d = new e(-3, -9223372036854775807L, -1L);
        public final int a;
        public final long b;
        public final long c;

        public e(int type, long time, long position) {
            a = type;
            b = time;
            c = position;
        }

        public static int a(e result) {
            return result.a;
        }

        public static long b(e result) {
            return result.b;
        }

        public static long c(e result) {
            return result.c;
        }

        /**
         * Type -1: c() makes this time and position the new ceiling.
         */
        public static e d(long time, long position) {
            return new e(-1, time, position);
        }

        /**
         * Type 0: a hit at this position; c() reads only the position.
         */
        public static e e(long position) {
            return new e(0, -9223372036854775807L, position);
        }

        /**
         * Type -2: c() makes this time and position the new floor.
         */
        public static e f(long time, long position) {
            return new e(-2, time, position);
        }
    }

    /**
     * Identity converter, so the target time equals the seek time.
     */
    public static final class b implements d {
        @Override
        public long a(long timeUs) {
            return timeUs;
        }
    }
}
