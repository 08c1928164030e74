/*
 * Defines three UiEvent variants: LongValue carries a long, while Wrapper and Alternate each carry
 * a LongValue. None of them overrides equals, so instances compare by identity.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public interface Outcome2 extends UiEvent {
    final class Wrapper implements Outcome2 {
        public final LongValue payload;

        public Wrapper(LongValue payload) {
            this.payload = payload;
        }

        public final LongValue payload() {
            return payload;
        }
    }

    final class LongValue implements Outcome2 {
        public final long value;

        public LongValue(long value) {
            this.value = value;
        }

        public final long value() {
            return value;
        }

        /**
         * This overload ignores its marker and delegates to the one-argument constructor.
         */
        public LongValue(long value, DefaultConstructorMarker marker) {
            this(value);
        }
    }

    /**
     * Has the same shape as Wrapper but is a separate type, so the two can be told apart with
     * instanceof.
     */
    final class Alternate implements Outcome2 {
        public final LongValue payload;

        public Alternate(LongValue payload) {
            this.payload = payload;
        }

        public final LongValue payload() {
            return payload;
        }
    }
}
