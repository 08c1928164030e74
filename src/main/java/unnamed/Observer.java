package unnamed;

/** Base observer; by default it ignores every value. */
public abstract class Observer {

    public void observe(Object value) {}

    /** Trace line of a traced operation (TracedAtomicRef: "CAS(..)", "set(..)"); ignored by default. */
    public void trace(String event) {}

    /** Observer that does nothing. */
    public static final class NoOp extends Observer {
        /**
         * Shared instance. NoOp holds no state, so one instance is enough.
         */
        public static final Observer.NoOp INSTANCE = new Observer.NoOp();
    }
}
