/*
 * Holds seven static integer resource identifiers as mutable public fields with consecutive
 * values.
 */
package unnamed;

public abstract class ResourceIds3 {
    public static int resIdFirst = 2131755039;
    public static int resIdSecond = 2131755040;
    public static int resIdThird = 2131755041;
    public static int resIdFourth = 2131755042;
    public static int resIdFifth = 2131755043;
    public static int resIdSixth = 2131755044;
    public static int resIdSeventh = 2131755045;
}
