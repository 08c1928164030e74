/*
 * A single shared instance of a br6 implementation that adds no members.
 */
package unnamed;

public final class PlaceholderImpl implements br6 {

    public static final PlaceholderImpl INSTANCE = new PlaceholderImpl();
}
