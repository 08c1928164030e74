/*
 * Holds one public static int that stays mutable because it is not final.
 */
package unnamed;

public abstract class ResourceIds5 {
    public static int resourceId = 2131296422;
}
