package unnamed;

public abstract class AbstractScreen extends rq7 implements bu3 {
    /**
     * The marker is ignored; this only delegates to the no-argument constructor.
     */
    public AbstractScreen(gm3 marker) {
        this();
    }

    public AbstractScreen() {
    }

    public abstract AbstractScreen self();
}
