/*
 * Holds three static integer dimension identifiers as mutable public fields.
 */
package unnamed;

public abstract class DimenResources {
    public static int dimenFirst = 2131165361;
    public static int dimenSecond = 2131165363;
    public static int dimenThird = 2131165365;
}
