package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/*
 * Die Bewerberkarte (VZBewerberKarte, VZBewerberBogen): die offenen Bewerber der Webseite, die
 * Antwort an einen (Adresse → Antwort → Vorschau → Senden) und die Erinnerung, wie BewerberKarte.kt
 * sie nennt.
 */

/** Ein offener Bewerber (/api/verwaltung/bewerber): Adresse, Name und seine Angaben als Chips (Text, Wert für die Farbe). */
data class ApplicantEntry(val email: String, val name: String, val details: List<Pair<String, String>>) {
    companion object {
        fun listFrom(json: JsonObject): List<ApplicantEntry> = JsonFields.getObjects(json["bewerber"]).map {
            ApplicantEntry(
                JsonFields.getString(it, "email"), JsonFields.getString(it, "name"),
                listOfNotNull(
                    JsonFields.getString(it, "stand").takeIf { s -> s.isNotEmpty() }?.let { s -> s to s },
                    JsonFields.getString(it, "eingang").takeIf { s -> s.isNotEmpty() }?.let { s -> "Eingang ${DateFormatter.formatDate(s)}" to "" },
                    JsonFields.getString(it, "erinnert").takeIf { s -> s.isNotEmpty() }?.let { s -> "Erinnert ${DateFormatter.formatDate(s)}" to "" },
                ),
            )
        }
    }
}

/** Betreff und Text der Antwortmail, wie der Server sie zur Vorschau schickt. */
data class MailPreview(val subject: String, val body: String)

/** Eine Plattform, die eine Link-Einladung mitgeben kann. */
data class InviteOption(val id: String, val label: String)

/** Die Anfragen der Bewerberkarte. */
class RowState(private val viewModel: ChatViewModel) {
    private val api get() = viewModel.benutzerApi

    suspend fun loadApplicants(): List<ApplicantEntry> =
        ApplicantEntry.listFrom(viewModel.apiSession.api.getJson("/api/verwaltung/bewerber"))

    /** Der Stand einer Adresse, wenn sie unter den offenen Bewerbern ist. */
    suspend fun loadStatus(address: String): ApplicantEntry? =
        loadApplicants().firstOrNull { it.email.equals(address, ignoreCase = true) }

    /** Die Erinnerung an [address]; der Text sagt, was gesendet wurde (ReminderSendCoroutine). */
    suspend fun sendReminder(address: String): String {
        val result = mutableStateOf<Pair<String, Boolean>?>(null)
        val error = mutableStateOf<String?>(null)
        sendReminder(api, address, result, error)
        val (text, ok) = result.value ?: ("" to false)
        if (!ok) throw IllegalStateException(text)
        return text
    }

    /** Die Mail zur Vorschau: dieselbe Anfrage wie das Senden, mit "vorschau". */
    suspend fun loadPreview(kind: String, payload: JsonObject): MailPreview? {
        val json = api.sendApplicantDecision(kind, payload) as? JsonObject ?: return null
        val subject = JsonFields.getStringOrNull(json, "betreff") ?: return null
        return MailPreview(subject, JsonFields.getString(json, "text"))
    }

    /** Sendet die Antwort; der Text sagt, an wen. */
    suspend fun bewerberSenden(kind: String, payload: JsonObject): String {
        val decision = api.respondToApplicant(kind, payload) as ApplicantDecision
        val address = JsonFields.getString(payload, "adresse")
        return decision.notice.ifEmpty { "${BewerberAblauf.kindLabel(kind)} an $address gesendet." }
    }

    suspend fun loadInviteOptions(): List<InviteOption>? =
        PlatformOption.listFrom(viewModel.apiSession.api.getJson("/api/plattformen")).filter { it.isActive }
            .map { InviteOption(it.id, it.name) }
}

/** Der Stand einer Antwort an Bewerber (Karte oder Bogen). */
class ApplicantState {
    var reloadCounter by mutableIntStateOf(0)
    private var ablauf by mutableStateOf(BewerberAblauf.State())
    val flow: BewerberAblauf.State get() = ablauf
    var isSending by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
    var sent by mutableStateOf<String?>(null)
    var notice by mutableStateOf<String?>(null)

