/*
 * Snapshot of a back gesture: touch coordinates, progress, swipe edge and frame time. The values
 * are either copied from a BackEventSource or passed directly to the primary constructor.
 */
package unnamed;

public final class BackEventCompat {

    public static final Companion Companion = new Companion();

    public BackEventCompat(BackEventSource event) {
        // Reads every value from the source once, so later changes to the source do not affect
        // this object.
        this(event.getTouchX(), event.getTouchY(), event.getProgress(), event.getSwipeEdge(), event.getFrameTimeMillis());
    }

    /**
     * Empty holder with no members.
     */
    public final static class Companion {

        public Companion() { }
    }

    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public final float getProgress() {
        return this.progress;
    }

    @Override
    public String toString() {
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }

    public BackEventCompat(float touchX, float touchY, float progress, int swipeEdge, long frameTimeMillis) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }
}
