/*
 * Holds one mutable static int with a fixed initial value.
 */
package unnamed;

public abstract class ResourceIds4 {
    public static int resId = 2131755037;
}
