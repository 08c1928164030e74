/*
 * Wraps one immutable boolean flag, readable through the field or its getter.
 */
package unnamed;

public final class FlagState {
    public final boolean enabled;

    public FlagState(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
