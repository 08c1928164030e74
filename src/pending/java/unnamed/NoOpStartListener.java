/*
 * Singleton Transformer that accepts a StateEvent and does nothing, used as the default first
 * updater in ConfigurableStateImpl.
 */
package unnamed;


import kotlin.Unit;
public final class NoOpStartListener extends IntValueBase implements Transformer {
    public static final NoOpStartListener INSTANCE = new NoOpStartListener();

    public NoOpStartListener() {
        super(1);
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws ClassCastException for a non-null argument that is not a StateEvent.
        onStateEvent((StateEvent) obj);
        return Unit.INSTANCE;
    }

    public final void onStateEvent(StateEvent event) {
    }
}
