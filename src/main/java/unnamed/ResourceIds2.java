/*
 * Holds two consecutive resource identifiers in mutable static int fields.
 */
package unnamed;

public abstract class ResourceIds2 {

  public static int firstResId = 2131623936;
  public static int secondResId = 2131623937;

}
