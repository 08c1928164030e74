/*
 * Converts between Android Canvas objects and the DrawingCanvas abstraction by wrapping them in
 * AndroidDrawingCanvas, and keeps one shared Canvas.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasKt {
    /**
     * A single instance, created when the class loads and not tied to any bitmap.
     */
    public static final Canvas sharedCanvas = new Canvas();

    public static final DrawingCanvas fromBitmap(BitmapImage bitmap) {
        AndroidDrawingCanvas androidCanvas = new AndroidDrawingCanvas();
        androidCanvas.setCanvas(new Canvas(BitmapWrapper.toAndroidBitmap(bitmap)));
        return androidCanvas;
    }

    public static final DrawingCanvas fromCanvas(Canvas canvas) {
        AndroidDrawingCanvas androidCanvas = new AndroidDrawingCanvas();
        androidCanvas.setCanvas(canvas);
        return androidCanvas;
    }

    public static final Canvas getSharedCanvas() {
        return sharedCanvas;
    }

    public static final Canvas toCanvas(DrawingCanvas canvas) {
        // Only works for AndroidDrawingCanvas; any other DrawingCanvas throws ClassCastException.
        return ((AndroidDrawingCanvas) canvas).getCanvas();
    }
}
