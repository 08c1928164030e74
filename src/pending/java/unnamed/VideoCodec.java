/*
 * Contract for a closable video codec with format, start, input submission, enabling and output
 * surface setup.
 */
package unnamed;

import android.view.Surface;

import kotlin.coroutines.Continuation;
public interface VideoCodec extends AutoCloseable {

    VideoFormat getFormat();

    void start();

    Object submitInput(Continuation continuation);

    void setEnabled(boolean wert);

    void setOutputSurface(int videoWidth, Surface surface);
}
