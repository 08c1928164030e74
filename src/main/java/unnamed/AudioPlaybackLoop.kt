package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class AudioPlaybackLoop(
    private val recorder: AudioRecorder,
    private val chat: ChatModell,
    private val errorState: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // Polls the running recording; once its duration reaches 300 it is stopped and sent.
        while (recorder.isRecording()) {
            recorder.poll()
            // The duration is checked at most once per 200 ms.
            delay(200L)
            if (recorder.currentDuration() >= 300.0) {
                // The loop re-checks isRecording after stopping; a MediaException is shown instead
                // of ending the coroutine.
                try {
                    val (file, duration) = recorder.stop()
                    chat.sendAttachment(file, MediaInfo("audio", "audio/mp4", durationSeconds = duration), null)
                } catch (e: MediaException) {
                    setErrorMessage(errorState, e.message)
                }
            }
        }
    }
}
