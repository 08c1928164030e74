package unnamed;

/**
 * Stores only its key. Lookup, fold, plus and minus all delegate to the k93.b.a defaults.
 */
public abstract class s0 implements k93.b {
    public final k93.c r;

    public s0(k93.c r) {
        this.r = r;
    }

    @Override
    public k93.c getKey() {
        return r;
    }

    @Override
    public k93.b j(k93.c key) {
        return k93.b.a.b(this, key);
    }

    @Override
    public k93 l1(k93 context) {
        return k93.b.a.d(this, context);
    }

    @Override
    public Object r0(Object initial, y75 operation) {
        return k93.b.a.a(this, initial, operation);
    }

    @Override
    public k93 u0(k93.c key) {
        return k93.b.a.c(this, key);
    }
}
