/*
 * Three mutable static int fields, each set to a fixed integer value.
 */
package unnamed;

public abstract class ResourceIds7f10 {
    public static int res7f10001b = 2131755035;
    public static int res7f1000b4 = 2131755188;
    public static int res7f1000b5 = 2131755189;
}
