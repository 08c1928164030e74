/*
 * A continuation wrapper that stores a context and value pair in a thread local, then hands it
 * back to jic.d when resuming or finishing. Both i1 and q1 first call v1, which consumes any
 * stored pair.
 */
package unnamed;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
public final class ryc extends mra {
    /**
     * Set to true by w1 and never reset. It lets v1 and u1 skip the thread-local lookup until a
     * pair has been stored.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal v = new ThreadLocal<>();

    public ryc(CoroutineContext context, Continuation delegate) {
        // Adds tyc.r to the context when it is missing.
        super(context.j(tyc.r) == null ? context.l1(tyc.r) : context, delegate);
        // The pair is recorded only when the delegate's interceptor is not a CoroutineDispatcher.
        if (!(delegate.getContext().get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher)) {
            Object oldValue = jic.f(context, null);
            jic.d(context, oldValue);
            w1(context, oldValue);
        }
    }

    @Override
    public void i1(Object proposedUpdate) {
        v1();
        Object state = k22.a(proposedUpdate, this.u);
        Continuation delegate = this.u;
        CoroutineContext context = delegate.getContext();
        ryc undispatched = null;
        Object oldValue = jic.f(context, null);
        // o93.j is called only when jic.f returns something other than jic.a.
        if (oldValue != jic.a) {
            undispatched = o93.j(delegate, context, oldValue);
        }
        try {
            this.u.t(state);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            // On a throw, the old value is handed back to jic.d unless an undispatched wrapper
            // exists and its u1 returns false.
            if (undispatched == null || undispatched.u1()) {
                jic.d(context, oldValue);
            }
            throw e;
        }
        if (undispatched != null && !undispatched.u1()) {
            return;
        }
        jic.d(context, oldValue);
    }

    @Override
    public void q1() {
        v1();
    }

    public final boolean u1() {
        // u1 reports false only when a pair was once stored and none is present now. In every case
        // it clears this thread's slot.
        boolean cleared = threadLocalIsSet && v.get() == null;
        v.remove();
        return !cleared;
    }

    public final void v1() {
        if (threadLocalIsSet) {
            Pair pair = (Pair) v.get();
            if (pair != null) {
                jic.d((CoroutineContext) pair.getFirst(), pair.getSecond());
            }
            v.remove();
        }
    }

    public final void w1(CoroutineContext context, Object oldValue) {
        threadLocalIsSet = true;
        v.set(luc.a(context, oldValue));
    }
}
