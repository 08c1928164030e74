/*
 * Property base whose getValue forwards to get. Its kind comes from the owner, which must itself
 * be a Property, or getKind throws ClassCastException.
 */
package unnamed;

public abstract class ReflectiveProperty extends PropertyBase
        implements Property {

    public ReflectiveProperty(Object owner, Class ownerClass, String name,
                              String signature, int flags) {
        super(owner, ownerClass, name, signature, flags);
    }

    @Override
    public Object getValue(Object receiver) {
        return get(receiver);
    }

    @Override
    public Kind.Value getKind() {
        return ((Property)this.getOwner()).getKind();
    }

    @Override
    public Metadata getMetadata() {
        return a1a.e(this);
    }

}