    /** Für wen der Bogen offen ist; null: zu. */
    var openedFor by mutableStateOf<String?>(null)
        private set

    fun setFlow(next: BewerberAblauf.State) {
        ablauf = next
    }

    /** Öffnet den Bogen mit [email] als Vorschlag für die Adresse. */
    fun openSheet(email: String) {
        openedFor = email
        ablauf = BewerberAblauf.State(address = email)
    }

    fun closeSheet() {
        openedFor = null
        ablauf = BewerberAblauf.State()
        error = null
        sent = null
    }

    /** Zusage: die Link-Einladung mit dieser Adresse öffnen. */
    fun openLinkInvite(linkInvite: LinkInviteState, email: String) = linkInvite.open(email)

    /** Sendet die gewählte Antwort; danach beginnt der Ablauf von vorn und die Liste lädt neu. */
    fun send(scope: CoroutineScope, sender: suspend (String, JsonObject) -> String, format: (Throwable) -> String) {
        val current = flow
        val (payload, problem) = BewerberAblauf.request(current, false)
        if (payload == null) {
            error = problem
            return
        }
        isSending = true
        error = null
        scope.launch {
            try {
                sent = sender(current.kind, payload)
                ablauf = BewerberAblauf.State()
                reloadCounter++
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error = format(e)
            } finally {
                isSending = false
            }
        }
    }
}

/** Die Link-Einladung, die eine Zusage öffnet. */
class LinkInviteState {
    var isOpen by mutableStateOf(false)
        private set
    var email by mutableStateOf("")
        private set

    fun open(address: String) {
        email = address
        isOpen = true
    }

    fun close() {
        isOpen = false
    }
}

/** Der Ablauf einer Antwort: Adresse, Antwort (Discord-Einladung oder Absage), Vorschau, Senden. */
object BewerberAblauf {
    data class State(
        val address: String = "",
        val firstName: String = "",
        val addressConfirmed: Boolean = false,
        val kind: String = "",
        val discordLink: String = "",
        val loadingPreview: Boolean = false,
        val preview: MailPreview? = null,
    )

    enum class Phase { ADRESSE, AUSWAHL, DISCORD_LINK, VORSCHAU_LAEDT, VORSCHAU }

    enum class Target { ADRESSE, ART, DISCORD }

    fun phaseOf(state: State): Phase = when {
        !state.addressConfirmed -> Phase.ADRESSE
        state.kind.isEmpty() -> Phase.AUSWAHL
        state.loadingPreview -> Phase.VORSCHAU_LAEDT
        state.kind == "zusage" && state.preview == null -> Phase.DISCORD_LINK
        else -> Phase.VORSCHAU
    }

    /** "Übernehmen": Adresse und Vorname eines Bewerbers, die Adresse gilt als bestätigt. */
    fun fromApplicant(email: String, name: String): State =
        State(address = email, firstName = name.trim().substringBefore(' '), addressConfirmed = true)

    fun withAddress(state: State, address: String, firstName: String): Pair<State, String?> {
        val trimmed = address.trim()
        EmailCheck.error(trimmed)?.let { return state to it }
        return State(address = trimmed, firstName = firstName.trim(), addressConfirmed = true) to null
    }

    /** Die Absage braucht keinen Link: ihre Vorschau lädt sofort. */
    fun withKind(state: State, kind: String): State =
        state.copy(kind = kind, discordLink = "", preview = null, loadingPreview = kind == "absage")

    fun withDiscordLink(state: State, link: String): Pair<State, String?> {
        val trimmed = link.trim()
        if (trimmed.isNotEmpty() && !trimmed.startsWith("https://")) return state to "Der Link muss mit https:// beginnen."
        return state.copy(discordLink = trimmed, loadingPreview = true, preview = null) to null
    }

