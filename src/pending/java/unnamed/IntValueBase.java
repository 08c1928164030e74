/*
 * Wraps one immutable int, which getCode reports and toString describes through
 * Reflection.getDescribe.
 */
package unnamed;

import java.io.Serializable;

/**
 * Base class holding a fixed int value that is reported through getCode().
 */
public abstract class IntValueBase implements TypedValue, Serializable {
    @Override
    public int getCode() { return value; }

    public IntValueBase(int value) {
        this.value = value;
    }

    /**
     * Final and set once by the constructor.
     */
    public final int value;

    @Override
    public String toString() { return
            Reflection.getDescribe(this);
    }
}
