package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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

// Verbindet die Anruf-Oberfläche (AnrufOberflaeche.kt) mit den Anrufen der App: die Namen, die sie
// ruft, geschrieben nach ihren Aufrufen, auf CallSession, CallCoordinator und CallManager.

/** Der Rahmen des Anruf-Bildschirms: die dunkelblaue Fläche ([CallBackgroundBrush]) mit Abstand. */
@Composable
fun CallScreenFrame(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(8.dp).background(CallBackgroundBrush, RoundedCornerShape(12.dp)).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        content = content,
    )
}

/**
 * Liest den Zähler der Sitzung, damit jede Änderung des Anruf-Stands neu zeichnet: den Aufrufer
 * (ohne eigenen Neuzeichnen-Bereich).
 */
@Composable
@NonRestartableComposable
fun observeCallSession(callSession: CallSession) {
    callSession.stand.intValue
}

/**
 * Der laufende Anruf [callStatus]: die anderen Teilnehmer und ihr Stand, die Frage, ob eine
 * vorgeschlagene Person dazukommen darf, Stummschalten, Lautsprecher, "Person hinzufügen"
 * (danach [onShow]) und "Auflegen" ([onClose]). [onSelect] und [onRetry] gelten einer Gruppe; der
 * Bildschirm bietet keine Gruppenauswahl, er ruft sie nicht.
 */
@Composable
fun CallContent(
    callSession: CallSession,
    onShow: () -> Unit,
    callStatus: CallStatus,
    onSelect: (GroupItem) -> Unit,
    onRetry: (GroupItem) -> Unit,
    onClose: () -> Unit,
    callCoordinator: CallCoordinator,
    scope: CoroutineScope,
) {
    observeCallSession(callSession)
    var fehler by remember { mutableStateOf<String?>(null) }
    var auswahl by remember { mutableStateOf<List<PhoneCallPerson>?>(null) }
    var lautsprecher by remember { mutableStateOf(false) }
    val ausfuehren: (suspend () -> Unit) -> Unit = { block ->
        scope.launch {
            try {
                block()
                fehler = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                fehler = e.message ?: "Der Anruf ging nicht."
            }
        }
    }
    val andere = callStatus.participants.filter { it.userId != callSession.api.getName() && it.status != "weg" }
    val verbunden = andere.any { it.status == "dabei" }
    Column(Modifier.testTag("anrufLaeuft")) {
        Text(andere.joinToString(", ") { it.displayName.orEmpty() }, color = Color.White, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, modifier = Modifier.testTag("anrufNamen"))
        Text(
            if (verbunden) "Verbunden" else if (callStatus.room) "Raum offen" else "Klingelt …",
            color = Color.White.copy(alpha = 0.75f),
            fontSize = 13.sp,
            modifier = Modifier.testTag("anrufStand"),
        )
        if (andere.any { callSession.signals.isConnected(it.userId) }) {
            Text("Ton verbunden", color = Color(0xFF34C759), fontSize = 12.sp, modifier = Modifier.testTag("anrufTon"))
        }
        callSession.signals.connectionError?.let {
            Text(it, color = Color(0xFFFFB4A9), fontSize = 12.sp, modifier = Modifier.testTag("anrufTonFehler"))
        }
    }
    val anfrage = callStatus.request
    if (anfrage != null && anfrage.confirmed) {
        Text("${anfrage.callerName} möchte ${anfrage.targetName} dazuholen.", color = Color.White, modifier = Modifier.testTag("anrufAnfrage"))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { ausfuehren { callSession.answerProposal(anfrage.id, true) } }, modifier = Modifier.testTag("anfrageJa")) { Text("Ja") }
            OutlinedButton(onClick = { ausfuehren { callSession.answerProposal(anfrage.id, false) } }, modifier = Modifier.testTag("anfrageNein")) { Text("Nein") }
        }
    } else if (anfrage != null && anfrage.asked) {
        Text("Warte auf Zustimmung für ${anfrage.targetName} …", color = Color.White, modifier = Modifier.testTag("anrufAnfrageWartet"))
        TextButton(onClick = { ausfuehren { callSession.cancelProposal() } }) { uncheckedCast<@Composable RowScope.() -> Unit>(AnrufComposables.addPersonCancelText)(this) }
    }
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = { callCoordinator.audio().setMuted(!callSession.isMuted()) }, modifier = Modifier.testTag("anrufStumm")) {
            Text(if (callSession.isMuted()) "Ton an" else "Stumm")
        }
        OutlinedButton(onClick = { lautsprecher = !lautsprecher; callCoordinator.audio().setHeld(callStatus.id, lautsprecher) }, modifier = Modifier.testTag("anrufLautsprecher")) {
            Text(if (lautsprecher) "Hörer" else "Lautsprecher")
        }
        OutlinedButton(onClick = { ausfuehren { auswahl = callSession.addablePersons(); onShow() } }, modifier = Modifier.testTag("anrufHinzufuegen")) {
            uncheckedCast<@Composable RowScope.() -> Unit>(AnrufComposables.addPersonButton)(this)
        }
        Button(
            onClick = onClose,
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF3B30)),
            modifier = Modifier.testTag("anrufAuflegen"),
        ) { Text("Auflegen") }
    }
    auswahl?.let { personen ->
        if (personen.isEmpty()) Text("Niemand, den du dazuholen kannst.", color = Color.White)
        personen.forEach { person ->
            TextButton(
                onClick = { auswahl = null; ausfuehren { callSession.proposePerson(person.id) } },
                modifier = Modifier.testTag("anrufPerson_" + person.id),
            ) { Text(person.name.orEmpty(), color = Color.White) }
        }
    }
    (fehler ?: callSession.statusText)?.let { Text(it, color = Color(0xFFFFB4A9), fontSize = 12.sp, modifier = Modifier.testTag("anrufFehler")) }
}

