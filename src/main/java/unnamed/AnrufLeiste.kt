package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldano.dashboard.HlaAnwendung
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Die Anruf-Leiste über dem angemeldeten Bereich: ein eingehender Anruf mit "Annehmen" und
 * "Ablehnen", der laufende Anruf mit seinem Stand, Stummschalten, Lautsprecher, "Person
 * hinzufügen" und "Auflegen", dazu die Frage, ob eine vorgeschlagene Person dazukommen darf.
 * Sie startet den Empfang der Anruf-Ereignisse ([CallCoordinator.startPolling]) für die Sitzung.
 */
@Composable
fun AnrufLeiste() {
    val app = LocalContext.current.applicationContext as HlaAnwendung
    val hub = app.notificationHub
    LaunchedEffect(Unit) {
        // Die Sitzung der Anmeldung: gehört die vorhandene Anrufsitzung einem anderen Konto
        // (nach einem Wechsel des Zugangs), ersetzt handleCallUpdate sie.
        val sitzung = app.syncSession ?: app.loadSession()
        if (sitzung != null && !sitzung.requiresPasswordChange) hub.handleCallUpdate(sitzung, null)
        hub.startPolling()
    }
    // Verlässt die Oberfläche den angemeldeten Bereich, endet der Empfang, wenn kein Anruf läuft.
    DisposableEffect(Unit) { onDispose { hub.cleanupIfIdle() } }
    val session = hub.activeCall ?: return
    // Liest den Zähler, damit jede Änderung des Anruf-Stands neu zeichnet.
    session.stand.intValue
    val laufend = session.currentCall?.takeIf { session.isJoined }
    val eingehend = session.participants.firstOrNull { it.status == "gerufen" }
    // Ein Raum, in den dieses Gerät darf: eingeladen ("offen") oder auf einem anderen Gerät dabei.
    val offenerRaum = session.participants.firstOrNull { it.room && (it.status == "offen" || it.status == "dabei") }
    if (laufend == null && eingehend == null && offenerRaum == null) {
        // Ein Anruf, der nicht beginnen konnte (etwa ohne Mikrofon), zeigt seinen Hinweis.
        session.statusText?.let { Text(it, color = Color(0xFFFFB4A9), modifier = Modifier.background(Color(0xFF121C38)).padding(12.dp).testTag("anrufFehler")) }
        return
    }
    // Im laufenden Anruf zeigt die Leiste den Anruf-Bildschirm; "Auflegen" verlässt den Anruf.
    if (laufend != null) {
        Gespraech(session, hub, laufend, onShow = {}, onSelect = {}, onRetry = {}, onClose = { hub.callManager.leaveCall(laufend.id) })
        return
    }
    // Ein eingehender Anruf: der Bildschirm des Anrufs ("Ablehnen", "Annehmen"), bis "Zurück" ihn
    // verbirgt; ein neuer Anruf zeigt ihn wieder. Sonst der Raum ([OffenerRaum]); er bleibt, bis das
    // Beitreten fertig ist, auch wenn das Ereignis "dabei" vor der Antwort kommt.
    val eingehenderAnruf = eingehend ?: return OffenerRaum(session, offenerRaum ?: return)
    LaunchedEffect(eingehenderAnruf.id) { session.setOverlayVisible(true) }
    if (!session.bildschirmSichtbar) return
    val scope = rememberCoroutineScope()
    var fehler by remember { mutableStateOf<String?>(null) }
    val ausfuehren: (suspend () -> Unit) -> Unit = { block -> anrufAktion(scope, block) { fehler = it } }
    Box(Modifier.testTag("anrufEingehend")) {
        CallScreenFrame {
            EingehendInhalt(session, {}, eingehenderAnruf.callerName ?: "Anruf", "Eingehender Anruf", eingehenderAnruf, scope, ausfuehren)
            (fehler ?: session.statusText)?.let { Text(it, color = Color(0xFFFFB4A9), fontSize = 12.sp, modifier = Modifier.testTag("anrufFehler")) }
        }
    }
}

/**
 * "Raum eröffnen" aus der Chat-Liste: die Personen der Chats zum Ankreuzen (kein Systemchat, kein
 * Modell, kein leerer Name), "Eröffnen" öffnet den Raum ([CallSession.openRoom]); dieses Gerät ist
 * darin, die Angekreuzten können beitreten.
 */
@Composable
fun RaumEroeffnen(store: ChatStore, onDismiss: () -> Unit) {
    val hub = (LocalContext.current.applicationContext as HlaAnwendung).notificationHub
    val scope = rememberCoroutineScope()
    val auswahl = remember { mutableStateOf(emptySet<String>()) }
    val gewaehlt by auswahl
    var laeuft by remember { mutableStateOf(false) }
    var fehler by remember { mutableStateOf<String?>(null) }
    val personen = store.conversations.filter { !it.system && it.role != "modell" && it.name.isNotEmpty() && it.id != store.repository.ownId }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = uncheckedCast(ChatListComposables.openRoomButton),
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                val drin = hub.activeCall?.activeParticipants.orEmpty()
                for (person in personen) {
                    showNamePrompt(
                        person,
                        person.id in gewaehlt,
                        if (drin.any { it.id == person.id }) " · ist gerade drin" else "",
                        remember(auswahl, person) { ParticipantToggleHandler(person, auswahl) },
                    )
                }
                fehler?.let { Text(it, color = ChatColors.error, modifier = Modifier.testTag("raumFehler")) }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    laeuft = true
                    anrufAktion(scope, {
                        val s = hub.resolveActiveCall() ?: throw IllegalStateException("Anrufe sind gerade nicht möglich.")
                        hub.startPolling()
                        s.openRoom(gewaehlt.toList())
                        onDismiss()
                    }) { fehler = it; laeuft = false }
                },
                enabled = gewaehlt.isNotEmpty() && !laeuft,
                modifier = Modifier.testTag("raumEroeffnenOk"),
            ) { Text("Eröffnen") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { uncheckedCast<@Composable RowScope.() -> Unit>(ChatComposableSingletons.cancelButtonLambda)(this) }
        },
    )
}

