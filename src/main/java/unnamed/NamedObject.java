/*
 * Base for the singleton markers Alpha and Beta, each reached through its INSTANCE field. toString
 * returns the simple name of what a1a.b gives for the runtime class. hashCode hashes that name, so
 * two instances of one subclass hash alike.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class NamedObject {

    public static final class Alpha extends NamedObject {

        public static final Alpha INSTANCE = new Alpha();

        public Alpha() {
            super(null);
        }
    }

    public static final class Beta extends NamedObject {

        public static final Beta INSTANCE = new Beta();

        public Beta() {
            super(null);
        }
    }

    public NamedObject() {
    }

    public NamedObject(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        String name = a1a.b(getClass()).getSimpleName();
        name.getClass();
        return name;
    }
}
