/*
 * Casts a value to a runtime class, throwing ClassCastException otherwise.
 */
package unnamed;

public abstract class CastHelper {

    public static final Object cast(Class castTarget, Object value) {
        castTarget.getClass();
        // A null value fails this check and so throws.
        if (castTarget.isInstance(value)) {
            value.getClass();
            return value;
        }
        throw new ClassCastException("Value cannot be cast to " + castTarget.getTypeName());
    }
}
