/*
 * Computes the value on the first getValue, stores it and drops the initializer. A sentinel from
 * UNINITIALIZED_VALUE marks the empty state, so a computed null still counts as initialized.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
public final class LazyValueHolder<T> implements LazyValue<T>, Serializable {
    public Function0<? extends T> initializer;
    public Object value;

    public LazyValueHolder(
            Function0<? extends T> initializer
    ) {
        this.initializer = Objects.requireNonNull(initializer);
        this.value = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public boolean isInitialized() {
        return value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public T getValue() {
        Object value = this.value;
        if (value == UNINITIALIZED_VALUE.INSTANCE) {
            value = Objects.requireNonNull(initializer).invoke();
            this.value = value;
            // Releasing the initializer lets whatever it captured be collected, and the value is
            // never recomputed.
            this.initializer = null;
        }
        return (T) value;
    }

    @Override
    public String toString() {
        // The not-initialized branch does not call getValue, so printing never triggers the
        // computation.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
