/*
 * Property accessor with no receiver whose get calls throwUnsupported instead of reading a value.
 */
package unnamed;

public class UnsupportedFieldAccessor extends ReflectiveProperty {
    public UnsupportedFieldAccessor(Class clazz, String str, String str2, int i) {
        // NoReceiver.NO_RECEIVER leaves the property bound to no instance.
        super(NoReceiver.NO_RECEIVER, clazz, str, str2, i);
    }

    @Override
    public Object get(Object obj) {
        throwUnsupported();
        throw null;
    }
}
