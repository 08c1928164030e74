package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** Ein Konto der Person auf der Plattform, wie der Bogen es kennt ([name]: Konto-Id, leer = Hauptkonto). */
data class PwEntry(val name: String)

/** Die Farbe einer Erfolgsmeldung. */
fun AppColors.successColor(): Color = success

/** Die Farbe einer Fehlermeldung. */
fun AppColors.errorColor(): Color = error

/**
 * Der Bogen „Plattform-Zugangsdaten …“ der Verwaltung für eine Plattform: Benutzername und
 * Passwort einer Person (optional Konto, Bezeichnung und Link zur Anmeldeseite) speichern
 * (saveCredentialsCoroutine, verschlüsselt für die Person und die Verwaltung) oder entfernen
 * (deleteCredentialsCoroutine).
 */
@Composable
internal fun PlattformZugangsdatenBogen(viewModel: ChatViewModel, platformId: String, platformName: String) {
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    val api = viewModel.accountApi
    val offen = rememberSaveable(platformId) { mutableStateOf(false) }
    val person = remember(platformId) { mutableStateOf("") }
    val konto = remember(platformId) { mutableStateOf("") }
    val username = remember(platformId) { mutableStateOf("") }
    val password = remember(platformId) { mutableStateOf("") }
    val description = remember(platformId) { mutableStateOf("") }
    val link = remember(platformId) { mutableStateOf("") }
    val setLink = remember(platformId) { mutableStateOf(false) }
    val changed = remember(platformId) { mutableStateOf(false) }
    val hosts = remember(platformId) { mutableStateOf("") }
    val recipients = remember(platformId) { mutableStateOf("") }
    val newKonto = remember(platformId) { mutableStateOf("") }
    val message = remember(platformId) { mutableStateOf("" to colors.textMuted) }
    val saving = remember(platformId) { mutableStateOf(false) }
    // Die Konten, die der Bogen für die Person kennt: das Hauptkonto und die hier gespeicherten.
    val accounts = remember(platformId) { mutableStateOf(listOf(PwEntry(""))) }

    if (!offen.value) {
        TextButton(onClick = { offen.value = true }, modifier = Modifier.testTag("vpZugangsdaten")) {
            uncheckedCast<@Composable RowScope.() -> Unit>(PlatformAccessSingletons.`lambda$_178703963`)(this)
        }
        return
    }
    DisposableEffect(platformId) { ClearFieldsDisposable(password, link) }
    fun feld(state: MutableState<String>, value: String) {
        state.value = value
        changed.value = true
    }
    val linkResult = AccountLinks.INSTANCE.validateLink(link.value)
    Column(Modifier.fillMaxWidth().padding(16.dp).testTag("vpZugangsdatenBogen"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Plattform-Zugangsdaten – $platformName", style = MaterialTheme.typography.titleSmall, color = colors.text)
        OutlinedTextField(person.value, { feld(person, it.trim()) }, Modifier.fillMaxWidth().testTag("vpzPerson"),
            label = { Text("Person (Benutzername)") }, singleLine = true)
        OutlinedTextField(konto.value, { feld(konto, it.trim().lowercase()) }, Modifier.fillMaxWidth().testTag("vpzKonto"),
            label = uncheckedCast(PlatformAccessSingletons.`lambda$_806646116`), singleLine = true)
        // Ein weiteres Konto bekommt seine Kennung, wie AccountLinks sie macht (8 Hex-Ziffern).
        if (newKonto.value.isEmpty()) {
            TextButton(onClick = { newKonto.value = AccountLinks.toHexString(AccountLinks.INSTANCE, null, 1, null); feld(konto, newKonto.value) },
                modifier = Modifier.testTag("vpzKontoNeu")) { uncheckedCast<@Composable RowScope.() -> Unit>(PlatformAccessSingletons.`lambda$1383993057`)(this) }
        } else {
            OutlinedButton(onClick = { newKonto.value = ""; feld(konto, "") }, modifier = Modifier.testTag("vpzKontoVerwerfen")) {
                uncheckedCast<@Composable RowScope.() -> Unit>(PlatformAccessSingletons.`lambda$_368607606`)(this)
            }
        }
        OutlinedTextField(description.value, { feld(description, it.take(60)) }, Modifier.fillMaxWidth().testTag("vpzBezeichnung"),
            label = uncheckedCast(PlatformAccessSingletons.`lambda$_1023550165`),
            supportingText = uncheckedCast(PlatformAccessSingletons.`lambda$_374570056`), singleLine = true)
        OutlinedTextField(username.value, { feld(username, it) }, Modifier.fillMaxWidth().testTag("vpzBenutzername"),
            label = uncheckedCast(PlatformAccessSingletons.`lambda$417214178`), singleLine = true)
        OutlinedTextField(password.value, { feld(password, it) }, Modifier.fillMaxWidth().testTag("vpzPasswort"),
            label = uncheckedCast(PlatformAccessSingletons.`lambda$257272335`), singleLine = true,
            visualTransformation = PasswordVisualTransformation())
        OutlinedTextField(link.value, { feld(link, it.trim()) }, Modifier.fillMaxWidth().testTag("vpzLink"),
            label = uncheckedCast(PlatformAccessSingletons.`lambda$995980323`), singleLine = true,
            isError = linkResult.error != null, supportingText = linkResult.error?.let { fehler -> { Text(fehler) } })
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(setLink.value, { setLink.value = it; changed.value = true }, Modifier.testTag("vpzLinkSetzen"))
            Text("Als Anmelde-Link der Plattform übernehmen", color = colors.text)
        }
        if (hosts.value.isNotEmpty()) Text("Anmelde-Adressen: " + hosts.value, color = colors.textMuted)
        if (recipients.value.isNotEmpty()) Text(recipients.value, color = colors.textMuted, modifier = Modifier.testTag("vpzEmpfaenger"))
        if (message.value.first.isNotEmpty()) {
            Text(message.value.first, color = message.value.second, modifier = Modifier.testTag("vpzMeldung"))
        }
        val bereit = !saving.value && !viewModel.isReadOnly && person.value.isNotEmpty()
        PrimaryButton(
            text = "Speichern",
            loading = saving.value,
            enabled = bereit && username.value.isNotEmpty() && password.value.isNotEmpty() && linkResult.error == null,
            testTag = "vpzSpeichern",
        ) {
            saving.value = true
            val gespeichert = PwEntry(konto.value)
            scope.launch {
                saveCredentialsCoroutine(
                    api, platformId, username.value, linkResult, linkResult.link.isNotEmpty(), description.value,
                    colors, person, password, setLink, konto, changed, platformName, viewModel,
                    username, description, link, hosts, recipients, newKonto, message, saving,
                )
                if (!changed.value && gespeichert !in accounts.value) accounts.value = accounts.value + gespeichert
            }
        }
        Row {
            TextButton(
                onClick = {
                    saving.value = true
                    val entfernt = PwEntry(konto.value)
                    scope.launch {
                        deleteCredentialsCoroutine(
                            api, platformId, accounts.value, colors, person, konto, platformName, viewModel,
                            username, changed, description, password, setLink, link, hosts, recipients, newKonto, message, saving,
                        )
                        accounts.value = (accounts.value - entfernt).ifEmpty { listOf(PwEntry("")) }
                    }
                },
                enabled = bereit,
                modifier = Modifier.testTag("vpzEntfernen"),
            ) { Text("Zugangsdaten entfernen") }
            TextButton(onClick = { offen.value = false }, modifier = Modifier.testTag("vpzAbbrechen")) {
                uncheckedCast<@Composable RowScope.() -> Unit>(PlatformAccessSingletons.`lambda$_954993458`)(this)
            }
        }
    }
}
