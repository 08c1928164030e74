/*
 * Runs a block that takes this scope, a value and a continuation inside a loop, so nested calls do
 * not deepen the stack. a stores the next value and caller and returns gd6.f(). resumeLoop either
 * runs the block for that value or passes a stored result to the waiting continuation. t stores
 * the final result and ends the loop.
 */
package unnamed;


import kotlin.DeepRecursiveScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function3;
public final class SuspendContinuation extends DeepRecursiveScope implements Continuation {
    public Function3 block;
    public Continuation continuation;
    public Object result;
    public Object value;

    public SuspendContinuation(Function3 block, Object initial) {
        super(null);
        this.block = block;
        this.value = initial;
        this.continuation = this;
        // The xi3.a() value in result marks a call that is still waiting to run its block.
        this.result = xi3.a();
    }

    @Override
    public Object a(Object value, Continuation continuation) {
        this.continuation = continuation;
        this.value = value;
        Object suspended = gd6.f();
        if (suspended == gd6.f()) {
            jh3.c(continuation);
        }

        return suspended;
    }

    public final Object resumeLoop() {
        while (true) {
            Object result = this.result;
            Object suspended;
            Continuation continuation = this.continuation;
            // Only t sets continuation to null, so reaching null here means the final result is
            // ready to return.
            if (continuation == null) {
                u5a.b(result);
                return result;
            }

            // A pending call is waiting: run the block for the stored value
            if (n5a.d(xi3.a(), result)) {
                try {
                    Function3 block = this.block;
                    Object value = this.value;
                    // Blocks that are BaseContinuationImpl are cast and invoked directly. Any
                    // other block goes through fd6.e.
                    Object invoke = block instanceof BaseContinuationImpl
                                    ? ((Function3) suc.d(block, 3)).invoke(this, value, continuation)
                                    : fd6.e(block, this, value, continuation);
                    suspended = invoke;
                } catch (Throwable t) {
                    n5a.a companion = n5a.s;
                    // A throw from the block is wrapped and handed to the waiting continuation,
                    // and then the loop goes on.
                    continuation.resumeWith(n5a.b(u5a.a(t)));
                    continue;
                }

                // A gd6.f() return leaves the continuation to be resumed later.
                if (suspended != gd6.f()) {
                    continuation.resumeWith(n5a.b(suspended));
                }
            } else {
                // The marker is restored before resuming, so the next pass treats the state as a
                // pending call again.
                this.result = xi3.a();
                continuation.resumeWith(result);
            }
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void t(Object result) {
        this.continuation = null;
        this.result = result;
    }
}
