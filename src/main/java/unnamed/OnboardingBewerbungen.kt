package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** Die Farben der App unter dem Namen, den die Prüfseite der Bewerbungen (AgeSectionUi.kt) nutzt. */
typealias AppFarben = AppColors

/** Der Speicher der Dokument-Vorschauen (Compose' SnapshotStateMap) unter dem Namen aus AgeSectionUi.kt. */
typealias mib = SnapshotStateMap<String, Any?>

/** Der Status einer Bewerbung unter seinem Schlüssel (onboarding, pruefung, zurueckgestellt, abgelehnt, aktiv). */
data class BewerbungStatus(val key: String) {
    /** (Text, Ton) aus ApplicationLabels; ein unbekannter Schlüssel zeigt sich selbst. */
    val badge: Pair<String, String>
        get() = ApplicationLabels.INSTANCE.orDefaultLabel(ApplicationLabels.applicationStatuses[key], key)
}

/**
 * Eine Onboarding-Bewerbung, wie die Prüfseite sie vom Server liest. [id] ist der Stand der
 * Bewerbung beim Server, der sich mit jeder Änderung ändert (ApplicationLabels.changeNotice
 * vergleicht ihn); [benutzer] ist die Id der Person. [schluessel] ist der Schlüssel der
 * Ausweisbilder, für mich verpackt; [fehlend] die Admins (Id, öffentlicher Schlüssel), die ihn
 * noch nicht haben.
 */
data class Application2(
    val id: String,
    val benutzer: String,
    val name: String,
    val benutzername: String,
    val status: BewerbungStatus,
    val daten: JsonObject,
    val abrechnung: JsonObject,
    val ausweis: JsonObject?,
    val alter: JsonObject,
    val schluessel: String,
    val fehlend: List<Pair<String, String>>,
) {
    companion object {
        fun aus(json: JsonObject) = Application2(
            id = JsonFields.getString(json, "stand"),
            benutzer = JsonFields.getString(json, "id"),
            name = JsonFields.getString(json, "name"),
            benutzername = JsonFields.getString(json, "benutzername"),
            status = BewerbungStatus(JsonFields.getString(json, "status")),
            daten = json["daten"] as? JsonObject ?: JsonObject(emptyMap()),
            abrechnung = json["abrechnung"] as? JsonObject ?: JsonObject(emptyMap()),
            ausweis = json["ausweis"] as? JsonObject,
            alter = json["alter"] as? JsonObject ?: JsonObject(emptyMap()),
            schluessel = JsonFields.getString(json, "schluessel"),
            fehlend = JsonUtils.asObjectList(json["fehlend"]).map { JsonFields.getString(it, "id") to JsonFields.getString(it, "oeffentlich") },
        )
    }
}

/** Ein Dokument einer Bewerbung in der Liste der Prüfseite: Schlüssel, Titel, Inhalt als Text. */
data class BewerbungDokument(val schluessel: String, val titel: String, val inhalt: String) : PreviewSource {
    override fun typ() = "text"
    override fun bezeichnung() = titel
}

/** Woher eine Vorschau kommt: die Art des Dokuments ("bild" oder Text) und seine Bezeichnung. */
interface PreviewSource {
    fun typ(): String
    fun bezeichnung(): String
}

/** Die Vorschau eines Dokuments: Titel, Dateiname, das Bild (bei Bildern) oder der Text. */
data class DokumentVorschau(val titel: String, val dateiName: String, val bild: ImageBitmap?, val text: String)

/** Beschreibt ein Dokument für die Vorschau: Bilder werden verkleinert gelesen, alles andere als Text. */
suspend fun CoroutineScope.beschreibung(bytes: ByteArray, dateiName: String, typ: String, bezeichnung: String): DokumentVorschau {
    if (typ == "bild") {
        val bild = bildVorschauDekodieren(bytes)(this)
        return DokumentVorschau(bezeichnung, dateiName, bild, if (bild == null) "Das Bild lässt sich nicht anzeigen." else "")
    }
    return DokumentVorschau(bezeichnung, dateiName, null, bytes.toString(Charsets.UTF_8))
}

