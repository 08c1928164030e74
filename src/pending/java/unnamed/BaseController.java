/*
 * Gives controllers one abstract type through which callers reach work-item dispatch,
 * pending-queue handling, session lookup and lifecycle state, while each concrete subclass
 * supplies the implementation and any state it needs.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
/**
 * Declares only abstract members and holds no state, so every behaviour, including pause, open,
 * reset and release, is defined by subclasses.
 */
public abstract class BaseController implements ControllerContract {
    public abstract void clearPending();

    public abstract boolean matches(ControllerSession session, Object token);

    /**
     * The block is a Kotlin Function2, a two-argument function, passed in together with a
     * completion callback.
     */
    public abstract void dispatch(WorkItem request, Function2 block, CompletionCallback callback);

    public abstract boolean canHandle(WorkItem request, CompletionCallback callback);

    public abstract ControllerRequest getRequest();

    public abstract ControllerHost getHost();

    public abstract void pause();

    public abstract void open();

    /**
     * The raw List type leaves element types unchecked by the compiler.
     */
    public abstract List getPending();

    public abstract void reset();

    public abstract boolean isActive();

    public abstract boolean isOpen();

    public abstract boolean isPaused();

    public abstract void release();

    public abstract ControllerSession getSession();

    public abstract WrappedValue wrap(Object value);

    public abstract void remove(WorkItem item);

    /**
     * The listener is a Kotlin Function0, a no-argument function.
     */
    public abstract void setListener(Function0 listener);
}
