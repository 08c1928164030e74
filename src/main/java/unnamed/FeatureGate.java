/*
 * Fixed feature switch that always reports enabled, with a default limit of 8.
 */
package unnamed;

public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();

    public static final int DEFAULT_LIMIT = 8;

    public final boolean isEnabled() {
        return true;
    }
}
