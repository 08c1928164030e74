/*
 * Modifier node that carries a mutable on/off flag and exposes a shared traverse key, so traversal
 * code can find these nodes by that key and read or change enabled.
 */
package unnamed;


import androidx.compose.ui.Modifier;
/**
 * Modifier-Knoten mit einem Ein/Aus-Zustand; {@link #COMPANION} dient als Schlüssel beim Durchlaufen des
 * Knotenbaums.
 */
public final class ToggleHolder extends Modifier.Node implements androidx.compose.ui.node.TraversableNode {

    public static final Companion COMPANION = new Companion();

    public static final int $stable = 8;

    public final Object companion;

    public boolean enabled;

    public ToggleHolder(boolean enabled) {
        // Every instance returns the same COMPANION object as its traverse key, so a traversal
        // matches all ToggleHolder nodes at once instead of one particular node.
        this.companion = COMPANION;
        this.enabled = enabled;
    }

    /**
     * Ist das Einschalten gewählt?
     */
    public final boolean getEnabled() {
        return enabled;
    }

    /**
     * A plain field write; this code notifies nothing when the value changes.
     */
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public Object getTraverseKey() {
        return companion;
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
