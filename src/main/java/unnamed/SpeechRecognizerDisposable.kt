/*
 * A Compose disposal hook: when disposed, it first cancels the recorder's recording, then releases
 * AudioSession.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

internal class SpeechRecognizerDisposable(private val recorder: AudioRecorder) : DisposableEffectResult { override fun dispose() { recorder.cancelRecording(); AudioSession.release() } }
