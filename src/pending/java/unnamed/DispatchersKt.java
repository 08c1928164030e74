package unnamed;

public abstract class DispatchersKt {
    public static final StatePolicy defaultDispatcher() {
        // Returns the unconfined policy instance.
        return UnconfinedPolicy.INSTANCE;
    }

    public static final StatePolicy ioDispatcher() {
        // Returns the referential-equality policy instance.
        return ReferentialEqualityPolicy.INSTANCE;
    }

    public static final StatePolicy mainDispatcher() {
        // Returns the never-equal policy instance.
        return NeverEqualPolicy.INSTANCE;
    }
}
