/*
 * Gives six lifecycle callbacks default bodies that only reject a null owner, so an implementer
 * overrides just the callbacks it needs.
 */
package unnamed;

public interface LifecycleObserverCallbacks extends k37 {
    default void onCreate(l37 owner) {
        owner.getClass();
    }

    default void onDestroy(l37 owner) {
        owner.getClass();
    }

    default void onPause(l37 owner) {
        owner.getClass();
    }

    default void onResume(l37 owner) {
        owner.getClass();
    }

    default void onStart(l37 owner) {
        owner.getClass();
    }

    default void onStop(l37 owner) {
        owner.getClass();
    }
}
