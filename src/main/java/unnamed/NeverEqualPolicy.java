/*
 * A Compose snapshot mutation policy that treats every pair of values as different, so each write
 * counts as a change.
 */
package unnamed;

public final class NeverEqualPolicy implements androidx.compose.runtime.SnapshotMutationPolicy {
    public static final NeverEqualPolicy INSTANCE = new NeverEqualPolicy();

    @Override
    public boolean equivalent(Object a, Object b) {
        return false;
    }

    @Override
    public String toString() {
        return "NeverEqualPolicy";
    }
}
