/*
 * Holder that takes a progress value for a ProgressState and exposes its ProgressSurface.
 */
package unnamed;

public interface ProgressAnimator extends Holder {
    void setProgress(ProgressState state, float progress);

    ProgressSurface getSurface();
}
