/*
 * An i57 subclass built on one g2b element descriptor, whose a() returns
 * "kotlin.collections.ArrayList".
 */
package unnamed;

public final class s00 extends i57 {
    public s00(g2b elementDescriptor) {
        super(elementDescriptor, null);
    }

    @Override
    public String a() {
        return "kotlin.collections.ArrayList";
    }
}