/** Das Mikrofon und der Lautsprecher der Anrufe: der [CallManager] des Koordinators. */
fun CallCoordinator.audio(): CallManager = callManager

/** Eine Person, die in den laufenden Anruf geholt werden kann (`/hinzufuegbar`). */
typealias CallCandidate = PhoneCallPerson

fun PhoneCallPerson.id(): String = id

fun CallStatus.id(): String = id

fun CallStatus.status(): String = status

/** Leite ich diesen Raum? */
fun CallStatus.isOwnedByMe(): Boolean = leading

/** Darf der Raum geschlossen werden? */
fun CallStatus.isClosable(): Boolean = mayClose

/** Der Anruf dieses Geräts, wenn er ein Raum ist, sonst null. */
fun CallSession.currentRoom(): CallStatus? = currentCall?.takeIf { it.room }

fun CallSession.isInCall(): Boolean = isJoined

/** Verlässt den Anruf, in dem dieses Gerät dabei ist. */
fun CallSession.leaveCall() {
    launchSignal { handleCallEnded() }
}

/** Beendet den Anruf dieses Geräts (legt auf). */
fun CallSession.endCall() {
    launchSignal { handleCallEnded() }
}

/** Tritt dem Raum [room] bei, ohne Lautsprecher. */
suspend fun CallSession.joinRoom(room: CallStatus) {
    joinCall(room.id, false)
}

/** Baut die Tonverbindungen zu den anderen Teilnehmern des laufenden Anrufs neu auf. */
suspend fun CallSession.reconnect() {
    currentCall?.takeIf { isJoined }?.let { signals.connectPeers(it) }
}

/** Ein Eintrag einer Liste mit eigenem Schlüssel. */
interface KeyedItem {
    fun key(): Any?
}

/** Ein Mitglied, das in einen Raum darf. */
class RoomMember(val id: String, private val name: String) : KeyedItem {
    fun name(): String = name
    override fun key(): Any? = id
}

/** Was der Anruf-Knopf einer Gruppe vom Bereich wissen muss: ob gerade etwas läuft und welche Gruppe offen ist. */
class DashboardState(private val busy: Boolean, private val group: GroupItem?) {
    fun isBusy(): Boolean = busy
    fun group(): GroupItem? = group
}

/** Ob das Konto anrufen darf und ob auch Gruppen. */
class CallPermissions(private val call: Boolean, private val groups: Boolean) {
    fun canCall(): Boolean = call
    fun canCallGroups(): Boolean = groups
}

