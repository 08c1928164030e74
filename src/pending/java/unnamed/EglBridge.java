/*
 * Declares the EGL steps of choosing a config, creating a context, creating window and pbuffer
 * surfaces, and terminating a display. Each may throw EglSupport.EglException instead of returning
 * an error value.
 */
package unnamed;

import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public interface EglBridge {

    EGLContext createContext(EGLDisplay display, int version, int[] attributes)
            throws EglSupport.EglException;

    EGLSurface createWindowSurface(EGLDisplay display, Object nativeWindow, int configHandle, boolean validate)
            throws EglSupport.EglException;

    EglConfigHandle chooseConfig(int major, int minor, int flags)
            throws EglSupport.EglException;

    EGLSurface createPbufferSurface(EGLContext context, EGLDisplay display)
            throws EglSupport.EglException;

    void terminate(EGLDisplay display)
            throws EglSupport.EglException;
}
