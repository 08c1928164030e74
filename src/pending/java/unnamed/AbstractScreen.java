/*
 * Abstract base over rq7 and bu3 whose subclasses must implement self() returning an
 * AbstractScreen.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class AbstractScreen extends rq7 implements bu3 {
    public AbstractScreen(DefaultConstructorMarker marker) {
        this();
    }

    public AbstractScreen() {
    }

    public abstract AbstractScreen self();
}