fun GroupItem.id(): String = id

/** Der Zugang der Oberfläche zu den Anrufen: die Sitzung des angemeldeten Kontos, wenn es eine gibt. */
class CallHost(private val coordinator: CallCoordinator) {
    fun callSession(): CallSession? = coordinator.activeCall
}

@Composable
fun rememberCallHost(): CallHost {
    val app = LocalContext.current.applicationContext as HlaAnwendung
    return remember(app) { CallHost(app.notificationHub) }
}

/** Beginnt den Anruf der offenen Gruppe; ein Fehler steht danach als Hinweis der Sitzung. */
fun startGroupCall(scope: CoroutineScope, callSession: CallSession, permissions: CallPermissions, state: DashboardState) {
    val group = state.group() ?: return
    if (!permissions.canCallGroups()) return
    scope.launch {
        try {
            callSession.callGroup(group.id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            callSession.setCallTarget(e.message ?: "Der Anruf ging nicht.")
            callSession.syncState()
        }
    }
}

@Composable
fun GroupCallIcon(tint: Color) {
    Icon(Icons.Filled.Call, contentDescription = "Gruppe anrufen", tint = tint)
}

@Composable
fun CallCandidateRow(candidate: CallCandidate, onPick: (CallCandidate) -> Unit, picking: MutableState<Boolean>, colors: ColorScheme) {
    TextButton(
        onClick = { onPick(candidate) },
        enabled = !picking.value,
        modifier = Modifier.testTag("anrufPerson_" + candidate.id()),
    ) { Text(candidate.name.orEmpty(), color = colors.onSurface) }
}

@Composable
fun NoSearchResults(colors: ColorScheme) {
    Text("Niemand gefunden.", color = colors.onSurfaceVariant)
}

@Composable
fun CallAddNotice(hint: String, colors: ColorScheme) {
    Text(hint, color = colors.onSurfaceVariant, fontSize = 12.sp)
}

@Composable
fun CallAddFooter(colors: ColorScheme) {
    Text("Person hinzufügen", color = colors.onSurfaceVariant, fontSize = 12.sp)
}

@Composable
fun RowScope.ManageRoomLabel(colors: ColorScheme) {
    uncheckedCast<@Composable RowScope.() -> Unit>(AnrufComposables.whoMayEnterText)(this)
}

/** Die Mitglieder, die in den Raum [room] dürfen, zum Ankreuzen; [memberQuery] filtert nach Namen. */
fun LazyListScope.roomMemberItems(
    members: List<RoomMember>,
    selectedMembers: MutableState<Set<String>>,
    state: DashboardState,
    colors: ColorScheme,
    room: CallStatus,
    memberQuery: MutableState<String>,
    error: MutableState<String?>,
) {
    val gefiltert = members.filter { it.name().contains(memberQuery.value, ignoreCase = true) }
    items(gefiltert, key = { it.key() ?: it.name() }) { member ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = member.id in selectedMembers.value,
                onCheckedChange = { an -> selectedMembers.value = if (an) selectedMembers.value + member.id else selectedMembers.value - member.id },
                enabled = !state.isBusy(),
            )
            Text(member.name(), color = colors.onSurface)
        }
    }
    error.value?.let { item { Text(it, color = colors.error) } }
}

/** Die Räume zur Wahl; [selection] hält die Id des gewählten, [roomName] den Namen eines neuen. */
fun LazyListScope.roomChoiceItems(
    rooms: List<CallStatus>,
    colors: ColorScheme,
    enabled: Boolean,
    selection: MutableState<String>,
    state: DashboardState,
    roomName: MutableState<String>,
    error: MutableState<String?>,
) {
    items(rooms, key = { it.id }) { room ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(
                selected = selection.value == room.id,
                onClick = { selection.value = room.id; roomName.value = room.groupName.orEmpty() },
                enabled = enabled && !state.isBusy(),
            )
            Text(room.groupName ?: room.callerName ?: room.id, color = colors.onSurface)
        }
    }
    error.value?.let { item { Text(it, color = colors.error) } }
}

