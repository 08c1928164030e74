/*
 * Both fields are checked non-null at construction. Equality and hashing use the key function and
 * the inner ordering together, so two instances built from equal parts compare, hash and print
 * alike.
 */
package unnamed;

import java.io.Serializable;

/**
 * An ordering that maps both arguments through a key function and compares the results with
 * another ordering.
 */
public final class ByFunctionOrdering<F, T> extends BaseOrdering<F> implements Serializable {
    public final Transform<F, ? extends T> keyFunction;
    public final BaseOrdering<T> ordering;

    public ByFunctionOrdering(
            Transform<F, ? extends T> keyFunction, BaseOrdering<T> ordering) {
        this.keyFunction = Assertions.checkNotNull(keyFunction);
        this.ordering = Assertions.checkNotNull(ordering);
    }

    @Override
    public int compare(F left, F right) {
        // The key function runs once on each argument per comparison, and the inner ordering
        // decides the result; with a length key, "ab" against "c" becomes a comparison of 2 with
        // 1.
        return ordering.compare(keyFunction.apply(left), keyFunction.apply(right));
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ByFunctionOrdering) {
            ByFunctionOrdering<?, ?> that = (ByFunctionOrdering<?, ?>) object;
            return this.keyFunction.equals(that.keyFunction) && this.ordering.equals(that.ordering);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ObjectUtils2.hashOf(keyFunction, ordering);
    }

    @Override
    public String toString() {
        // Prints as the inner ordering followed by ".onResultOf(key)".
        return ordering + ".onResultOf(" + keyFunction + ")";
    }
}
