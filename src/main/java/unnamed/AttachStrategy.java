/*
 * Ties an AbstractComposeView's composition to two release events: detaching from its window,
 * through AttachListener, and release by an enclosing pooling container, through a
 * PoolingContainerListener. DisposeOnDetach.attach registers both on the view, and it is also the
 * strategy that Companion.getDefault returns.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;


import kotlin.jvm.functions.Function0;
public interface AttachStrategy {
    Companion COMPANION = Companion.instance;

    Function0 attach(AbstractComposeView view);

    final class Companion {
        public static final Companion instance = new Companion();

        public final AttachStrategy getDefault() {
            return DisposeOnDetach.instance;
        }
    }

    final class DisposeOnDetach implements AttachStrategy {

        public static final DisposeOnDetach instance = new DisposeOnDetach();

        @Override
        public Function0 attach(AbstractComposeView view) {
            AttachListener attachListener = new AttachListener(view);
            view.addOnAttachStateChangeListener(attachListener);

            // This second registration is needed because AttachListener skips disposal while the
            // view sits inside a pooling container, so the container's release is what disposes
            // the composition in that case.
            PoolingContainerListener disposeAction = () -> view.disposeComposition();
            PoolingContainer.addPoolingContainerListener(view, disposeAction);

            // Invoke the returned handle to stop view.disposeComposition() being called from either registration.
            return new OnDisposeAction(view, attachListener, disposeAction);
        }
    }
}