/** Die Anfragen der Prüfseite an `/api/verwaltung/bewerbungen`. */
class BewerbungenDienst(private val api: ApiClient2) {
    private fun pfad(id: String) = "/api/verwaltung/bewerbungen/" + DateFormatter.encodePathSegment(id)

    suspend fun liste(): List<JsonObject> =
        JsonUtils.asObjectList(ApiClient2.jsonConfig.parseToJsonElement(api.getRawBody("/api/verwaltung/bewerbungen").ifBlank { "null" }))

    suspend fun details(id: String): Application2 = Application2.aus(api.getJson(pfad(id)))

    /** freischalten, zurueckstellen oder ablehnen, für den Stand [stand]; die Antwort des Servers. */
    suspend fun aktion(id: String, aktion: String, stand: String): JsonObject =
        api.requestWithBody("POST", pfad(id) + "/aktion", buildJsonObject {
            put("aktion", aktion)
            put("stand", stand)
        })

    suspend fun alterBestaetigen(id: String, notiz: String): JsonObject =
        api.requestWithBody("POST", pfad(id) + "/alter", buildJsonObject { put("notiz", notiz.trim()) })

    /** Gibt den Schlüssel der Ausweisbilder weiteren Admins (Id → verpackter Schlüssel); ihre Anzahl. */
    suspend fun freigeben(id: String, schluessel: Map<String, String>): Int =
        JsonFields.getIntOrNull(api.requestWithBody("POST", pfad(id) + "/freigeben", buildJsonObject {
            putJsonObject("schluessel") { schluessel.forEach { (admin, wert) -> put(admin, wert) } }
        }), "anzahl") ?: schluessel.size
}

/** Die Dokumente einer Bewerbung: die eingereichten Schritte mit ihren Angaben als Text. */
private fun dokumenteVon(bewerbung: Application2): List<BewerbungDokument> = buildList {
    fun text(json: JsonObject) = json.entries.joinToString("\n") { (k, v) ->
        (ApplicationLabels.fieldLabels[k] ?: k) + ": " + ((v as? JsonPrimitive)?.content ?: v.toString())
    }
    if (bewerbung.daten.isNotEmpty()) add(BewerbungDokument("daten", ApplicationLabels.documentLabels.getValue("daten"), text(bewerbung.daten)))
    if (bewerbung.abrechnung.isNotEmpty()) add(BewerbungDokument("abrechnung", ApplicationLabels.documentLabels.getValue("abrechnung"), text(bewerbung.abrechnung)))
    bewerbung.ausweis?.let { ausweis ->
        val art = JsonFields.getString(ausweis, "art")
        val teile = (ausweis["dateien"] as? JsonObject)?.keys.orEmpty().filter { it in ApplicationLabels.scanPartKeys }
        add(BewerbungDokument("ausweis", ApplicationLabels.documentLabels.getValue("ausweis"),
            (ApplicationLabels.identityDocumentLabels[art] ?: art) + "\n" +
                teile.joinToString("\n") { ApplicationLabels.scanPartLabels.getValue(it) + " (verschlüsselt)" }))
    }
}

/**
 * Lädt die Bewerbung [bewerbungId] neu: die Bewerbung nach [detailsZustand], ihre Dokumente nach
 * [dokumenteZustand], die Altersprüfung nach [statusZustand]; ein Fehler kommt nach
 * [fehlerZustand], wenn [fehlerZeigen] gilt.
 */
internal suspend fun ladeDetails(
    chat: ChatModell,
    dienst: BewerbungenDienst,
    bewerbungId: String,
    detailsZustand: MutableState<*>,
    dokumenteZustand: MutableState<*>,
    statusZustand: MutableState<*>,
    fehlerZustand: MutableState<*>,
    fehlerZeigen: Boolean,
) {
    try {
        val bewerbung = dienst.details(bewerbungId)
        uncheckedCast<MutableState<Application2?>>(detailsZustand).value = bewerbung
        uncheckedCast<MutableState<List<BewerbungDokument>>>(dokumenteZustand).value = dokumenteVon(bewerbung)
        uncheckedCast<MutableState<JsonObject?>>(statusZustand).value = bewerbung.alter
        uncheckedCast<MutableState<String?>>(fehlerZustand).value = null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (fehlerZeigen) uncheckedCast<MutableState<String?>>(fehlerZustand).value = fehlerText(e)
    }
}

