/*
 * Contract for looking up, reading and discarding samples by position, and for keyframe adjustment
 * and seek offsets.
 */
package unnamed;

public interface PositionIndex {

    long adjustToKeyframe(long positionUs);

    boolean tryRead(SegmentWindow view, long target);

    long getSeekOffset(long timeUs);

    Sample getSample(long positionUs);

    void markConsumed(long positionUs);

    void clear();
}
