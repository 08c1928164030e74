/*
 * Wraps an ImageProxy so that close reaches the wrapped image at most once, even when several
 * threads call it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleCloseImageProxy extends androidx.camera.core.ForwardingImageProxy {
    public final AtomicBoolean closed;

    public SingleCloseImageProxy(androidx.camera.core.ImageProxy dVar) {
        super(dVar);
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public void close() {
        // getAndSet checks and sets the flag in one atomic step, so only the first caller sees
        // false and forwards the close.
        if (this.closed.getAndSet(true)) {
            return;
        }
        super.close();
    }
}
