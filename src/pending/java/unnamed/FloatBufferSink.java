/*
 * Adds to Pipeline a single method that takes an array of floats.
 */
package unnamed;

public interface FloatBufferSink extends Pipeline {
    void putFloats(float[] values);
}
