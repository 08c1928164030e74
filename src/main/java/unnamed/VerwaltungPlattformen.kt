/*
 * Lists platforms with an on/off switch and a field for creating new ones. A selected platform
 * replaces the list with its detail sections. The LaunchedEffect keyed on `neuLaden` loads the
 * list, and the local `rufe` runs a write and increments `neuLaden` only when it succeeds. `offen`
 * holds the opened platform's id in saveable state, so the detail view survives configuration
 * changes. When it is set, the composable draws only the detail view and returns early.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Die Plattformen der Agentur für Admins (VerwaltungApi): anlegen, an- und abschalten; eine
 * Plattform öffnet ihren Verdienst (VerdienstAbschnitt).
 */
@Composable
internal fun VerwaltungPlattformen(viewModel: ChatViewModel) {
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    // Remembered, so recompositions reuse the same VerwaltungApi instance.
    val api = remember { verwaltungApi(viewModel.apiSession.api) }
    var liste by remember { mutableStateOf<List<PlatformOption>?>(null) }
    var fehler by remember { mutableStateOf<String?>(null) }
    var neu by rememberSaveable { mutableStateOf("") }
    var offen by rememberSaveable { mutableStateOf<String?>(null) }
    val neuLaden = remember { mutableIntStateOf(0) }
    LaunchedEffect(neuLaden.intValue) {
        try {
            // A successful fetch does not clear `fehler`. Only a new call through `rufe` resets
            // it.
            liste = api.fetchPlatforms()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            fehler = toUserMessage(e)
        }
    }

    // Clears the error, runs the write, and reloads only after success. A failed write leaves the
    // list unchanged and shows the error.
    fun rufe(aufruf: suspend () -> Unit) {
        fehler = null
        scope.launch {
            try {
                aufruf()
                neuLaden.intValue++
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                fehler = toUserMessage(e)
            }
        }
    }

    offen?.let { id ->
        val name = liste?.firstOrNull { it.id == id }?.name ?: id
        DetailTopBar(name) { offen = null }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).testTag("vPlattform_$id")) {
            VerdienstAbschnitt(viewModel, id)
            // This section needs the full PlatformOption and is left out while the platform is not
            // in the loaded list. Its callback reloads the list.
            liste?.firstOrNull { it.id == id }?.let { VPlattformAnmeldungAbschnitt(viewModel, it) { neuLaden.intValue++ } }
            PlattformZugangsdatenBogen(viewModel, id, name)
        }
        // Returns early so that the list below is not drawn together with the detail view.
        return
    }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("vPlattformen"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Input is cut to 60 characters as it is typed. A longer paste keeps only its first
            // 60.
            OutlinedTextField(neu, { neu = it.take(60) }, Modifier.weight(1f).testTag("vPlattformNeuName"),
                label = { Text("Neue Plattform") }, singleLine = true)
            TextButton(
                onClick = { rufe { api.createPlatform(neu); neu = "" } },
                enabled = neu.isNotBlank() && !viewModel.isReadOnly,
                modifier = Modifier.testTag("vPlattformNeu"),
            ) { Text("Anlegen") }
        }
        fehler?.let { Text(it, color = colors.error, modifier = Modifier.testTag("vPlattformFehler")) }
        liste?.forEach { plattform ->
            Row(
                Modifier.fillMaxWidth().clickable { offen = plattform.id }.padding(vertical = 6.dp)
                    .testTag("vPlattformZeile_" + plattform.id),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(plattform.name, color = colors.text, style = MaterialTheme.typography.titleSmall)
                    Text(if (plattform.isActive) "aktiv" else "abgeschaltet", color = colors.textMuted)
                }
                Switch(
                    plattform.isActive,
                    { an -> rufe { api.patchEnabled(plattform.name, an) } },
                    Modifier.testTag("vPlattformAktiv_" + plattform.id),
                    enabled = !viewModel.isReadOnly,
                )
            }
        }
    }
}
