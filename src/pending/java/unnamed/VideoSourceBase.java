/*
 * Serves as a base class for pipeline input sources that share a SerialExecutor and a request
 * token guarded by lock. Most hooks are empty or throw UnsupportedOperationException unless a
 * subclass overrides them. When the pipeline reports the input released, releasing the current
 * token is queued on the executor instead of done on the calling thread. setCurrentRequest and
 * releaseCurrentBuffer both hold lock, so the token cannot be swapped during a release.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;

public abstract class VideoSourceBase implements Pipeline.PipelineListener {
    public final SerialExecutor executor;
    public final Object lock = new Object();
    public SerialExecutor.Token currentRequest;

    public abstract void setInput(Pipeline pipeline);

    public abstract int getPendingFrameCount();

    public abstract void flush();

    public abstract void release();

    public VideoSourceBase(SerialExecutor executor) {
        this.executor = executor;
    }

    public void onEvent(Event event) {
        throw new UnsupportedOperationException();
    }

    public void onStart() {
    }

    public void onCleanup() {
    }

    public void onFrameProcessed(Frame frame, boolean z) {
    }

    public void onFrameTimestamp(int i, long j) {
        throw new UnsupportedOperationException();
    }

    public void processFrame(Frame frame) {
        throw new UnsupportedOperationException();
    }

    public void processBitmap(Bitmap bitmap, Frame frame, Metadata2 metadata2) {
        throw new UnsupportedOperationException();
    }

    public Surface getSurface() {
        throw new UnsupportedOperationException();
    }

    public final void setCurrentRequest(SerialExecutor.Token token) {
        synchronized (this.lock) {
            this.currentRequest = token;
        }
    }

    @Override
    public final void onInputReleased() {
        this.executor.submit(this::releaseCurrentBuffer);
    }

    /**
     * Does nothing when no token has been set; the token is read and released under the same lock
     * that setCurrentRequest takes.
     */
    public void releaseCurrentBuffer() throws ProcessingException {
        synchronized (this.lock) {
            if (this.currentRequest != null) {
                this.executor.release(this.currentRequest);
            }
        }
    }
}
