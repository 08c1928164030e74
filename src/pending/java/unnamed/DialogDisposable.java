/*
 * Disposing dismisses the wrapped dialog and then runs its cleanup, in that order.
 */
package unnamed;

public final class DialogDisposable implements DisposableHandle {
    public final DialogWrapper dialog;

    public DialogDisposable(DialogWrapper dialogWrapper) {
        this.dialog = dialogWrapper;
    }

    @Override
    public void dispose() {
        this.dialog.dismiss();
        this.dialog.cleanup();
    }
}
