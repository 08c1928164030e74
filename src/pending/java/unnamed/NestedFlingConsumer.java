/*
 * An interface whose implementations are enabled and accept no fe9 state unless they override
 * these methods; consumeVelocity must always be defined.
 */
package unnamed;

public interface NestedFlingConsumer {
    default boolean isEnabled() {
        return true;
    }

    default boolean accepts(fe9 state) {
        return false;
    }

    long consumeVelocity(yu3 density, fe9 state, long velocity);
}
