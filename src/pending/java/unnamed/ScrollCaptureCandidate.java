/*
 * Immutable record of one scroll-capture candidate, fixed at construction: a node, its depth, its
 * viewport bounds in window coordinates and its layout coordinates.
 */
package unnamed;

public final class ScrollCaptureCandidate {

  public final int depth;
  public final CaptureNode node;
  public final NodeCoordinates coordinates;
  public final WindowBounds viewportBoundsInWindow;

  /**
   * Parameter order differs from field order, with depth second and coordinates last, so
   * positional callers must follow this signature.
   */
  public ScrollCaptureCandidate(CaptureNode node, int depth, WindowBounds viewportBoundsInWindow, NodeCoordinates coordinates) {
    this.node = node;
    this.depth = depth;
    this.viewportBoundsInWindow = viewportBoundsInWindow;
    this.coordinates = coordinates;
  }

  public final NodeCoordinates getCoordinates() {
    return this.coordinates;
  }

  public final int getDepth() {
    return this.depth;
  }

  public final CaptureNode getNode() {
    return this.node;
  }

  public final WindowBounds getViewportBounds() {
    return viewportBoundsInWindow;
  }

  @Override
  public String toString() {
    return "ScrollCaptureCandidate(node=" + node + ", depth=" + depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + coordinates + ")";
  }
}
