/*
 * Wraps either a success value or a Failure holding a Throwable. Static helpers work on the raw
 * stored value, so callers can test and unpack it without a Result instance. Anything that is not
 * a Failure, null included, counts as success. Equality, hashing and text all defer to the stored
 * value.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class Result implements Serializable {
    public static final Companion Companion = new Companion(null);
    public final Object value;

    public Result(Object obj) {
        this.value = obj;
    }

    public static final Result box(Object obj) {
        return new Result(obj);
    }

    /**
     * Returns its argument unchanged: a success is stored as the value itself, and a failure as a
     * Failure object.
     */
    public static Object constructorImpl(Object obj) {
        return obj;
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.value, obj);
    }

    public static boolean equalsImpl(Object obj, Object obj2) {
        // True only when the other object is also a Result whose value equals obj; a bare value
        // never equals a Result.
        return (obj2 instanceof Result) && Intrinsics.areEqual(obj, ((Result) obj2).getValue());
    }

    public static final boolean equalsImpl0(Object obj, Object obj2) {
        return Intrinsics.areEqual(obj, obj2);
    }

    /**
     * Returns null for every success value, including a stored null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    public static int hashCodeImpl(Object obj) {
        // A null success value hashes to 0.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public static final boolean isFailure(Object obj) {
        return obj instanceof Failure;
    }

    public static final boolean isSuccess(Object obj) {
        return !(obj instanceof Failure);
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }

    public static String toStringImpl(Object obj) {
        // For example, a stored 5 prints Success(5), while a Failure prints its own Failure(...)
        // text.
        return obj instanceof Failure ? obj.toString() : "Success(" + obj + ')';
    }

    public final Object getValue() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable ex) {
            // Dereferences ex, so constructing with a null throwable throws NullPointerException.
            ex.getClass();
            this.exception = ex;
        }

        @Override
        public boolean equals(Object obj) {
            return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }
}