    /** Der Körper für Vorschau ([preview]) oder Senden; null und der Grund, wenn etwas fehlt. */
    fun request(state: State, preview: Boolean): Pair<JsonObject?, String?> {
        if (!state.addressConfirmed) return null to "Bitte zuerst die Adresse angeben."
        if (state.kind != "zusage" && state.kind != "absage") return null to "Bitte eine Antwort wählen."
        return buildJsonObject {
            put("adresse", state.address)
            put("vorname", state.firstName)
            if (state.kind == "zusage" && state.discordLink.isNotEmpty()) put("discordLink", state.discordLink)
            if (preview) put("vorschau", true)
        } to null
    }

    /** Die Vorschau gilt nur, wenn der Ablauf noch der ist, für den sie geholt wurde. */
    fun withPreview(latest: State, requested: State, preview: MailPreview): State =
        if (latest == requested) latest.copy(loadingPreview = false, preview = preview) else latest

    fun withoutPreview(latest: State, requested: State): State =
        if (latest == requested) latest.copy(loadingPreview = false, preview = null) else latest

    fun backTo(state: State, target: Target): State = when (target) {
        Target.ADRESSE -> state.copy(addressConfirmed = false, kind = "", discordLink = "", loadingPreview = false, preview = null)
        Target.ART -> state.copy(kind = "", discordLink = "", loadingPreview = false, preview = null)
        Target.DISCORD -> state.copy(loadingPreview = false, preview = null)
    }

    fun recipientLabel(state: State): String =
        "An: " + if (state.firstName.isEmpty()) state.address else "${state.firstName} <${state.address}>"

    fun kindLabel(kind: String): String = when (kind) {
        "zusage" -> "Discord-Einladung"
        "absage" -> "Absage"
        else -> kind
    }

    fun sendLabel(kind: String): String = kindLabel(kind) + " senden"
}

/** Die Prüfung einer Adresse (SignupInput): null, wenn sie passt. */
object EmailCheck {
    fun error(address: String): String? =
        if (SignupInput.isValidEmail(address)) null else "Bitte eine gültige E-Mail-Adresse angeben."
}

object TextLimit {
    fun cut(text: String, max: Int): String = text.take(max)
}

/** Der Text eines Fehlers für die Karte (toErrorText). */
object ErrorFormatter {
    fun format(error: Throwable): String = error.toErrorText()
}

/** Der Text eines JSON-Werts. */
fun jsonStr(value: JsonPrimitive): String = value.content

/** Die Farbe eines Chips nach seinem Wert: erledigt grün, abgesagt rot, sonst gedämpft. */
@Composable
fun chipColor(value: String): Color {
    val colors = LocalAppColors.current
    val v = value.lowercase()
    return when {
        "absage" in v || "abgelehnt" in v -> colors.error
        "bestanden" in v || "eingeladen" in v || "zusage" in v -> colors.success
        else -> colors.textSecondary
    }
}

@Composable
fun InfoChip(label: String, color: Color) {
    Text(
        label, Modifier.background(color.copy(alpha = 0.12f), RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
        color = color, style = MaterialTheme.typography.labelSmall,
    )
}

@Composable
fun renderSmallButton(text: String, icon: ImageVector?, enabled: Boolean, color: Color?, testTag: String, onClick: () -> Unit) =
    TextAction(text, enabled, color, testTag, onClick)

@Composable
fun renderTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    maxLength: Int,
    testTag: String,
    keyboardType: KeyboardType = KeyboardType.Text,
) = LimitedTextField(label, value, onValueChange, maxLength, testTag, keyboardType)

/** Ein Hinweis des Servers als Dialog, bis er geschlossen wird. */
@Composable
fun renderNotice(notice: String?, onDismiss: () -> Unit) {
    notice ?: return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        text = { Text(notice) },
    )
}

/** Ein Bogen über den ganzen Schirm (FormSheet); ohne Bestätigen nur mit dem Schließen. */
@Composable
fun renderSheet(
    title: String,
    subtitle: String?,
    onDismiss: () -> Unit,
    testTag: String,
    dismissButton: @Composable () -> Unit,
    confirmButton: (@Composable () -> Unit)?,
    content: @Composable (PaddingValues) -> Unit,
) = FormSheet(title, onDismiss, testTag, dismissButton, confirmButton ?: {}, content)

