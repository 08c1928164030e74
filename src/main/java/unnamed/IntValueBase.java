/*
 * Wraps one immutable int, which getArity reports and toString describes through
 * Reflection.renderLambdaToString.
 */
package unnamed;

import java.io.Serializable;

/**
 * Base class holding a fixed int value that is reported through getArity().
 */
public abstract class IntValueBase implements kotlin.jvm.internal.FunctionBase, Serializable {
    @Override
    public int getArity() { return value; }

    public IntValueBase(int value) {
        this.value = value;
    }

    /**
     * Final and set once by the constructor.
     */
    public final int value;

    @Override
    public String toString() { return
            kotlin.jvm.internal.Reflection.renderLambdaToString(this);
    }
}
