/*
 * Zero-argument property reference: invoking it returns the value from get(), and reflect()
 * describes it through Reflection.property0.
 */
package unnamed;

public abstract class PropertyHolder extends PropertyBase implements PropertyAccessor {
    public PropertyHolder(Object owner, Class target, String name, String slot, int flags) {
        super(owner, target, name, slot, flags);
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public Metadata reflect() {
        return Reflection.property0(this);
    }
}
