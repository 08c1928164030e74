/*
 * Holds a segment list with a start time and duration, and computes the end time once; for
 * example, start 1000 plus duration 500 gives 1500, unless either value is unset.
 */
package unnamed;

import java.util.List;

public class SegmentWindow {
    public final long duration;
    public final long endTime;
    public final v46 segments;
    public final long startTime;

    public SegmentWindow(List segments, long startTime, long duration) {
        this.segments = v46.v(segments);
        this.startTime = startTime;
        this.duration = duration;
        // -9223372036854775807L marks an unset time.
        this.endTime = (startTime == -9223372036854775807L || duration == -9223372036854775807L) ? -9223372036854775807L : startTime + duration;
    }
}
