/*
 * Wraps another xl4 and passes every interface call straight to it, returning its result
 * unchanged, so subclasses can override single methods and inherit the rest. Equality and hashing
 * also defer to the delegate, so two wrappers are equal when their delegates are equal, even if
 * they are different subclasses.
 */
package unnamed;

/**
 * An xl4 which forwards all of its methods to another one. Useful for subclasses that just
 * want to override a few methods.
 */
public abstract class ForwardingBuffer implements xl4 {
    /**
     * Set once in the constructor; every forwarded call needs it to be non-null.
     */
    public final xl4 delegate;

    public ForwardingBuffer(xl4 delegate) {
        this.delegate = delegate;
    }

    public xl4 getDelegate() {
        return this.delegate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ForwardingBuffer)) return false;
        ForwardingBuffer that = (ForwardingBuffer) other;
        return this.delegate.equals(that.delegate);
    }

    @Override
    public void g() {
        this.delegate.g();
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public void i(boolean append) {
        this.delegate.i(append);
    }

    @Override
    public void j() {
        this.delegate.j();
    }

    @Override
    public int k() {
        return this.delegate.k();
    }

    @Override
    public int length() {
        return this.delegate.length();
    }

    @Override
    public void m(float epsilon) {
        this.delegate.m(epsilon);
    }

    @Override
    public void n() {
        this.delegate.n();
    }

    @Override
    public void o() {
        this.delegate.o();
    }

    @Override
    public int c(int minLength) {
        return this.delegate.c(minLength);
    }

    @Override
    public int d(int maxLength) {
        return this.delegate.d(maxLength);
    }
}
