/*
 * Listener on an EventChannel that gets either a value with its outcome or a failure.
 */
package unnamed;

public interface ResultCallback extends EventChannel {
    void onResult(EventChannel.Source source, EventChannel.Outcome outcome, Object value);

    void onFailure(EventChannel.Source source, Object value);
}