/** Knopf in der Kopfzeile eines Einzelchats: ruft [partnerId] an. */
@Composable
fun AnrufStartKnopf(partnerId: String) {
    val app = LocalContext.current.applicationContext as HlaAnwendung
    val hub = app.notificationHub
    val scope = rememberCoroutineScope()
    val session = hub.activeCall
    session?.stand?.intValue
    IconButton(
        onClick = {
            anrufAktion(scope, {
                val s = hub.resolveActiveCall() ?: throw IllegalStateException("Anrufe sind gerade nicht möglich.")
                hub.startPolling()
                s.callPerson(partnerId)
            }) { s -> session?.setCallTarget(s); session?.syncState() }
        },
        enabled = session?.isJoined != true,
        modifier = Modifier.testTag("anrufen"),
    ) {
        Icon(Icons.Filled.Call, contentDescription = "Anrufen", tint = ChatColors.accent)
    }
}

private fun anrufAktion(scope: CoroutineScope, block: suspend () -> Unit, onFehler: (String?) -> Unit) {
    scope.launch {
        try {
            block()
            onFehler(null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onFehler(e.message ?: "Der Anruf ging nicht.")
        }
    }
}

/**
 * Der Stand, den der Anruf-Knopf einer Gruppe ([GruppenAnrufKnopf]) liest: die offene Gruppe
 * [groupId] aus den Gruppen des Chats, besetzt, solange dieses Gerät in einem Anruf ist oder in der
 * Gruppe schon ein Anruf läuft (dem tritt man über [GruppenAnrufLeiste] bei).
 */
@Composable
fun gruppenAnrufStand(groupId: String, gruppen: GroupViewModel, store: ChatStore): DashboardState {
    val session = rememberCallHost().callSession()
    session?.stand?.intValue
    val laeuft = gruppen.linkResult?.call?.takeIf { it.groupId == groupId && it.id.isNotEmpty() } != null
    return DashboardState(session?.isJoined == true || laeuft, store.groups.firstOrNull { it.id == groupId })
}

/**
 * Der Streifen unter der Kopfzeile eines Gruppenchats, solange in der Gruppe [groupId] ein Anruf
 * läuft: "Gruppenanruf · n von m dabei" und "Beitreten", wenn dieses Gerät nicht dabei ist. Den
 * Stand holt [GroupViewModel.fetchGroupCallState] (`GET /api/gruppen/<id>/anruf`) sofort, dann alle
 * 10 s und nach jeder Änderung der eigenen Anrufe.
 */
@Composable
fun GruppenAnrufLeiste(groupId: String, gruppen: GroupViewModel) {
    val app = LocalContext.current.applicationContext as HlaAnwendung
    val hub = app.notificationHub
    val session = hub.activeCall
    val stand = session?.stand?.intValue
    LaunchedEffect(groupId, stand) {
        while (true) {
            gruppen.fetchGroupCallState(groupId)
            delay(10_000)
        }
    }
    val scope = rememberCoroutineScope()
    var fehler by remember { mutableStateOf<String?>(null) }
    // Ein Stand einer anderen Gruppe (der zuletzt geöffneten) gilt hier nicht.
    val anruf = gruppen.linkResult?.call?.takeIf { it.groupId == groupId && it.id.isNotEmpty() } ?: return
    val dabei = anruf.participants.count { it.status == "dabei" }
    val ichDabei = session?.isJoined == true && session.currentCall?.id == anruf.id
    Row(
        Modifier.fillMaxWidth().background(Color(0xFF121C38)).padding(horizontal = 12.dp, vertical = 8.dp).testTag("gruppenAnrufStreifen"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text("Gruppenanruf · $dabei von ${anruf.participants.size} dabei", color = Color.White, fontSize = 14.sp, modifier = Modifier.testTag("gruppenAnrufStand"))
            fehler?.let { Text(it, color = Color(0xFFFFB4A9), fontSize = 12.sp) }
        }
        if (!ichDabei) {
            Button(
                onClick = {
                    anrufAktion(scope, {
                        val s = hub.resolveActiveCall() ?: throw IllegalStateException("Anrufe sind gerade nicht möglich.")
                        hub.startPolling()
                        s.joinGroupCall(anruf.id)
                        gruppen.fetchGroupCallState(groupId)
                    }) { fehler = it }
                },
                enabled = session?.isJoined != true && dabei < anruf.participants.size,
                modifier = Modifier.testTag("gruppenAnrufBeitreten"),
            ) { uncheckedCast<@Composable RowScope.() -> Unit>(AnrufComposables.joinText)(this) }
        }
    }
}
