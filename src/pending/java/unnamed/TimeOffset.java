/*
 * Declares a time point that can produce another time point shifted by a long offset.
 */
package unnamed;

public interface TimeOffset extends TimePoint {
    TimePoint withOffset(long offset);
}
