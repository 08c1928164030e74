/*
 * Abstract float storage addressed by int index: subclasses implement copy, clear, getFloat,
 * setFloat and size, and the marker-taking constructor only delegates to the no-argument one.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class AbstractFloatStore {
    public AbstractFloatStore(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public abstract AbstractFloatStore copy();

    public abstract void clear();

    public abstract float getFloat(int index);

    public abstract void setFloat(int index, float value);

    public abstract int size();

    public AbstractFloatStore() {
    }
}
