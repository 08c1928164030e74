/*
 * An abstract pair of start and end bounds; of builds an IntervalImpl from them.
 */
package unnamed;

public abstract class Interval {
    public abstract IntervalBound getEnd();

    public abstract IntervalBound getStart();

    public static Interval of(IntervalBound start, IntervalBound end) {
        return new IntervalImpl(start, end);
    }
}
