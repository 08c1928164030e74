/*
 * Holds six mutable static int fields whose values are consecutive, each one greater than the
 * last.
 */
package unnamed;

public abstract class ResourceIds {
    public static int resourceIdOne = 2131034130;
    public static int resourceIdTwo = 2131034131;
    public static int resourceIdThree = 2131034132;
    public static int resourceIdFour = 2131034133;
    public static int resourceIdFive = 2131034134;
    public static int resourceIdSix = 2131034135;
}
