package unnamed;

/**
 * Can be called to supply values. That's it.
 */
public interface ValueSupplier {
    /**
     * Returns Object, so the element type is not checked at compile time.
     */
    Object get();
}
