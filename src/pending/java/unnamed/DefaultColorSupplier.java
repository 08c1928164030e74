/*
 * Singleton Callback that returns the ColorDefaults default color as a value converted by
 * IdGenerator.toColor; BrushSaversKt passes it to create.
 */
package unnamed;

public final class DefaultColorSupplier implements Callback {
    public static final DefaultColorSupplier INSTANCE = new DefaultColorSupplier();

    public DefaultColorSupplier() {
    }

    public final long getDefaultColor() {
        return ColorDefaults.getDefault();
    }

    @Override
    public Object get() {
        return IdGenerator.toColor(getDefaultColor());
    }
}
