/*
 * Creates an xoe from a class through its no-argument constructor. A missing or non-public
 * constructor, an InstantiationException or an IllegalAccessException is reported through c0a.a or
 * fv1.a and yields null.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public final class InstanceCreator {
    public static final InstanceCreator instance = new InstanceCreator();

    public final xoe newInstance(Class type) {
        try {
            Constructor constructor;
            try {
                constructor = type.getDeclaredConstructor(null);
            } catch (NoSuchMethodException e) {
                c0a.a("Cannot create an instance of ", type, e);
                return null;
            }
            if (Modifier.isPublic(constructor.getModifiers())) {
                try {
                    Object created = constructor.newInstance(null);
                    return (xoe) created;
                } catch (InstantiationException e) {
                    c0a.a("Cannot create an instance of ", type, e);
                    return null;
                } catch (IllegalAccessException e) {
                    c0a.a("Cannot create an instance of ", type, e);
                    return null;
                }
            }
            fv1.a("Cannot create an instance of ", type);
            return null;
        } catch (Throwable thrown) {
            // Anything else thrown, such as a checked InvocationTargetException from the
            // constructor or a ClassCastException from the cast, escapes unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
