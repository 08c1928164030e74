/*
 * Pairs a value fixed at construction with an m94 listener that c() can replace. a() returns the
 * current listener and b() the value. The marker constructor simply delegates.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class jk6 {
    public final Object a;
    public m94 b;

    public jk6(Object value, m94 listener) {
        this.a = value;
        this.b = listener;
    }

    public final m94 a() {
        return b;
    }

    public final Object b() {
        return a;
    }

    public final void c(m94 listener) {
        this.b = listener;
    }

    public jk6(Object value, m94 listener, DefaultConstructorMarker marker) {
        this(value, listener);
    }
}
