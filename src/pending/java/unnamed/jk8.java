/*
 * Stateless shared instance of j7d: a always reports false, and b ignores both arguments and
 * returns yw0.a(false).
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
public final class jk8 implements j7d {
    public static final jk8 a = new jk8();

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public Object b(Function1 argument, Continuation continuation) {
        return yw0.a(false);
    }
}
