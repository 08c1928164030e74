/*
 * Wraps a Channel so that sending, receiving, iteration and closing go straight to the delegate,
 * while the r0 base class supplies the job side. Cancelling through m or L turns the cause into a
 * CancellationException, cancels the delegate with it and then passes the same exception to J on
 * this object, so both are cancelled together. asChannel returns the wrapper itself, not the
 * delegate.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelIterator;
public abstract class DelegatingChannel extends r0 implements Channel {

    public final Channel delegate;

    /**
     * @param delegate Kanal, an den alle Kanaloperationen weitergereicht werden.
     */
    public DelegatingChannel(CoroutineContext context, Channel delegate, boolean z, boolean z2) {
        super(context, z, z2);
        this.delegate = delegate;
    }

    public final Channel asChannel() {
        return this;
    }

    // Bricht nur ab, wenn noch nicht abgebrochen; ohne Ursache mit einer Standardausnahme.
    @Override
    public final void m(CancellationException cancellationException) {
        if (isCancelled()) {
            return;
        }
        if (cancellationException == null) {
            // A null cause is replaced by a JobCancellationException built from ve6.v(this), with
            // this object as the job.
            cancellationException = new JobCancellationException(ve6.v(this), null, this);
        }
        L(cancellationException);
    }

    @Override
    public void L(Throwable th) {
        // Converts any Throwable with ve6.Z0 so the delegate and J receive one and the same
        // CancellationException.
        CancellationException cancellationException = ve6.Z0(this, th, null, 1, null);
        this.delegate.m(cancellationException);
        // Runs only after the delegate has been cancelled.
        J(cancellationException);
    }

    @Override
    public boolean p(Throwable th) {
        return this.delegate.p(th);
    }

    @Override
    public void a(Function1 handler) {
        this.delegate.a(handler);
    }

    @Override
    public boolean s() {
        return this.delegate.s();
    }

    @Override
    public Object r(Object obj) {
        return this.delegate.r(obj);
    }

    @Override
    public Object e(Continuation continuation) {
        Object result = this.delegate.e(continuation);
        // gd6.f() runs after the delegate's e returns; the delegate's result is passed back
        // unchanged.
        gd6.f();
        return result;
    }

    @Override
    public Object n(Continuation continuation) {
        return this.delegate.n(continuation);
    }

    @Override
    public Object i(Object obj, Continuation continuation) {
        return this.delegate.i(obj, continuation);
    }

    public final Channel getDelegate() {
        return this.delegate;
    }

    @Override
    public ChannelIterator iterator() {
        return this.delegate.iterator();
    }

    @Override
    public Object l() {
        return this.delegate.l();
    }

    @Override
    public tva d() {
        return this.delegate.d();
    }
}
