/*
 * Builds the administration settings screen in Compose and connects it to the server through small
 * functional interfaces. adminApi builds an AdminApi from three lambdas over the session's
 * ApiClient2: a JSON GET, a request with a JSON body, and a multipart form with files.
 * VEinstellungen holds the server status, the organisation settings and the text the user has
 * typed. A LaunchedEffect keyed on a counter loads the status and settings. Each server action
 * goes through rufe, which shows a success or error message and then bumps the counter so both are
 * loaded again.
 */
package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Ein GET, das JSON liefert (AdminApi.requestClient). */
fun interface RequestClient {
    /**
     * As a fun interface it can be given as a lambda; the one in adminApi parses the raw body and
     * treats a blank body as JSON null.
     */
    suspend operator fun invoke(path: String): JsonElement?
}

/** Ein Formular mit Textfeldern und Dateien (AdminApi.postClient). */
fun interface FormPoster {
    /**
     * In adminApi, each PdfFile becomes a prefix, name and byte triple, and its MIME type goes
     * into a separate list in the same order.
     */
    suspend operator fun invoke(path: String, fields: List<Pair<String, String>>, files: List<PdfFile>): Any?
}

/** Eine Anfrage über [ItemRenderer], so aufgerufen, wie AdminApi sie aufruft. */
suspend operator fun ItemRenderer.invoke(method: String, url: String, body: JsonObject?): JsonObject = request(method, url, body)

/** Warnungen der App ins Log. */
object Logger {
    // The parts are joined with no separator, so callers supply their own spaces: warn("a", 1)
    // logs "a1" under the tag HLA.
    fun warn(vararg teile: Any?) {
        android.util.Log.w("HLA", teile.joinToString(""))
    }
}

/** Ein Postfach der Organisation (kontaktPostfach, newsPostfach, zugangPostfach der Einstellungen). */
data class Postfach(val address: String, val passwordSet: Boolean) {
    /**
     * mailboxes refers to the Arten object itself, so Postfach.mailboxes.names() is the way to get
     * the list.
     */
    companion object {
        /** Die Postfächer mit eigenem Passwort, wie sie im Pfad /api/einstellungen/<name>-postfach heißen. */
        val mailboxes = Arten

        /**
         * A null object gives null; otherwise the address and the password flag are read through
         * JsonFields.
         */
        fun parse(json: JsonObject?): Postfach? =
            json?.let { Postfach(JsonFields.getString(it, "adresse"), JsonFields.getBoolean(it, "passwortGesetzt")) }
    }

    object Arten {
        /**
         * This order is the order of the password rows on the screen, and each name is also the
         * key passed to setMailboxPassword.
         */
        fun names(): List<String> = listOf("kontakt", "news", "zugang")
    }
}

/** Die Server- und Organisationseinstellungen über die Sitzung der App. */
internal fun adminApi(api: ApiClient2): AdminApi = AdminApi(
    { path -> ApiClient2.jsonConfig.parseToJsonElement(api.getRawBody(path).ifBlank { "null" }) },
    { method, path, body -> api.requestWithBody(method, path, body) },
    { path, fields, files ->
        api.postFormWithFiles(path, fields, files.map { Triple(it.prefix, it.name, it.file.readBytes()) }, files.map { it.mimeType })
    },
)

/** Eine Meldung der Einstellungsseiten: grün, wenn [ok], sonst rot. */
@Composable
fun showMeldung(text: String, ok: Boolean, tag: String = "meldung") {
    // Green and red come from the app palette, as success and error.
    val colors = LocalAppColors.current
    Text(text, color = if (ok) colors.success else colors.error, modifier = Modifier.testTag(tag))
}

/**
 * Die Einstellungen der Verwaltung: der Stand des Servers (Sitzungen und Geräte, die sich abmelden
 * lassen) und die der Organisation (Aufbewahrung der Chats, Bildkompression, Schicht-Vorlauf,
 * App-Link der Einladungen, Postfach-Passwörter, Logo).
 */
