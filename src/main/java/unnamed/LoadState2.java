/*
 * Models the three states of a load as subclasses of one abstract base. One is a loading marker,
 * one is a success that carries a ShiftDisplayFormatter.Protocol payload, and one is an error that
 * carries a message string. Callers tell them apart by type and read getPayload or getMessage from
 * the matching subclass.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class LoadState2 {
    public LoadState2() {
    }

    /**
     * Ignores its marker argument and delegates to the no-argument constructor; each subclass
     * reaches the base through this overload by passing null.
     */
    public LoadState2(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class LoadStateLoading extends LoadState2 {
        public static final LoadStateLoading INSTANCE = new LoadStateLoading();

        public LoadStateLoading() {
            super(null);
        }

        /**
         * Any LoadStateLoading equals any other, so an instance made with the public constructor
         * still compares equal to INSTANCE. The constant hashCode keeps equals and hashCode
         * consistent.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadStateLoading)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1479927162;
        }

        public String toString() {
            return "Laedt";
        }
    }

    public static final class LoadStateSuccess extends LoadState2 {
        public final ShiftDisplayFormatter.Protocol payload;

        public LoadStateSuccess(ShiftDisplayFormatter.Protocol protocol) {
            super(null);
            // Dereferences the argument so a null payload fails here with NullPointerException
            // instead of later.
            protocol.getClass();
            this.payload = protocol;
        }

        public final ShiftDisplayFormatter.Protocol getPayload() {
            return this.payload;
        }
    }

    public static final class LoadStateError extends LoadState2 {
        public final String message;

        public LoadStateError(String str) {
            super(null);
            str.getClass();
            this.message = str;
        }

        public final String getMessage() {
            return this.message;
        }
    }
}
