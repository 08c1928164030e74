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
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyItemScope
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

/** Der Rahmen des Anruf-Bildschirms: die Vollbildfläche [Vollbild]. */
@Composable
fun CallScreenFrame(content: @Composable ColumnScope.() -> Unit) = Vollbild(uncheckedCast(content), currentComposer, 0)

/**
 * Liest den Zähler der Sitzung, damit jede Änderung des Anruf-Stands neu zeichnet: den Aufrufer
 * (ohne eigenen Neuzeichnen-Bereich).
 */
@Composable
@NonRestartableComposable
fun observeCallSession(callSession: CallSession) {
    callSession.stand.intValue
}

/** Gespraech ruft den Inhalt lesbar in seinem Rahmen: der kompilierte [CallContent] (AnrufOberflaechKt.3.kt). */
@Composable
fun ColumnScope.CallContent(
    callSession: CallSession,
    onShow: () -> Unit,
    callStatus: CallStatus,
    onSelect: (Any?) -> Unit,
    onRetry: (Any?) -> Unit,
    onClose: () -> Unit,
    callCoordinator: CallCoordinator,
    scope: CoroutineScope,
) = CallContent(callSession, onShow, callStatus, onSelect, onRetry, onClose, callCoordinator, scope, this, currentComposer, 0)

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

/** Eine Person zur Wahl (AnrufHinzuAuswahl); ihr Name ist [pickerEntryLabel]. */
@Composable
fun LazyItemScope.CallCandidateRow(candidate: CallCandidate, onPick: (CallCandidate) -> Unit, picking: MutableState<Boolean>, colors: ColorScheme) {
    val scope = this
    TextButton(
        onClick = { onPick(candidate) },
        enabled = !picking.value,
        modifier = Modifier.testTag("anrufPerson_" + candidate.id()),
    ) { pickerEntryLabel(candidate.name.orEmpty(), LocalAppColors.current, scope, currentComposer, 0) }
}

/** "Niemand gefunden.": [noOneFoundItem]. */
@Composable
fun LazyItemScope.NoSearchResults(colors: ColorScheme) = noOneFoundItem(LocalAppColors.current, this, currentComposer, 0)

@Composable
fun CallAddNotice(hint: String, colors: ColorScheme) {
    Text(hint, color = colors.onSurfaceVariant, fontSize = 12.sp)
}

/** Der Hinweis unter der Auswahl ("Höchstens drei Personen …"): [addHintText]. */
@Composable
fun LazyItemScope.CallAddFooter(colors: ColorScheme) = addHintText(LocalAppColors.current, this, currentComposer, 0)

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
                modifier = Modifier.testTag("raumMitglied_" + member.id),
            )
            CallUi.RoomMemberName(member.name(), LocalAppColors.current)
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
                modifier = Modifier.testTag("raumWahl_" + room.id),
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

/** Das Zeichen des Anruf-Knopfs: [callButton]. */
@Composable
fun callButtonContent(farbe: Color) = callButton(rawOf(farbe), currentComposer, 0)

fun clearPending(offen: MutableState<Boolean>) {
    setzeWert(offen, false)
}

@Composable
fun backButtonLabel(text: String) = unnamed.ButtonDefaults.backButton(text)

/** Zurück zum Bereich: der Anruf-Bildschirm wird verborgen, der Anruf bleibt. */
fun leaveIncomingCall(session: CallSession, onZurueck: () -> Unit) {
    session.setOverlayVisible(false)
    onZurueck()
}

/** Der Kreis mit dem ersten Buchstaben von [name]: [Kreis]. */
@Composable
fun initialCircle(name: String, highlighted: Boolean) = Kreis(name, highlighted, currentComposer, 0)

/** Runder Anruf-Knopf: [Rund] (weißes Zeichen, 72 dp; die Test-Kennung folgt dem Text: "anruf_Annehmen"). */
@Composable
fun roundCallButton(text: String, icon: ImageVector, color: Color, enabled: Boolean = true, onClick: () -> Unit) =
    Rund(text, icon, rawOf(color), 0L, 0, enabled, onClick, currentComposer, 0, 0x18)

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
        callManager.acceptCall(status.id)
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

/** Die Id des Anrufs, auf den die Sitzung wirkt: der Raum, dessen Besetzung gerade offen ist (RaumBesetzung), sonst ihr Anruf; leer, wenn keiner. */
val CallSession.id: String get() = (besetzung ?: currentCall)?.id.orEmpty()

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
