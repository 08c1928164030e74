package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Die Ordner für Medien, die gerade ausgewählt oder aufgenommen werden. */
object MediaUtilsKt {
    /** `cacheDir/hla-medien/auswahl`: Aufnahmen und gewählte Dateien bis zum Senden. */
    @JvmStatic
    fun getSelectionDir(context: Context): File = File(context.cacheDir, "hla-medien/auswahl").apply { mkdirs() }
}

/** Markiert Code, der erst ab API 31 läuft; die Prüfung steht beim Aufrufer. */
object Build_sdkKt {
    @JvmStatic
    fun requireApi31() {}
}

/** Kurze Hinweise als Toast, auf dem Haupt-Thread, mit dem Kontext der App. */
object ToastKt {
    private var app: Context? = null

    fun init(context: Context) {
        app = context.applicationContext
    }

    @JvmStatic
    fun showToast(text: String) {
        val context = app ?: return
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
    }
}

/** Eine Aufnahme oder Wiedergabe ging nicht; die Meldung ist für den Nutzer gedacht. */
class MediaException(message: String) : Exception(message)

/** Die Dauer der laufenden Aufnahme fortschreiben ([AudioRecorder.updateDuration]). */
fun AudioRecorder.poll() = updateDuration()

fun AudioRecorder.currentDuration(): Double = durationSeconds

/** Beendet die Aufnahme: die Datei und ihre Länge in Sekunden; eine zu kurze wirft [MediaException]. */
fun AudioRecorder.stop(): Pair<File, Double> = stopRecording() ?: throw MediaException("Zu kurz – bitte etwas länger sprechen.")

/** Setzt den Fehlertext eines Zustands. */
fun setErrorMessage(state: MutableState<Any?>, message: String?) {
    state.value = message
}

/** Die Wiedergabe einer Sprachnachricht: höchstens eine zugleich. */
object AudioSession {
    private var player: MediaPlayer? = null

    /** Die Datei, die gerade spielt (Compose-State); null ohne Wiedergabe. */
    var file: File? by androidx.compose.runtime.mutableStateOf(null)
        private set

    fun play(file: File) {
        release()
        val neu = MediaPlayer()
        player = try {
            neu.apply {
                setDataSource(file.path)
                setOnCompletionListener { release() }
                prepare()
                start()
            }
        } catch (e: Exception) {
            neu.release()
            throw e
        }
        this.file = file
    }

    fun release() {
        player?.release()
        player = null
        file = null
    }

    /** Wie weit die laufende Wiedergabe ist (0 bis 1); ohne Wiedergabe 0. */
    fun progress(): Float {
        val laufend = player ?: return 0f
        val dauer = laufend.duration
        return if (dauer > 0) laufend.currentPosition.toFloat() / dauer else 0f
    }
}

/**
 * "Aufnehmen" im Chat: mit der Erlaubnis fürs Mikrofon startet [recorder] die Aufnahme, sonst
 * wird erst danach gefragt ([launcher]).
 */
fun openAttachmentPicker(context: Context, recorder: AudioRecorder, launcher: ManagedActivityResultLauncher<String, Any?>?, state: MutableState<Any?>) {
    state.value = null
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
        recorder.startRecording()
    } else {
        launcher?.launch(Manifest.permission.RECORD_AUDIO)
    }
}

/** Sendet eine Datei (z. B. eine Aufnahme) mit [info] als Anhang an den offenen Chat. */
suspend fun ChatViewModel.sendAttachment(file: File, info: MediaInfo, thumbnail: ByteArray?) {
    try {
        chatStore.sendAttachment(file, info.toMeta(), thumbnail)
    } finally {
        file.delete()
    }
}

/**
 * Der Knopf "Aufnehmen" im Eingabefeld: während der Aufnahme ihre Dauer, "Senden" und
 * "Verwerfen"; nach 300 Sekunden geht sie von selbst ([AudioPlaybackLoop]).
 */
@Composable
fun SprachKnopf(viewModel: ChatViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val recorder = remember { AudioRecorder(context) }
    val fehler = remember { mutableStateOf<Any?>(null) }
    @Suppress("UNCHECKED_CAST")
    val erlaubnis = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { erteilt ->
        if (erteilt) recorder.startRecording()
    } as ManagedActivityResultLauncher<String, Any?>
    DisposableEffect(recorder) { SpeechRecognizerDisposable(recorder) }
    LaunchedEffect(recorder.isRecording) {
        if (recorder.isRecording) AudioPlaybackLoop(recorder, viewModel, fehler)()
    }
    (fehler.value as? String)?.let { viewModel.chatStore.error = it; fehler.value = null }
    if (!recorder.isRecording) {
        val aufnehmen = RecordSpeechReference(context, recorder, erlaubnis, fehler)
        IconButton(onClick = { aufnehmen() }, modifier = Modifier.testTag("aufnehmen")) {
            Text("🎤", fontSize = 20.sp)
        }
        return
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(DurationFormatter.format(recorder.durationSeconds), Modifier.testTag("aufnahmeDauer"))
        TextButton(onClick = { recorder.cancelRecording() }, modifier = Modifier.testTag("aufnahmeVerwerfen")) { Text("Verwerfen") }
        TextButton(
            onClick = {
                val aufnahme = recorder.stopRecording()
                if (aufnahme != null) {
                    scope.launch {
                        try {
                            viewModel.sendAttachment(aufnahme.first, MediaInfo("audio", "audio/mp4", durationSeconds = aufnahme.second, fileName = aufnahme.first.name), null)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: ApiException) {
                            viewModel.chatStore.error = e.userMessage
                        } catch (e: Exception) {
                            viewModel.chatStore.error = e.message
                        }
                    }
                }
            },
            modifier = Modifier.testTag("aufnahmeSenden"),
        ) { Text("Senden") }
    }
}
