package unnamed;

import android.view.View;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.customview.poolingcontainer.PoolingContainer;

public final class AttachListener implements View.OnAttachStateChangeListener {
    public final AbstractComposeView view;

    public AttachListener(AbstractComposeView view) {
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // disposeComposition() is skipped while the view is within a pooling container; attaching does nothing.
        if (!PoolingContainer.isWithinPoolingContainer(this.view)) {
            this.view.disposeComposition();
        }
    }
}
