package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class OnDisposeAction extends tq6 implements Function0 {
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
        return Unit.INSTANCE;
    }

    /**
     * Undoes both registrations made in DisposeOnDetach.attach.
     */
    public final void dispose() {
        this.view.removeOnAttachStateChangeListener(this.attachListener);
        of9.g(this.view, this.disposeAction);
    }
}
