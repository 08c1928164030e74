/*
 * Abstract class whose one member, the static warmUp, has an empty body.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static void warmUp() {}
}