@Composable
internal fun VEinstellungen(viewModel: ChatViewModel) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The remember call builds the AdminApi once for this composition instead of on every
    // recomposition.
    val api = remember { adminApi(viewModel.apiSession.api) }
    var server by remember { mutableStateOf<ServerStatus?>(null) }
    var einstellungen by remember { mutableStateOf<VmSettings?>(null) }
    var meldung by remember { mutableStateOf<Pair<String, Boolean>?>(null) }
    // The LaunchedEffect below is keyed on this counter, so raising it loads the status and
    // settings again.
    val neuLaden = remember { mutableIntStateOf(0) }
    var chatTage by remember { mutableStateOf("") }
    var vorlauf by remember { mutableStateOf("") }
    var appLink by remember { mutableStateOf("") }
    // Unsaved password input, one entry per mailbox name from Arten.
    var passwoerter by remember { mutableStateOf(mapOf<String, String>()) }

    // A null response leaves everything unchanged. Otherwise the server values overwrite the three
    // edit fields, which discards any unsaved typing in them.
    fun uebernimm(neu: VmSettings?) {
        einstellungen = neu ?: return
        chatTage = neu.chatDays.toString()
        vorlauf = neu.shiftAdvanceWeeks.toString()
        appLink = neu.inviteAndroidLink
    }

    // Clears the old message and runs the call in the screen's coroutine scope. A cancellation is
    // rethrown so that leaving the screen is not reported as an error.
    fun rufe(erfolg: String, aufruf: suspend () -> Unit) {
        meldung = null
        scope.launch {
            try {
                aufruf()
                meldung = erfolg to true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                meldung = fehlerText(e) to false
            }
            // Runs after both success and failure, so the screen shows what the server holds. It
            // is skipped only on cancellation.
            neuLaden.intValue++
        }
    }

    // Runs on first composition and again on each counter change, cancelling any run still active.
    // If getServer fails, the settings are not fetched in that run.
    LaunchedEffect(neuLaden.intValue) {
        try {
            server = api.getServer()
            uebernimm(api.getSettings())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            meldung = fehlerText(e) to false
        }
    }
    // The callback gets a null uri when the picker is cancelled. In that case, or when
    // copyUploadedFile returns null, nothing is sent.
    val logoWaehlen = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        val datei = uri?.let { copyUploadedFile(context, it, "logo") } ?: return@rememberLauncherForActivityResult
        rufe("Das Logo ist hochgeladen.") {
            // The copied file is closed even if the upload throws. The logo is fetched again only
            // after a successful upload, because the exception skips that line.
            try {
                api.uploadLogo(datei)
            } finally {
                datei.close()
            }
            LogoManager.fetchLogo(context, viewModel.apiSession.api)
        }
    }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("vEinstellungen"),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        meldung?.let { (text, ok) -> showMeldung(text, ok, "vEinstellungenMeldung") }
        Text("Server", color = colors.text, style = MaterialTheme.typography.titleMedium)
        // Only shown when the status includes system details.
        server?.system?.let { Text("${it.host} · ${it.platform} · ${it.now}", color = colors.textMuted) }
        server?.let { Text("Fehlversuche: ${it.failedAttempts}", color = colors.textMuted) }
        server?.sessions?.forEach { sitzung ->
            SitzungZeile(sitzung, "Abmelden", "vSitzung_" + sitzung.identifier) {
                rufe("${sitzung.name} ist abgemeldet.") { api.deleteSession(sitzung.identifier) }
            }
        }
        server?.devices?.forEach { geraet ->
            SitzungZeile(geraet, "Entfernen", "vGeraet_" + geraet.identifier) {
                rufe("Das Gerät ist entfernt.") { api.deleteDevice(geraet.identifier) }
            }
        }

        Text("Organisation", color = colors.text, style = MaterialTheme.typography.titleMedium)
        // Until settings have loaded, only the Organisation heading is drawn. Everything below it
        // needs stand.
        val stand = einstellungen ?: return@Column
        OutlinedTextField(chatTage, { chatTage = it }, Modifier.fillMaxWidth().testTag("vChatTage"),
            label = { Text("Chats aufbewahren (Tage)") }, singleLine = true)
        OutlinedTextField(vorlauf, { vorlauf = it }, Modifier.fillMaxWidth().testTag("vSchichtVorlauf"),
            label = { Text("Schicht-Vorlauf (Wochen)") }, singleLine = true)
        OutlinedTextField(appLink, { appLink = it }, Modifier.fillMaxWidth().testTag("vAppLink"),
            label = { Text("App-Link der Einladungen (Android)") }, singleLine = true)
        // The link in effect is shown only when it is non-empty.
        stand.inviteAndroidLinkActive.takeIf { it.isNotEmpty() }?.let { Text("Wirksam: $it", color = colors.textMuted) }
        // The switch saves at once and sends only this one field. It shows the new value only
        // after the response or the reload updates stand.
        Einstellschalter("Chat-Bilder komprimieren", stand.chatImageCompression, "vBilderKomprimieren") { an ->
            rufe("Gespeichert.") { uebernimm(api.updateSettings(buildJsonObject { put("chatBilderKomprimieren", an) })) }
        }
        // Both inputs must parse as Int after trimming. For example, " 30 " becomes 30, but "3.5"
        // gives null, so only the message is set and no request is sent.
        TextButton(modifier = Modifier.testTag("vEinstellungenSpeichern"), onClick = {
            val tage = chatTage.trim().toIntOrNull()
            val wochen = vorlauf.trim().toIntOrNull()
            if (tage == null || wochen == null) {
                meldung = "Bitte ganze Zahlen angeben." to false
                return@TextButton
            }
            rufe("Gespeichert.") {
                uebernimm(api.updateSettings(buildJsonObject {
                    put("chatTage", tage)
                    put("schichtVorlaufWochen", wochen)
                    put("einladungAndroidLink", appLink.trim())
                }))
            }
        }) { Text("Speichern") }

        // Mailboxes missing from the settings are skipped. The else branch covers "zugang".
        Postfach.mailboxes.names().forEach { intern ->
            val postfach = when (intern) {
                "kontakt" -> stand.contactMailbox
                "news" -> stand.newsMailbox
                else -> stand.accessMailbox
            } ?: return@forEach
            Text("${postfach.address} (${if (postfach.passwordSet) "Passwort gesetzt" else "ohne Passwort"})", color = colors.text)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Adding the pair replaces any earlier entry for this mailbox, so each mailbox
                // keeps its own input.
                OutlinedTextField(passwoerter[intern].orEmpty(), { passwoerter = passwoerter + (intern to it) },
                    Modifier.weight(1f).testTag("vPostfachPasswort_$intern"), label = { Text("Neues Passwort") }, singleLine = true)
                TextButton(onClick = {
                    val passwort = passwoerter[intern].orEmpty()
                    rufe("Das Passwort ist gesetzt.") {
                        uebernimm(api.setMailboxPassword(intern, passwort))
                        // The input is cleared only after success, because an exception skips this
                        // line.
                        passwoerter = passwoerter - intern
                    }
                }) { Text("Setzen") }
            }
        }

        Text("Logo", color = colors.text, style = MaterialTheme.typography.titleMedium)
        // A null value for logoReversed counts as off.
        Einstellschalter("Logo im Dunkeln umkehren", stand.logoReversed == true, "vLogoUmkehren") { an ->
            rufe("Gespeichert.") {
                api.setLogoReversed(an)
                // The logo is fetched again so the app shows the new setting.
                LogoManager.fetchLogo(context, viewModel.apiSession.api)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { logoWaehlen.launch(arrayOf("image/*")) }, modifier = Modifier.testTag("vLogoHochladen")) {
                Text("Logo hochladen")
            }
            TextButton(onClick = {
                rufe("Das Logo ist entfernt.") {
                    api.deleteLogo()
                    // Fetched again after deletion so the app stops showing the removed logo.
                    LogoManager.fetchLogo(context, viewModel.apiSession.api)
                }
            }, modifier = Modifier.testTag("vLogoEntfernen")) { Text("Logo entfernen") }
        }
    }
}

