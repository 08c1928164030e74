/*
 * Contract for two long operations, each taking a value and an int argument.
 */
package unnamed;

public interface ValueScaler {
    long scaleValue(long value, int scale);

    long shiftValue(long value, int digitCount);
}
