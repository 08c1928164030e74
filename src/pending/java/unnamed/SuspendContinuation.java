package unnamed;

public final class SuspendContinuation extends yi3 implements v63 {
    public a85 block;
    public v63 continuation;
    public Object result;
    public Object value;

    public SuspendContinuation(a85 block, Object initial) {
        super(null);
        this.block = block;
        this.value = initial;
        // Starting with itself as continuation and result at xi3.a() makes the first resumeLoop
        // pass run the block.
        this.continuation = this;
        this.result = xi3.a();
    }

    @Override
    public Object a(Object value, v63 continuation) {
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
            v63 continuation = this.continuation;
            // t() clears the continuation, so the loop ends only once a final result has been
            // delivered.
            if (continuation == null) {
                u5a.b(result);
                return result;
            }

            // A pending call is waiting: run the block for the stored value
            if (n5a.d(xi3.a(), result)) {
                try {
                    a85 block = this.block;
                    Object value = this.value;
                    Object invoke = block instanceof cd0
                                    ? ((a85) suc.d(block, 3)).g(this, value, continuation)
                                    : fd6.e(block, this, value, continuation);
                    suspended = invoke;
                } catch (Throwable t) {
                    // A throwing block resumes the current continuation with the failure instead
                    // of escaping the loop.
                    n5a.a companion = n5a.s;
                    continuation.t(n5a.b(u5a.a(t)));
                    continue;
                }

                if (suspended != gd6.f()) {
                    continuation.t(n5a.b(suspended));
                }
            } else {
                // Resetting result first lets the next pass treat the state as pending again.
                this.result = xi3.a();
                continuation.t(result);
            }
        }
    }

    @Override
    public k93 getContext() {
        return hf4.r;
    }

    @Override
    public void t(Object result) {
        this.continuation = null;
        this.result = result;
    }
}