// ── Namen, die AnrufOberflaechKt.2.kt ruft (Anruf-Knopf, eingehender Anruf) ──

/** Die Farben der App unter dem Namen, den der Anruf-Bildschirm liest. */
val LocalAppFarben: ProvidableCompositionLocal<AppFarben> = LocalAppColors

/** Der Punkt vor einer [Zeile]. */
val AppColors.punkt: Color get() = accent

val AppColors.textGedimmt: Color get() = textMuted

/** Die Farbe einer Aktion (etwa "Schließen"). */
val AppColors.aktion: Color get() = accent

/** Die Anruf-Zentrale der App: der [CallCoordinator] der Anwendung. */
@Composable
fun getCallCentral(): CallCoordinator = (LocalContext.current.applicationContext as HlaAnwendung).notificationHub

/** Die Anrufsitzung des angemeldeten Kontos, oder null. */
val CallCoordinator.activeSession: CallSession? get() = activeCall

/** Liest den Zähler der Sitzung, damit jede Änderung des Anruf-Stands den Aufrufer neu zeichnet. */
@Composable
@NonRestartableComposable
fun observeCount(session: CallSession) {
    session.stand.intValue
}

/** Ein Einzelgespräch mit einem Menschen darf angerufen werden, ein Systemchat nicht, offline nichts. */
fun isCallAllowed(viewModel: ChatViewModel, conversation: Conversation): Boolean =
    !viewModel.isOfflineMode && !conversation.system && conversation.id.isNotEmpty()

/** Läuft im Chat gerade etwas (die Knöpfe sind dann gesperrt)? */
val ChatViewModel.isBusy: Boolean get() = preferences.busy

/** Die Adresse der Verbindung: da, solange die App online ist. */
val Verbindung.address: Int? get() = generation.takeIf { it > 0 }

/** Der Anruf, in dem dieses Gerät ist, oder null. */
val CallSession.status: CallStatus? get() = currentCall

/** Der Stand des Anrufs für dieses Gerät ("gerufen", "dabei", "weg"). */
val CallStatus.state: String get() = status

/** true, solange dieses Gerät in einem Anruf dabei ist. */
val CallSession.isActive: Boolean get() = isJoined

/** Ruft den Partner des Gesprächs [conversation] an. */
suspend fun CallSession.startCall(conversation: Conversation) {
    callPerson(conversation.id)
}

/** Meine Kennung (die des angemeldeten Kontos). */
val CallSession.ownId: String get() = api.getName()

/** Wer angerufen hat. */
val CallStatus.callerId: String get() = fromId

/** Der Name des Rufers: der Teilnehmer, dessen Id [CallStatus.getDisplayCaller] ist. */
val CallStatus.callerName: String? get() = participants.firstOrNull { it.userId == displayCaller }?.displayName

@Composable
fun callButtonContent(farbe: Color) {
    Icon(Icons.Filled.Call, contentDescription = "Anrufen", tint = farbe)
}

fun clearPending(offen: MutableState<Boolean>) {
    setzeWert(offen, false)
}

@Composable
fun backButtonLabel(text: String) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = text, tint = Color.White)
}

/** Zurück zum Bereich: der Anruf-Bildschirm wird verborgen, der Anruf bleibt. */
fun leaveIncomingCall(session: CallSession, onZurueck: () -> Unit) {
    session.setOverlayVisible(false)
    onZurueck()
}

