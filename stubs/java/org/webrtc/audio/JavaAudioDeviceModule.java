/* Stand-in for org.webrtc.audio.JavaAudioDeviceModule (see ../PeerConnection.java): no audio device. */
package org.webrtc.audio;

import android.content.Context;
import android.media.AudioAttributes;

/**
 * Builder settings are ignored and no audio device opens; the native pointer is 0, unlike the
 * library's, which points to a native module.
 */
public class JavaAudioDeviceModule implements AudioDeviceModule {
    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder setUseHardwareAcousticEchoCanceler(boolean on) {
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean on) {
            return this;
        }

        public Builder setAudioAttributes(AudioAttributes attributes) {
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule();
        }
    }

    @Override
    public long getNativeAudioDeviceModulePointer() {
        return 0;
    }

    @Override
    public void release() {
    }

    @Override
    public void setSpeakerMute(boolean mute) {
    }

    @Override
    public void setMicrophoneMute(boolean mute) {
    }
}
