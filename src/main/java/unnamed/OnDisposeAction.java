/*
 * Handle that DisposeOnDetach.attach returns, invoked as a Kotlin Function0. It removes both the
 * attach-state listener and the pooling-container listener from the view, so neither one can
 * dispose the composition afterwards. It does not dispose the composition itself.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class OnDisposeAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final AbstractComposeView view;
    public final AttachListener attachListener;
    public final PoolingContainerListener disposeAction;

    public OnDisposeAction(AbstractComposeView view, AttachListener attachListener, PoolingContainerListener disposeAction) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.view = view;
        this.attachListener = attachListener;
        this.disposeAction = disposeAction;
    }

    /**
     * Invoking this handle disposes and returns Unit.INSTANCE.
     */
    @Override
    public Object invoke() {
        dispose();
        return Unit.INSTANCE;
    }

    public final void dispose() {
        this.view.removeOnAttachStateChangeListener(this.attachListener);
        PoolingContainer.removePoolingContainerListener(this.view, this.disposeAction);
    }
}
