/*
 * Interface pairing awaitValue, which takes a long and a Function0, with consume, which accepts
 * any Object.
 */
package unnamed;


import kotlin.jvm.functions.Function0;
public interface SuspendingSource {
    Object awaitValue(long value, Function0 callback);

    void consume(Object value);
}
