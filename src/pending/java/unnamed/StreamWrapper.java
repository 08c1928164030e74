/*
 * Declares one operation that wraps a Modifier2, given a sample rate and an enabled flag.
 */
package unnamed;

public interface StreamWrapper {

  Modifier2 wrap(Modifier2 in, int sampleRate, boolean enabled);
}