/**
 * "Per Link einladen" mit der Adresse eines Bewerbers: die Einladung geht per E-Mail mit den
 * gewählten Plattformen (POST /api/verwaltung/einladungen).
 */
@Composable
fun renderLinkInviteDialog(viewModel: ChatViewModel, rowState: RowState, options: List<InviteOption>, email: String, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    var address by remember(email) { mutableStateOf(email) }
    var chosen by remember { mutableStateOf(emptySet<String>()) }
    var result by remember { mutableStateOf<String?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("Per Link einladen") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                OutlinedTextField(address, { address = it.take(254) }, Modifier.fillMaxWidth().testTag("vzEinladungAdresse"),
                    label = { Text("E-Mail-Adresse") }, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
                options.forEach { option ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(option.id in chosen, { chosen = if (it) chosen + option.id else chosen - option.id })
                        Text(option.label)
                    }
                }
                result?.let { Text(it, color = LocalAppColors.current.success, modifier = Modifier.testTag("vzEinladungErgebnis")) }
                error?.let { Text(it, color = LocalAppColors.current.error) }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                EmailCheck.error(address.trim())?.let { error = it; return@TextButton }
                scope.launch {
                    try {
                        val sent = viewModel.benutzerApi.createInvitation(buildJsonObject {
                            put("versand", "email")
                            put("email", address.trim())
                            put("rolle", "nutzer")
                            put("plattformen", buildJsonArray { chosen.sorted().forEach { add(JsonPrimitive(it)) } })
                        })
                        result = "Einladung an ${sent.email.ifEmpty { address.trim() }} gesendet."
                        error = null
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        error = ErrorFormatter.format(e)
                    }
                }
            }, modifier = Modifier.testTag("vzEinladungSenden")) { Text("Einladen") }
        },
        dismissButton = { TextButton(onClick = onClose) { Text("Schließen") } },
    )
}

/** Der Zustand der Verbindung: die Karte lädt neu, wenn die App wieder online ist. */
class Verbindung(val generation: Int)

val ChatViewModel.connection: Verbindung get() = Verbindung(if (isOfflineMode) 0 else 1)

/** Offline (isOfflineMode), als Eigenschaft, wie die Karte es liest. */
val ChatViewModel.isOffline: Boolean get() = isOfflineMode

/** Die offenen Bewerber der Verwaltung: die Karte, der Bogen und die Link-Einladung einer Zusage. */
@Composable
internal fun VerwaltungBewerber(viewModel: ChatViewModel) {
    val rowState = remember { RowState(viewModel) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).testTag("vzBewerberSeite")) {
        VZBewerberKarte(viewModel, rowState)
        TextButton(onClick = { viewModel.applicantSheet.openSheet("") }, modifier = Modifier.padding(horizontal = 12.dp).testTag("vzBewerberBogenAuf")) {
            Text("Im Bogen antworten")
        }
    }
    VZBewerberBogen(viewModel, rowState)
    // Der Bogen zeigt seine Link-Einladung selbst; ohne ihn zeigt sie diese Seite.
    if (viewModel.linkInvite.isOpen && viewModel.applicantSheet.openedFor == null) {
        var options by remember { mutableStateOf<List<InviteOption>?>(null) }
        var optionsError by remember { mutableStateOf<String?>(null) }
        LaunchedEffect(Unit) {
            options = try {
                rowState.loadInviteOptions() ?: emptyList()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                optionsError = "Plattformen konnten nicht geladen werden: " + ErrorFormatter.format(e)
                emptyList()
            }
        }
        options?.let { renderLinkInviteDialog(viewModel, rowState, it, viewModel.linkInvite.email) { viewModel.linkInvite.close() } }
        renderNotice(optionsError) { optionsError = null }
    }
}
