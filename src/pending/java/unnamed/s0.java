/*
 * Gives a CoroutineContext entry a key chosen at construction and routes every context operation
 * to shared static defaults, so a subclass only supplies the key and its own behaviour.
 */
package unnamed;


import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
/**
 * Stores only its key. Lookup, fold, plus and minus all delegate to the k93.b.a defaults.
 */
public abstract class s0 implements CoroutineContext.b {
    /**
     * Set once by the constructor and returned unchanged by getKey.
     */
    public final CoroutineContext.c r;

    public s0(CoroutineContext.c r) {
        this.r = r;
    }

    @Override
    public CoroutineContext.c getKey() {
        return r;
    }

    @Override
    public CoroutineContext.b j(CoroutineContext.c key) {
        // Passes this instance along with the key, so the default works on this entry.
        return CoroutineContext.b.a.b(this, key);
    }

    @Override
    public CoroutineContext l1(CoroutineContext context) {
        return CoroutineContext.b.a.d(this, context);
    }

    @Override
    public Object r0(Object initial, Function2 operation) {
        return CoroutineContext.b.a.a(this, initial, operation);
    }

    @Override
    public CoroutineContext u0(CoroutineContext.c key) {
        return CoroutineContext.b.a.c(this, key);
    }
}
