/*
 * Counts active holders and keeps the listeners that registered through acquire. acquire adds the
 * listener and bumps the counter under the lock, then runs onFirstAcquired outside the lock when
 * the count goes from zero to one. It returns a handle whose action runs releaseTicket. fail
 * records only the first error, reports it to each registered listener and starts a new
 * generation. drainListeners also starts a new generation, swaps in the spare list and hands each
 * drained listener to the transformer. A release that belongs to an older generation then leaves
 * the count unchanged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
// The state counter keeps the number of holders in its low 27 bits and a generation in bits 27-30.
public final class LifecycleTracker {
    public final x20 state = q20.b();
    public wc8 listeners = new wc8(0, 1, null);
    public wc8 spareListeners = new wc8(0, 1, null);
    public Throwable failure;
    public final Object lock = new Object();

    /**
     * Once failure is set, the listener only gets onError and the counter is not touched.
     * Otherwise the ticket keeps the generation read from the new counter value; for example, next
     * = (1 << 27) + 1 gives holder count 1, so this is the first holder, and generation 1.
     */
    public final lg1 acquire(Listener listener, Function0 onFirstAcquired) {
        boolean isFirst = false;
        v0a ticket = new v0a();
        ticket.r = -1;
        synchronized (lock) {
            Throwable f = failure;
            if (f != null) {
                listener.onError(f);
                return lg1.a_4.b();
            }
            x20 counter = state;
            int current;
            int next;
            do {
                current = counter.get();
                next = current + 1;
            } while (!counter.compareAndSet(current, next));
            if ((next & 134217727) == 1) {
                isFirst = true;
            }
            ticket.r = (next >>> 27) & 15;
            listeners.o(listener);
        }
        // Runs outside the lock so other threads can take it meanwhile. If the callback throws,
        // fail reports the error to every registered listener, including this one.
        if (isFirst && onFirstAcquired != null) {
            try {
                onFirstAcquired.invoke();
            } catch (Throwable t) {
                fail(t);
            }
        }
        return new ns8(() -> releaseTicket(listener, this, ticket));
    }

    /**
     * Calls onStart before decrementing. The compare-and-set loop keeps the decrement atomic
     * against concurrent acquire, fail and drainListeners calls.
     */
    public static Unit releaseTicket(Listener listener, LifecycleTracker lifecycleTracker, v0a ticket) {
        listener.onStart();
        AtomicInteger atomicInteger = lifecycleTracker.state;
        int generation = ticket.r;
        int current;
        int next;
        do {
            current = atomicInteger.get();
            // Only release the holder if it still belongs to the current generation.
            next = ((current >>> 27) & 15) != generation ? current : current - 1;
        } while (!atomicInteger.compareAndSet(current, next));
        return Unit.INSTANCE;
    }

    public final void fail(Throwable cause) {
        synchronized (lock) {
            if (failure == null) {
                failure = cause;
                em8 current = listeners;
                Object[] elements = current.a;
                int size = current.b;
                for (int i = 0; i < size; i++) {
                    ((Listener) elements[i]).onError(cause);
                }
                listeners.v();
                x20 counter = state;
                // Start a new generation with no holders.
                while (true) {
                    int value = counter.get();
                    if (counter.compareAndSet(value, q20.a(counter, ((value >>> 27) & 15) + 1, 0))) {
                        break;
                    }
                }
            }
        }
    }

    public final void drainListeners(Function1 listenerTransformer) {
        synchronized (lock) {
            wc8 elements = listeners;
            listeners = spareListeners;
            spareListeners = elements;
            x20 counter = state;
            // Start a new generation with no holders.
            while (true) {
                int value = counter.get();
                if (counter.compareAndSet(value, q20.a(counter, ((value >>> 27) & 15) + 1, 0))) {
                    break;
                }
            }
            int size = elements.f();
            for (int i2 = 0; i2 < size; ++i2) {
                listenerTransformer.b(elements.e(i2));
            }
            elements.v();
        }
    }

    /**
     * False once the holder count in the low 27 bits reaches zero.
     */
    public final boolean hasActiveHolders() {
        return (state.get() & 134217727) > 0;
    }

    public abstract static class Listener {
        public abstract void onStart();

        public abstract void onError(Throwable t);
    }
}
