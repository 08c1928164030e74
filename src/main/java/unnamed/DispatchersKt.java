/*
 * Returns Compose snapshot mutation policies despite the dispatcher names: the structural-equality
 * policy, and the shared ReferentialEqualityPolicy and NeverEqualPolicy instances.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class DispatchersKt {
    public static final SnapshotMutationPolicy defaultDispatcher() {
        return SnapshotStateKt.structuralEqualityPolicy();
    }

    public static final SnapshotMutationPolicy ioDispatcher() {
        return ReferentialEqualityPolicy.INSTANCE;
    }

    public static final SnapshotMutationPolicy mainDispatcher() {
        return NeverEqualPolicy.INSTANCE;
    }
}
