/*
 * Bundles a target value with its declaring type, name, signature, arity and flag bits, and
 * implements Kotlin's FunctionBase arity contract on top of them. The constructor splits the
 * packed extraFlags argument into the special flag and the remaining bits. equals and hashCode
 * cover the same seven fields, so equal instances always hash alike. toString is delegated to
 * Kotlin's lambda rendering.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractTypedValue
        implements kotlin.jvm.internal.FunctionBase, Serializable {

    public final Object value;
    public final Class type;
    public final String name;
    public final String signature;
    public final boolean special;
    public final int arity;
    public final int extraFlags;

    public AbstractTypedValue(
            int arity, Object value, Class type, String name, String signature, int extraFlags) {
        this.value = value;
        this.type = type;
        this.name = name;
        this.signature = signature;
        // Bit 0 of the packed argument becomes special; for example 5 (binary 101) gives special
        // true.
        this.special = (extraFlags & 1) == 1;
        this.arity = arity;
        // The remaining bits are kept shifted down one place, so the 5 above is stored as 2; the
        // shift is signed, so a negative argument stays negative.
        this.extraFlags = extraFlags >> 1;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbstractTypedValue)) return false;
        AbstractTypedValue that = (AbstractTypedValue) o;
        // name and signature are dereferenced without a null check, so both must be non-null here
        // and in hashCode; value and type go through the null-tolerant Equality.areEqual.
        return special == that.special &&
                arity == that.arity &&
                extraFlags == that.extraFlags &&
                Equality.areEqual(this.value, that.value) &&
                Equality.areEqual(this.type, that.type) &&
                name.equals(that.name) &&
                signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold over the fields equals compares, and 1231/1237 for the
        // boolean, the same values Boolean.hashCode gives.
        int result = (value != null ? value.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + name.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + (special ? 1231 : 1237);
        result = 31 * result + arity;
        result = 31 * result + (extraFlags);
        return result;
    }

    @Override
    public String toString() {
        return kotlin.jvm.internal.Reflection.renderLambdaToString(this);
    }
}
