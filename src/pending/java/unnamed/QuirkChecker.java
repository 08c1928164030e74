/*
 * Interface for checking quirks against a QuirkConfig. Its static create goes through the Factory
 * singleton to build a QuirkCheckerImpl. configure can fail with QuirkCheckException, which
 * carries an integer error code alongside the message and the cause.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public interface QuirkChecker {

    Factory FACTORY = Factory.INSTANCE;

    static QuirkChecker create(Context context, QuirkConfig config) {
        return FACTORY.create(context, config);
    }

    final class QuirkCheckException extends Exception {
        public final int errorCode;

        public QuirkCheckException(String str, int i, Throwable th) {
            super(str, th);
            this.errorCode = i;
        }

        public final int getErrorCode() {
            return this.errorCode;
        }
    }

    public static final class Factory {
        public static final Factory INSTANCE = new Factory();

        public final QuirkChecker create(Context context, QuirkConfig config) {
            // Calling getClass() on a null context throws NullPointerException, so a missing
            // context fails here; config is not checked.
            context.getClass();
            return new QuirkCheckerImpl(context, config);
        }
    }

    void configure(QuirkTarget quirkTarget) throws QuirkCheckException;

    boolean isCompatible(Set documentQuirks, Set deviceQuirks);
}