/**
 * "Für alle Admins freigeben": öffnet den für mich verpackten Schlüssel der Ausweisbilder mit den
 * eigenen Schlüsseln und verpackt ihn für jeden Admin, der ihn noch nicht hat; danach die Meldung
 * (Text, Farbe) nach [freigabeMeldung] und die Bewerbung neu.
 */
internal fun freigeben(
    scope: CoroutineScope,
    freigabeLaeuft: MutableState<*>,
    freigabeMeldung: MutableState<*>,
    dienst: BewerbungenDienst,
    bewerbungId: String,
    chat: ChatModell,
    farben: AppFarben,
    detailsZustand: MutableState<*>,
    dokumenteZustand: MutableState<*>,
    statusZustand: MutableState<*>,
    fehlerZustand: MutableState<*>,
) {
    val laeuft = uncheckedCast<MutableState<Boolean>>(freigabeLaeuft)
    val meldung = uncheckedCast<MutableState<Pair<String, Color>?>>(freigabeMeldung)
    val bewerbung = detailsZustand.value as? Application2 ?: return
    if (laeuft.value) return
    laeuft.value = true
    meldung.value = null
    scope.launch {
        try {
            val schluessel = chat.apiSession.keys
            val ich = chat.ich?.id
            if (schluessel == null || ich == null || bewerbung.schluessel.isEmpty()) {
                throw CryptoException("Die Ausweisbilder lassen sich hier nicht öffnen – bitte einmal mit Passwort anmelden.")
            }
            val geoeffnet = ImageCrypto.openKey(bewerbung.schluessel, schluessel, bewerbung.benutzer, ich)
            val anzahl = try {
                dienst.freigeben(bewerbungId, bewerbung.fehlend.associate { (admin, oeffentlich) ->
                    admin to ImageCrypto.wrapKey(geoeffnet, oeffentlich, bewerbung.benutzer, admin)
                })
            } finally {
                geoeffnet.fill(0)
            }
            meldung.value = ApplicationLabels.INSTANCE.adminsReleasedMessage(anzahl) to farben.success
            ladeDetails(chat, dienst, bewerbungId, detailsZustand, dokumenteZustand, statusZustand, fehlerZustand, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            meldung.value = fehlerText(e) to farben.error
        } finally {
            laeuft.value = false
        }
    }
}

/** Das Status-Kästchen der Prüfseite, auch in der übersetzten Form, in der die Holder es rufen. */
object AgeSectionUi {
    /** [StatusKaestchen] für VerwaltungBewerbungenComposables (Composer, changed). */
    @JvmStatic
    fun StatusBadge(label: Pair<String, String>, zusatz: String, composer: Composer, changed: Int) =
        emitComposable(composer) { StatusKaestchen(label, zusatz) }
}

/** Ein Status als farbiges Kästchen: (Text, Ton) mit den Tönen leise, warn, gut, stopp; [zusatz] folgt dem Text. */
@Composable
fun StatusKaestchen(label: Pair<String, String>, zusatz: String = "") {
    val colors = LocalAppColors.current
    val farbe = when (label.second) {
        "gut" -> colors.success
        "warn" -> colors.warning
        "stopp" -> colors.error
        else -> colors.textMuted
    }
    Text(
        if (zusatz.isEmpty()) label.first else label.first + " · " + zusatz,
        color = farbe,
        style = MaterialTheme.typography.labelMedium,
        modifier = Modifier.background(farbe.copy(alpha = 0.12f), RoundedCornerShape(6.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

/**
 * Die Prüfung der Onboarding-Bewerbungen: die Liste mit Status und Altersprüfung; eine Bewerbung
 * zeigt ihre Angaben und Dokumente, die Altersprüfung, die Freigabe der Ausweisbilder für alle
 * Admins und die Entscheidung (Freischalten, Zurückstellen, Ablehnen). Die Texte der Knöpfe kommen
 * aus VerwaltungBewerbungenComposables.
 */
@Composable
internal fun OnboardingBewerbungen(viewModel: ChatViewModel) {
    val colors = LocalAppColors.current
    val dienst = remember { BewerbungenDienst(viewModel.apiSession.api) }
    var liste by remember { mutableStateOf<List<JsonObject>?>(null) }
    var fehler by remember { mutableStateOf<String?>(null) }
    var offen by remember { mutableStateOf<String?>(null) }
    val neuLaden = remember { mutableIntStateOf(0) }
    LaunchedEffect(neuLaden.intValue) {
        try {
            liste = dienst.liste()
            fehler = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            fehler = fehlerText(e)
        }
    }
    val id = offen
    if (id != null) {
        BewerbungPruefen(viewModel, dienst, id, onClose = { offen = null; neuLaden.intValue++ })
        return
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("vOnboarding"),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { neuLaden.intValue++ }) {
            uncheckedCast<@Composable RowScope.() -> Unit>(VerwaltungBewerbungenComposables.reloadButtonLambda)(this)
        }
        fehler?.let { Text(it, color = colors.error, modifier = Modifier.testTag("vOnboardingFehler")) }
        if (liste?.isEmpty() == true) Text("Keine Bewerbungen.", color = colors.textMuted)
        liste.orEmpty().forEach { b ->
            val benutzer = JsonFields.getString(b, "id")
            Column(Modifier.fillMaxWidth().clickable { offen = benutzer }.padding(vertical = 6.dp).testTag("vOnboarding_" + JsonFields.getString(b, "benutzername")),
                verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(JsonFields.getString(b, "name"), color = colors.text, style = MaterialTheme.typography.titleSmall)
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    StatusKaestchen(BewerbungStatus(JsonFields.getString(b, "onboardingStatus").ifEmpty { JsonFields.getString(b, "status") }).badge)
                    val alter = JsonFields.getString(b["alter"] as? JsonObject, "status")
                    StatusKaestchen(ApplicationLabels.INSTANCE.orDefaultLabel(ApplicationLabels.verificationStatuses[alter], alter))
                }
            }
        }
    }
}

/** Eine Bewerbung prüfen: Angaben, Dokumente, Altersprüfung, Freigabe und Entscheidung. */
@Composable
private fun BewerbungPruefen(viewModel: ChatViewModel, dienst: BewerbungenDienst, bewerbungId: String, onClose: () -> Unit) {
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    val details = remember { mutableStateOf<Application2?>(null) }
    val dokumente = remember { mutableStateOf<List<BewerbungDokument>>(emptyList()) }
    val alterStatus = remember { mutableStateOf<JsonObject?>(null) }
    val fehler = remember { mutableStateOf<String?>(null) }
    val laedt = remember { mutableStateOf(false) }
    val freigabeLaeuft = remember { mutableStateOf(false) }
    val freigabeMeldung = remember { mutableStateOf<Pair<String, Color>?>(null) }
    var meldung by remember { mutableStateOf<String?>(null) }
    var notiz by remember { mutableStateOf("") }
    var frage by remember { mutableStateOf<String?>(null) }
    var sendet by remember { mutableStateOf(false) }
    val vorschauen: mib = remember { mutableStateMapOf() }
    val geoeffnet = remember { mutableStateOf<BewerbungDokument?>(null) }
    DisposableEffect(bewerbungId) { vorschauAufraeumen(vorschauen, geoeffnet) }
    LaunchedEffect(bewerbungId) {
        neuLadenMitAnzeige(laedt, viewModel, dienst, bewerbungId, details, dokumente, alterStatus, fehler)(this)
    }
    val bewerbung = details.value
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("vOnboardingBewerbung"),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onClose, modifier = Modifier.testTag("vOnboardingSchliessen")) {
                uncheckedCast<@Composable RowScope.() -> Unit>(VerwaltungBewerbungenComposables.closeButtonLambda)(this)
            }
            TextButton(onClick = { scope.launch { neuLaden(viewModel, dienst, bewerbungId, details, dokumente, alterStatus, fehler)(this) } }, enabled = !laedt.value) {
                uncheckedCast<@Composable RowScope.() -> Unit>(VerwaltungBewerbungenComposables.reloadButtonLambda)(this)
            }
        }
        fehler.value?.let { Text(it, color = colors.error, modifier = Modifier.testTag("vOnboardingFehler")) }
        meldung?.let { Text(it, color = colors.success, modifier = Modifier.testTag("vOnboardingMeldung")) }
        if (bewerbung == null) return@Column
        Text(bewerbung.name, color = colors.text, style = MaterialTheme.typography.titleMedium)
        StatusKaestchen(bewerbung.status.badge)
        // Die Angaben aus den Schritten Daten und Abrechnung, in der Reihenfolge von personalFieldKeys.
        ApplicationLabels.personalFieldKeys.forEach { key ->
            val label = ApplicationLabels.fieldLabels[key] ?: return@forEach
            val wert = (bewerbung.daten[key] ?: bewerbung.abrechnung[key])?.jsonPrimitive ?: return@forEach
            val text = when {
                key == "geburtsdatum" -> ApplicationLabels.INSTANCE.formatBirthdate(wert.content, Instant.now())
                key == "kleinunternehmer" -> if (wert.content == "true") "ja" else "nein"
                else -> ApplicationLabels.INSTANCE.sanitize(wert.content)
            }
            if (text.isNotEmpty()) Text("$label: $text", color = colors.textSecondary, modifier = Modifier.testTag("vOnboardingFeld_$key"))
        }
        Text("Dokumente", color = colors.text, style = MaterialTheme.typography.titleSmall)
        ApplicationLabels.requiredStepKeys.filter { k -> dokumente.value.none { it.schluessel == k } }.forEach { k ->
            Text(ApplicationLabels.documentLabels.getValue(k) + ": fehlt", color = colors.warning)
        }
        dokumente.value.forEach { dokument ->
            Text(dokument.titel, color = colors.accent,
                modifier = Modifier.clickable { geoeffnet.value = dokument }.padding(vertical = 4.dp).testTag("vOnboardingDokument_" + dokument.schluessel))
        }
        // Die Altersprüfung
        Text("Altersprüfung", color = colors.text, style = MaterialTheme.typography.titleSmall)
        val alter = alterStatus.value
        val alterKey = JsonFields.getString(alter, "status")
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            StatusKaestchen(ApplicationLabels.INSTANCE.orDefaultLabel(ApplicationLabels.verificationStatuses[alterKey], alterKey))
            if (JsonFields.getBoolean(alter, "admin")) uncheckedCast<@Composable () -> Unit>(VerwaltungBewerbungenComposables.adminResolvedTextLambda)()
        }
        if (alterKey != "bestaetigt") {
            OutlinedTextField(notiz, { notiz = it.take(500) }, Modifier.fillMaxWidth().testTag("vOnboardingNotiz"),
                label = { uncheckedCast<@Composable () -> Unit>(VerwaltungBewerbungenComposables.internalNoteTextLambda)() })
            OutlinedButton(enabled = !sendet, modifier = Modifier.testTag("vOnboardingAlter"), onClick = {
                sendet = true
                scope.launch {
                    try {
                        dienst.alterBestaetigen(bewerbungId, notiz)
                        ladeDetails(viewModel, dienst, bewerbungId, details, dokumente, alterStatus, fehler, true)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        fehler.value = fehlerText(e)
                    } finally {
                        sendet = false
                    }
                }
            }) { uncheckedCast<@Composable RowScope.() -> Unit>(VerwaltungBewerbungenComposables.ageConfirmedButtonLambda)(this) }
        } else if (JsonFields.getString(alter, "notiz").isNotEmpty()) {
            Text(JsonFields.getString(alter, "notiz"), color = colors.textMuted)
        }
        if (bewerbung.schluessel.isNotEmpty() && bewerbung.fehlend.isNotEmpty()) {
            OutlinedButton(
                enabled = !freigabeLaeuft.value,
                modifier = Modifier.testTag("vOnboardingFreigeben"),
                onClick = freigabeAktion(scope, freigabeLaeuft, freigabeMeldung, dienst, bewerbungId, viewModel, colors,
                    details, dokumente, alterStatus, fehler),
            ) { uncheckedCast<@Composable RowScope.() -> Unit>(VerwaltungBewerbungenComposables.releaseAllAdminsButtonLambda)(this) }
        }
        freigabeMeldung.value?.let { (text, farbe) -> Text(text, color = farbe) }
        // Die Entscheidung
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            OutlinedButton(onClick = { frage = "freischalten" }, enabled = !sendet && bewerbung.status.key != "aktiv",
                modifier = Modifier.testTag("vOnboardingFreischalten")) {
                uncheckedCast<@Composable RowScope.() -> Unit>(VerwaltungBewerbungenComposables.unlockButtonLambda)(this)
            }
            OutlinedButton(onClick = { frage = "zurueckstellen" }, enabled = !sendet && bewerbung.status.key != "zurueckgestellt",
                modifier = Modifier.testTag("vOnboardingZurueckstellen")) {
                uncheckedCast<@Composable RowScope.() -> Unit>(VerwaltungBewerbungenComposables.deferButtonLambda)(this)
            }
            OutlinedButton(onClick = { frage = "ablehnen" }, enabled = !sendet && bewerbung.status.key != "abgelehnt",
                modifier = Modifier.testTag("vOnboardingAblehnen")) { Text("Ablehnen") }
        }
    }
    frage?.let { aktion ->
        val aktuell = details.value ?: return@let
        AlertDialog(
            onDismissRequest = { frage = null },
            title = { Text(aktuell.name) },
            text = { Text(mapOf("freischalten" to "Zugang freischalten?", "zurueckstellen" to "Bewerbung zurückstellen?").getOrDefault(aktion, "Bewerbung ablehnen?")) },
            confirmButton = {
                TextButton(modifier = Modifier.testTag("vOnboardingBestaetigen"), onClick = {
                    frage = null
                    sendet = true
                    meldung = null
                    scope.launch {
                        try {
                            // Erst der Stand beim Server: hat sich die Bewerbung inzwischen geändert, nichts senden.
                            val server = dienst.details(bewerbungId)
                            val hinweis = ApplicationLabels.INSTANCE.changeNotice(aktuell, server)
                            if (hinweis != null) {
                                ladeDetails(viewModel, dienst, bewerbungId, details, dokumente, alterStatus, fehler, false)
                                fehler.value = hinweis.first
                                return@launch
                            }
                            val antwort = dienst.aktion(bewerbungId, aktion, aktuell.id)
                            meldung = ApplicationLabels.INSTANCE.actionMessage(aktion, JsonFields.getBoolean(antwort, "mailSperreOffen"))
                            ladeDetails(viewModel, dienst, bewerbungId, details, dokumente, alterStatus, fehler, true)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            fehler.value = fehlerText(e)
                        } finally {
                            sendet = false
                        }
                    }
                }) { Text("Ja") }
            },
            dismissButton = {
                TextButton(onClick = { frage = null }) {
                    uncheckedCast<@Composable RowScope.() -> Unit>(VerwaltungBewerbungenComposables.cancelButtonLambda)(this)
                }
            },
        )
    }
    geoeffnet.value?.let { dokument ->
        val vorschau = vorschauen[dokument.schluessel] as? DokumentVorschau
        LaunchedEffect(dokument) {
            if (vorschau == null) {
                vorschauen[dokument.schluessel] = vorschauErzeugen(dokument.inhalt.toByteArray(), dokument.schluessel + ".txt", dokument)(this)
            }
        }
        AlertDialog(
            onDismissRequest = { geoeffnet.value = null },
            title = { Text(dokument.titel) },
            text = { Text(vorschau?.text ?: "…", modifier = Modifier.testTag("vOnboardingVorschau")) },
            confirmButton = {
                TextButton(onClick = { geoeffnet.value = null }) {
                    uncheckedCast<@Composable RowScope.() -> Unit>(VerwaltungBewerbungenComposables.dialogCloseButtonLambda)(this)
                }
            },
        )
    }
}
