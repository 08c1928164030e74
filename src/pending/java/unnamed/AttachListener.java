package unnamed;

import android.view.View;

public final class AttachListener implements View.OnAttachStateChangeListener {
    public final p0 view;

    public AttachListener(p0 view) {
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // g() is skipped when of9.f reports true for the view; attaching does nothing.
        if (!of9.f(this.view)) {
            this.view.g();
        }
    }
}
