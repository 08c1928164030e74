/*
 * Contract for a frame-processing pipeline. Frames arrive as bitmaps, as textures or through an
 * input surface, after an input stream has been registered with its type, format, effects and
 * offset. The output goes to the target given to setOutput, and events are reported through
 * Listener. Instances come from Factory.create.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.Executor;

public interface VideoEncoder {

    // A list holding one effect that does nothing.
    v46 NO_OP_EFFECTS = v46.B(new ic4() {});

    boolean queueBitmap(Bitmap bitmap, emc timestamps);

    void endInput();

    void renderFrame(long time);

    void flush();

    void setOutput(jxb output);

    Surface getInputSurface();

    void redraw();

    boolean queueTexture(int texture, long time);

    void setInputListener(hp8 listener);

    boolean registerFrame();

    int getPendingFrameCount();

    void registerInputStream(int type, nz4 format, List effects, long offset);

    void release();

    /**
     * Implementers must supply onError and onEnded; the other four callbacks default to doing
     * nothing.
     */
    interface Listener {
        default void onOutputSizeChanged(int width, int height) {}

        default void onFrameAvailable(long time, boolean flag) {}

        default void onFrameRateChanged(float rate) {}

        default void onInputStreamRegistered(int type, nz4 format, List effects) {}

        void onError(nme error);

        void onEnded();
    }

    interface Factory {
        /**
         * Builds an encoder bound to the given listener and executor, and may throw nme during
         * creation.
         */
        VideoEncoder create(Context context, ph3 viewProvider, mz1 color, boolean renderAutomatically, Executor executor,
                Listener listener) throws nme;
    }
}
