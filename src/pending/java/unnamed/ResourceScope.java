/*
 * Tracks AutoCloseable resources and child scopes under one enabled flag. createChildScope builds
 * a ScopedChild that starts from the owner's flag and is kept in childScopes. Each child forwards
 * its o, p, q and r callbacks to the owner's hooks, wrapping every yf8 event in a gb0.
 * disposeScope passes each registered closeable to qo8.a, then calls w on each child, and clears
 * each list after its loop.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ResourceScope {
    public final List childScopes = new ArrayList();
    public boolean enabled;
    public final CopyOnWriteArrayList<AutoCloseable> closeables;

    public ResourceScope(boolean type) {
        this.enabled = type;
        this.closeables = new CopyOnWriteArrayList<>();
    }

    public final void registerCloseable(AutoCloseable closeable) {
        this.closeables.add(closeable);
    }

    public final ScopedChild createChildScope(dg8 dispatcher) {
        ScopedChild scopedChild = new ScopedChild(this, dispatcher);
        this.childScopes.add(scopedChild);
        return scopedChild;
    }

    public void onStartScope() {
    }

    public void onChildEnter(gb0 backEvent) {
    }

    public void onChildExit(gb0 backEvent) {
    }

    public abstract void onStopScope();

    public final boolean getEnabled() {
        return this.enabled;
    }

    /**
     * A child's own flag is left unchanged, and each child receives x(childFlag && type). For
     * example, with the child flag true, setting the parent to false gives x(false), and setting
     * it back to true gives x(true).
     */
    public final void setEnabled(boolean type) {
        this.enabled = type;
        for (ScopedChild scopedChild : (List<ScopedChild>) this.childScopes) {
            scopedChild.x(scopedChild.getEnabled() && type);
        }
    }

    /**
     * Closeables are processed before children, and both lists end up empty, so a second call
     * finds nothing to process.
     */
    public final void disposeScope() {
        Iterator<AutoCloseable> it = this.closeables.iterator();
        while (it.hasNext()) {
            qo8.a(it.next());
        }
        this.closeables.clear();
        Iterator it2 = this.childScopes.iterator();
        while (it2.hasNext()) {
            ((ScopedChild) it2.next()).w();
        }
        this.childScopes.clear();
    }

    public static final class ScopedChild extends bg8 {
        public final ResourceScope owner;
        public boolean enabled;

        /**
         * The superclass receives the owner's current flag, while the child's own flag starts at
         * true.
         */
        public ScopedChild(ResourceScope resourceScope, dg8 dispatcher) {
            super(dispatcher, resourceScope.getEnabled());
            this.owner = resourceScope;
            this.enabled = true;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        /**
         * The value passed to x is true only when both the child's flag and the owner's flag are
         * true.
         */
        public final void setEnabled(boolean type) {
            this.enabled = type;
            x(this.enabled && this.owner.getEnabled());
        }

        @Override // unnamed.bg8
        public void o() {
            this.owner.onStartScope();
        }

        @Override // unnamed.bg8
        public void p() {
            this.owner.onStopScope();
        }

        @Override // unnamed.bg8
        public void q(yf8 backEvent) {
            this.owner.onChildEnter(new gb0(backEvent));
        }

        @Override // unnamed.bg8
        public void r(yf8 backEvent) {
            this.owner.onChildExit(new gb0(backEvent));
        }
    }
}
