/*
 * Model that creates a Builder, copies itself given a key and value, and answers lookups by
 * delegating to ValueReads.read.
 */
package unnamed;

public interface ModelWithBuilder
        extends o29, SaveableState, ValueLookup {
    Builder builder();

    ModelWithBuilder copyWith(LocalKey key, LocalValue value);

    @Override
    default Object lookup(LocalKey key) {
        return ValueReads.read(this, key);
    }

    interface Builder extends o29.a {
        ModelWithBuilder build();
    }
}
