/*
 * Mutable holder for one Transformer; the public field can be reassigned at any time.
 */
package unnamed;

public final class DelegateHolder {
    public Transformer delegate;

    public DelegateHolder(final Transformer delegate) {
        this.delegate = delegate;
    }

    public final Transformer getDelegate() {
        return delegate;
    }
}
