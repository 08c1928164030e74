/*
 * Provides Compose building blocks for account and settings pages: a titled section, a labelled
 * switch and the user's own profile picture with a button to replace it. The picture flow opens an
 * image picker, then runs the upload and the profile sync in a coroutine, passing them its
 * remembered states. Those states are typed Any?, so the setters write any value, and the
 * composable reads them back by comparison or cast.
 */
package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * Die Bausteine der Konto- und Einstellungsseiten: ein Abschnitt mit Überschrift, ein Schalter mit
 * Beschriftung und das eigene Profilbild, dazu die Setzer, mit denen die Jobs des Profilbilds
 * (LoadAndUploadImage, SyncAndReloadProfile) ihre Zustände zurückgeben.
 */
object AccountScreens {
    /** Ein Abschnitt: [titel], darunter [text] als Hinweis und der [inhalt]. */
    @JvmStatic
    @Composable
    fun Abschnitt2(titel: String, text: String? = null, inhalt: @Composable ColumnScope.() -> Unit) {
        val colors = LocalAppColors.current
        // The title, the optional hint and the content are stacked in one column padded 16 dp
        // horizontally and 10 dp vertically; the hint line is left out when text is null.
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text(titel, color = colors.text, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            if (text != null) Text(text, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
            inhalt()
        }
    }

    /** Ein Schalter mit [label]; [tag] ist sein Test-Tag. */
    @JvmStatic
    @Composable
    fun Schalter(label: String, an: Boolean, tag: String, enabled: Boolean = true, onChange: (Boolean) -> Unit) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the label all the width the switch does not take, which pushes the
            // switch to the row's end.
            Text(label, Modifier.weight(1f), color = LocalAppColors.current.text)
            Switch(checked = an, onCheckedChange = onChange, enabled = enabled, modifier = Modifier.testTag(tag))
        }
    }

    /**
     * There is no type check on value; Profilbild only shows the error when it is a String.
     */
    @JvmStatic
    fun setImageError(state: MutableState<Any?>, value: String?) {
        state.value = value
    }

    @JvmStatic
    fun setImageLoading(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setSyncing(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /**
     * Das eigene Profilbild (GET /api/benutzer/<id>/bild?v=<bildStand>) und "Profilbild ändern":
     * das gewählte Bild wird verkleinert hochgeladen, danach lesen sich "ich" und die Chats neu.
     */
    @JvmStatic
    @Composable
    fun Profilbild(viewModel: ChatViewModel) {
        val colors = LocalAppColors.current
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val ich = viewModel.ich
        val fehler = remember { mutableStateOf<Any?>(null) }
        val laedt = remember { mutableStateOf<Any?>(false) }
        val abgleich = remember { mutableStateOf<Any?>(false) }
        val stand = ich?.imageStand.orEmpty()
        // A null uri means the picker was closed without a choice, and then nothing changes.
        val auswahl = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                // Clearing the old error first lets the check after the upload tell whether this
                // attempt set a new one; only when it stays null does the profile sync start.
                fehler.value = null
                laedt.value = true
                scope.launch {
                    try {
                        loadAndUploadImage(context, uri, viewModel, fehler, laedt)
                        if (fehler.value == null) {
                            abgleich.value = true
                            syncAndReloadProfile(viewModel, abgleich)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Any other failure shows its user message and turns the spinner off so
                        // the button comes back.
                        setImageError(fehler, e.toUserMessage())
                        setImageLoading(laedt, false)
                    }
                }
            }
        }
        Abschnitt2("Profilbild") {
            Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                ImageHelper.drawHeaderImage(ich?.name.orEmpty(), ich?.id, stand, 56f, modifier = Modifier.testTag("profilbild"))
                Spacer(Modifier.width(16.dp))
                // While laedt is true, the button is replaced by a spinner, so no second image can
                // be picked during an upload.
                if (laedt.value == true) {
                    CircularProgressIndicator(Modifier.size(24.dp))
                } else {
                    // The button is also disabled while the view model's eingabeHookAnwenden is
                    // true.
                    OutlinedButton(onClick = { auswahl.launch("image/*") }, enabled = !viewModel.eingabeHookAnwenden,
                        modifier = Modifier.testTag("profilbildAendern")) { Text("Profilbild ändern") }
                }
            }
            (fehler.value as? String)?.let { Text(it, color = colors.error, modifier = Modifier.testTag("profilbildFehler")) }
        }
    }
}
