/*
 * Holds two shared LocalValue slots and factory helpers for Collector states. getOrCreateBuffer
 * puts an empty Buffer3 into bufferLocal on its first call and returns that same buffer afterwards
 * while the slot holds it. newCollector and newContextCollector differ only in whether a Context3
 * is passed.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public abstract class ContextHolder {
    public static final LocalValue contextLocal = new LocalValue();
    public static final LocalValue bufferLocal = new LocalValue();

    public static final LocalValue getContextLocal() {
        return contextLocal;
    }

    public static final Buffer3 getOrCreateBuffer() {
        LocalValue local = bufferLocal;
        Buffer3 buffer = (Buffer3) local.get();
        if (buffer == null) {
            buffer = new Buffer3(new Node[0], 0);
            local.set(buffer);
        }
        return buffer;
    }

    public static final BooleanState newCollector(Function0 callback) {
        return new Collector(callback, null);
    }

    public static final BooleanState newContextCollector(Context3 context, Function0 callback) {
        return new Collector(callback, context);
    }
}
