/*
 * Five focus states; allValues returns a fresh array in declaration order.
 */
package unnamed;

public enum AutoFocusState {
    UNKNOWN,
    INACTIVE,
    METERING,
    CONVERGED,
    LOCKED;

    public static AutoFocusState[] allValues() {
        return new AutoFocusState[]{UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED};
    }

}
