/*
 * A read-only snapshot node that counts its holders: it starts with one reference, retain adds
 * one, and release closes it through closeAndRelease once the count reaches zero. Writes are
 * rejected by recordModified, and createChild derives a NestedNode that shares this node's id and
 * invalid set.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
public final class RefCountedNode extends StateSnapshot {
    public final Transformer scope;
    public int refCount;

    public RefCountedNode(long id, IdSet invocationContext, Transformer scope) {
        super(id, invocationContext, null);
        this.scope = scope;
        this.refCount = 1;
    }

    public Transformer getScope() {
        return this.scope;
    }

    @Override
    public void dispose() {
        // The disposed check makes dispose drop this node's own reference only once; e.g. after
        // one retain the count goes 2 to 1, and closing waits for the matching release.
        if (!isDisposed()) {
            release(this);
            super.dispose();
            QueueHelper.drain(this);
        }
    }

    @Override
    public Transformer getReadScope() {
        return getScope();
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public Transformer getWriteScope() {
        return null;
    }

    @Override
    public void retain(StateSnapshot snapshot) {
        this.refCount++;
    }

    @Override
    public void release(StateSnapshot snapshot) {
        int newRefCount = this.refCount - 1;
        this.refCount = newRefCount;
        if (newRefCount == 0) {
            closeAndRelease();
        }
    }

    @Override
    public void onObjectsInitialized() {
    }

    @Override
    public void recordModified(TrackedState state) {
        SnapshotOps.reportReadOnlyWrite();
        throw new NoReturnException();
    }

    @Override
    public StateSnapshot createChild(Transformer newScope) {
        StateSnapshot result;
        SnapshotOps.validateOpen(this);
        ObserverList queue = QueueHelper.getQueue();
        Transformer scope = null;
        Map map = null;
        if (queue != null) {
            // With an observer queue present, the session supplies the scope used for the child
            // and a map handed to handleQueue once the child exists; otherwise newScope is used
            // directly.
            Pair session = QueueHelper.startSession(queue, this, true, newScope, null);
            ObserverPair context = (ObserverPair) session.getFirst();
            scope = context.component1();
            context.component2();
            map = (Map) session.getSecond();
        } else {
            scope = newScope;
        }
        StateSnapshot child = new NestedNode(getId(), getInvalidIds(), SnapshotOps.mergeScopes(scope, getScope(), false, 4, null), this);
        if (queue != null) {
            QueueHelper.handleQueue(queue, this, child, map);
            result = child;
        } else {
            result = child;
        }
        return result;
    }
}
