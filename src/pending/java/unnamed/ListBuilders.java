/*
 * Creates ListBuilder instances: one shared empty instance, a default new builder, and a
 * two-element list.
 */
package unnamed;

public abstract class ListBuilders {

    public static final ListBuilder EMPTY = new ListBuilder(0);

    /**
     * Every call returns the same EMPTY instance.
     */
    public static final ReadableList empty() {
        return EMPTY;
    }

    public static final ListBuilder create() {
        return new ListBuilder(0, 1, null);
    }

    public static final ListBuilder of(Object obj, Object obj2) {
        ListBuilder list = new ListBuilder(2);
        list.add(obj);
        list.add(obj2);
        return list;
    }
}