/** Der Kreis mit dem ersten Buchstaben von [name]; [highlighted] gibt ihm einen schmalen Rand. */
@Composable
fun initialCircle(name: String, highlighted: Boolean) {
    val farben = LocalAppFarben.current
    Box(
        Modifier.padding(bottom = 10.dp).size(110.dp)
            .background(farben.accent.copy(alpha = 0.85f), CircleShape)
            .border(if (highlighted) 1.dp else 6.dp, Color.White.copy(alpha = if (highlighted) 0.15f else 0.45f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(name.take(1).uppercase(), color = Color.White, fontSize = 44.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Runder Anruf-Knopf mit Zeichen und Beschriftung darunter; gesperrt verblasst nur der Hintergrund.
 * Die Test-Kennung folgt dem Text ("Annehmen" → `anrufAnnehmen`).
 */
@Composable
fun roundCallButton(text: String, icon: ImageVector, color: Color, enabled: Boolean = true, onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            Modifier.size(72.dp)
                .background(if (enabled) color else color.copy(alpha = 0.4f), CircleShape)
                .clickable(enabled = enabled, onClick = onClick)
                .semantics { contentDescription = text }
                .testTag("anruf$text"),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(27.dp))
        }
        Text(text, color = Color.White, fontSize = 12.sp, maxLines = 1)
    }
}

/** "Ablehnen": lehnt den Anruf [status] ab (verlässt ihn ohne Ton). */
fun launchRoomJoin(scope: CoroutineScope, session: CallSession, status: CallStatus) {
    scope.launch { session.startCall(status.id) }
}

/** "Annehmen": nimmt den Anruf [status] an, wie die Benachrichtigung (der CallManager tritt bei). */
fun dispatchRoomAction(ausfuehren: (suspend () -> Unit) -> Unit, session: CallSession, status: CallStatus) {
    ausfuehren {
        val callManager = session.api.coordinator.callManager
        // Auch Telecom nimmt den Anruf an (er wird dort aktiv).
        callManager.entries[status.id]?.mediaSession?.answer()
        callManager.holdCall(status.id)
    }
}

/** Eine Wahl für den Ton eines Anrufs: Lautsprecher an oder aus. */
class CallOption(val lautsprecher: Boolean)

/** Wendet [option] auf den Anruf [status] an, wenn dieses Gerät darin ist. */
fun CallSession.select(status: CallStatus, option: CallOption) {
    if (currentCall?.id == status.id) updateActiveCall(option.lautsprecher)
}

// ── Namen, die die kleinen Anruf-Aufgaben rufen (HangUpCoroutine, StartTimestampCoroutine, DelayedRetryContinuation) ──

/** Der CallManager der App (Paket `anruf`), unter dem Namen, den die Dateien dieses Pakets ohne Import nennen. */
typealias CallManager = com.eldano.dashboard.anruf.CallManager

/** Ein Anruf, wie der Server ihn meldet. */
typealias Call = CallStatus

/** Die Id des Anrufs dieser Sitzung; leer, wenn keiner. */
val CallSession.id: String get() = currentCall?.id.orEmpty()

/** Beginn des laufenden Anrufs in ms, oder null. */
fun CallSession.getStartedAt(): Long? = startedAt

/** Die Uhr der Anrufe (ms). */
fun CallSession.getClock(): () -> Long = { System.currentTimeMillis() }

/** Wartet [millis] ms (auf der Uhr der Coroutinen, in Tests der virtuellen). */
suspend fun CallSession.awaitDelay(millis: Long) {
    delay(millis)
}

/** Ist der Anruf [callId] für dieses Gerät vorbei (nicht mehr gemeldet oder "weg")? */
fun CallSession.isCallOver(callId: String): Boolean =
    participants.none { it.id == callId && it.status != "weg" }

// ── Namen, die LeaveCallCoroutine (leaveCall) ruft ──

/** Ist die Sitzung bereit: die Geräte-Kennung geladen ([CallSession.refresh])? */
fun CallSession.checkAvailability(): Boolean = localId2.isNotEmpty()

fun CallSession.getApi(): SearchProviderImpl = api

fun CallSession.getAccountId(): String = accountId

fun CallSession.getParticipants(): List<CallStatus> = participants

fun CallSession.getCurrentCall(): CallStatus? = currentCall

/** Die Geräte-Kennung (`geraet`). */
fun CallSession.getDeviceId(): String = localId2

/** Die Wartezeit [millis] (ms) auf der Uhr der Sitzung ([getClock]). */
fun CallSession.awaitDelayValue(millis: Long): Long = millis

/** Ist der Anruf ein Raum? */
val CallStatus.raum: Boolean get() = room

/** Vor dem Verlassen: der Anfrage-Zugang hält keinen Stand eines Anrufs, es bleibt nichts zurückzusetzen. */
fun SearchProviderImpl.reset() {}
