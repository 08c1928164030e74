/*
 * Small static helpers for arrays and ListBuilder lists: clearing one array slot, getting an array
 * typed exactly Object[], and creating or finishing ListBuilder instances.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.collections.builders.ListBuilder;

public abstract class ListUtils {
    /**
     * Clears slot i in place when i is below the length and returns the same array; a larger i
     * leaves it untouched, and i must not be negative.
     */
    public static Object[] nullAt(int i, Object[] objArr) {
        objArr.getClass();
        if (i < objArr.length) {
            objArr[i] = null;
        }
        return objArr;
    }

    /**
     * Returns the input itself only when z is true and its runtime class is exactly Object[];
     * otherwise returns a same-length copy whose component type is Object.
     */
    public static final Object[] toTypedArray(Object[] objArr, boolean z) {
        objArr.getClass();
        if (z && ObjectUtils.safeEquals(objArr.getClass(), Object[].class)) {
            return objArr;
        }
        Object[] copy = Arrays.copyOf(objArr, objArr.length, Object[].class);
        copy.getClass();
        return copy;
    }

    /**
     * list must be a ListBuilder, such as one from newEmptyList or newListWithCapacity; build()
     * finishes it.
     */
    public static List unwrapList(List list) {
        list.getClass();
        return ((ListBuilder) list).build();
    }

    public static List newEmptyList() {
        return new ListBuilder();
    }

    public static List newListWithCapacity(int i) {
        return new ListBuilder(i);
    }

    public static List singletonList(Object obj) {
        List list = Collections.singletonList(obj);
        list.getClass();
        return list;
    }
}
