package unnamed;

public final class OnDisposeAction extends tq6 implements i75 {
    public final p0 view;
    public final AttachListener attachListener;
    public final pf9 disposeAction;

    public OnDisposeAction(p0 view, AttachListener attachListener, pf9 disposeAction) {
        super(0);
        this.view = view;
        this.attachListener = attachListener;
        this.disposeAction = disposeAction;
    }

    /**
     * Invoking this handle disposes and returns hzc.a.
     */
    @Override
    public Object a() {
        dispose();
        return hzc.a;
    }

    /**
     * Undoes both registrations made in DisposeOnDetach.attach.
     */
    public final void dispose() {
        this.view.removeOnAttachStateChangeListener(this.attachListener);
        of9.g(this.view, this.disposeAction);
    }
}
