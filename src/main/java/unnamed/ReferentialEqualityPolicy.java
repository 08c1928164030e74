package unnamed;

/**
 * Treats two values as equal only when they are the same instance.
 */
public final class ReferentialEqualityPolicy implements androidx.compose.runtime.SnapshotMutationPolicy {
  public static final ReferentialEqualityPolicy INSTANCE = new ReferentialEqualityPolicy();

  @Override
  public boolean equivalent(Object a, Object b) {
    // Identity only: two equal but distinct instances count as different.
    return a == b;
  }

  @Override
  public String toString() {
    return "ReferentialEqualityPolicy";
  }
}
