/*
 * Completion node tied to one DisposableResource; isRetryable always answers false, and onError
 * calls dispose on the resource without using the throwable.
 */
package unnamed;

/**
 * Stellt im Fehlerfall den übergebenen Disposable frei.
 */
public final class DisposeOnErrorObserver extends CompletionNode {
    public final DisposableResource disposable;

    public DisposeOnErrorObserver(DisposableResource disposable) {
        this.disposable = disposable;
    }

    @Override
    public boolean isRetryable() {
        return false;
    }

    @Override
    public void onError(Throwable th) {
        disposable.dispose();
    }
}
