/*
 * Provides a shared IntConverter that returns each input value unchanged.
 */
package unnamed;

public final class IdentityConverter implements IntConverter {

    public static final IdentityConverter INSTANCE = new IdentityConverter();

    @Override
    public int convert(int value) {
        return value;
    }
}