/** Eine Sitzung oder ein Gerät mit der Schaltfläche, die es abmeldet. */
@Composable
private fun SitzungZeile(sitzung: ServerStatus.Session, knopf: String, tag: String, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Row(Modifier.fillMaxWidth().testTag(tag), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // Empty parts are dropped so no separator is left dangling: a name "Kasse" with an
            // empty role shows just "Kasse".
            Text(listOf(sitzung.name, sitzung.role).filter { it.isNotEmpty() }.joinToString(" · "), color = colors.text)
            Text(listOf(sitzung.origin, sitzung.platform, sitzung.lastUsed).filter { it.isNotEmpty() }.joinToString(" · "),
                color = colors.textMuted, style = MaterialTheme.typography.bodySmall)
        }
        // The button's tag is the row tag plus _weg, so each session or device button can be found
        // on its own.
        TextButton(onClick = onClick, modifier = Modifier.testTag(tag + "_weg")) { Text(knopf) }
    }
}

/** Ein beschrifteter Schalter der Einstellungen. */
@Composable
private fun Einstellschalter(label: String, an: Boolean, tag: String, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = LocalAppColors.current.text)
        // The switch is controlled: it shows an, and onChange only reports the new value. The
        // caller must refresh an for the switch to move.
        Switch(an, onChange, Modifier.testTag(tag))
    }
}
