/*
 * Wraps one isc value, passes null to the ij4 constructor, and returns the value from b().
 */
package unnamed;

public final class jj4 extends ij4 {
    public final isc d;

    public jj4(isc data) {
        super(null);
        this.d = data;
    }

    @Override
    public isc b() {
        return d;
    }
}
