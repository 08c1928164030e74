/*
 * Channel-backed screen that closes its delegate when a result arrives and shows an error dialog
 * only for errors that nothing else dealt with.
 */
package unnamed;


import kotlin.Unit;
public final class ResultFragment extends DelegatingChannel implements ResultListener {
    @Override
    public void handleResult(Object obj) {
        onResultReceived((Unit) obj);
    }

    // Normal completion closes the delegate
    public void onResultReceived(Unit unit) {
        ChannelCloseDefaults.close(getDelegate(), null, 1, null);
    }

    public ResultFragment(ViewModelParams params, ViewModelFactory vmf) {
        super(params, vmf, true, true);
    }

    @Override
    public boolean isBackEnabled() {
        return super.isBackEnabled();
    }

    @Override
    public void handleError(Throwable th, boolean handled) {
        // Both conditions must fail: if the delegate handles the throwable, or if handled is
        // already true, no dialog appears.
        if (!getDelegate().handles(th) && !handled) {
            ErrorDialogKt.showErrorDialog(getContext(), th);
        }
    }
}
