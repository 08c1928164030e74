/*
 * Three mutable static int fields holding consecutive fixed integer values.
 */
package unnamed;

public abstract class ResourceIds7f06 {
    public static int res7f06007a = 2131099770;
    public static int res7f06007b = 2131099771;
    public static int res7f06007c = 2131099772;
}
