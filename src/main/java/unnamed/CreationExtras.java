/*
 * Holds extra values in a mutable map kept in insertion order, and bases equality, hashing and
 * text on that map alone. Subclasses decide lookup through get; the Empty subclass answers null
 * for every key without reading the map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class CreationExtras {
    public static final Companion Companion = new Companion(null);

    /**
     * This map is mutable and is handed out by getExtras, so changing its contents changes equals
     * and hashCode.
     */
    public final Map extras = new LinkedHashMap();

    public final Map getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CreationExtras && Equality.safeEquals(extras, ((CreationExtras) o).extras);
    }

    @Override
    public int hashCode() {
        return extras.hashCode();
    }

    @Override
    public String toString() {
        return "CreationExtras(extras=" + extras + ")";
    }

    public abstract Object get(Key2 key);


    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        @Override
        public Object get(Key2 key) {
            return null;
        }
    }

    public interface Key2 { }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
