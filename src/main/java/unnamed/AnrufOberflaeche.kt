/*
 * Builds the Compose pieces of the call interface: the call screen, the list for adding someone to
 * a call, the room choice and member lists, per-room action buttons and the group call button.
 * Callers own the MutableState holders and pass them in. Small helpers write to those holders, and
 * the composables that read them recompose when they change. Suspending work is either launched in
 * a composition-bound coroutine scope or handed to a runAction callback. Gespraech and
 * GruppenAnrufKnopf call observeCallSession before they read any session fields.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Dark blue vertical gradient.
val CallBackgroundBrush: Brush = Brush.verticalGradient(
    listOf(Color(0xFF121C38), Color(0xFF05080F))
)

@Composable
fun Gespraech(
    callSession: CallSession,
    callCoordinator: CallCoordinator,
    callStatus: CallStatus,
    onShow: () -> Unit,
    onSelect: (Any?) -> Unit,
    onRetry: (Any?) -> Unit,
    onClose: () -> Unit
) {
    observeCallSession(callSession)
    // Coroutines launched from this scope are cancelled once Gespraech leaves the composition, so
    // a pending reconnect or join does not outlive the screen.
    val scope = rememberCoroutineScope()
    CallScreenFrame {
        CallContent(callSession, onShow, callStatus, onSelect, onRetry, onClose, callCoordinator, scope)
    }
}

private fun updateText(text: MutableState<String>, value: String) {
    text.value = value
}

/**
 * Exactly one status block is emitted, checked in this order: loading, error, no reachable
 * contacts, no search matches, then candidate rows. Loading therefore hides an error. An empty
 * reachable list shows NoCallableContacts even if candidates still holds, say, two entries. The
 * search field is always first and the footer always last, with the notice between them when it is
 * non-null.
 */
fun LazyListScope.callAddItems(
    candidates: List<CallCandidate>,
    onPick: (CallCandidate) -> Unit,
    query: MutableState<String>,
    picking: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    colors: ColorScheme,
    retryCount: MutableState<Int>,
    reachable: MutableState<List<CallCandidate>>,
    notice: MutableState<String?>
) {
    item { CallAddSearchField(candidates, onPick, query, picking) }
    if (loading.value) {
        item { CircularProgressIndicator() }
    } else if (error.value != null) {
        item { CallAddError(colors, error, retryCount) }
    } else if (reachable.value.isEmpty()) {
        item { NoCallableContacts(colors) }
    } else if (candidates.isEmpty()) {
        item { NoSearchResults(colors) }
    } else {
        // Keying rows by id keeps each row's state with its candidate as the filtered list
        // changes; LazyColumn rejects duplicate keys, so ids must be unique within candidates.
        items(candidates, key = { it.id() }) { candidate ->
            CallCandidateRow(candidate, onPick, picking, colors)
        }
    }
    // Reading notice once into a local gives the item lambda a non-null String to capture.
    val hint = notice.value
    if (hint != null) {
        item { CallAddNotice(hint, colors) }
    }
    item { CallAddFooter(colors) }
}

private fun setSelectedRoom(selectedRoom: MutableState<CallStatus?>, room: CallStatus) {
    selectedRoom.value = room
}

/**
 * The overlay is hidden first, and the optional callback runs afterwards.
 */
private fun hideOverlay(callSession: CallSession, onClosed: (() -> Unit)?) {
    callSession.setOverlayVisible(false)
    if (onClosed != null) {
        onClosed()
    }
}

private fun entryKey(entry: KeyedItem): Any? {
    return entry.key()
}

@Composable
private fun LazyItemScope.CallAddSearchField(
    candidates: List<CallCandidate>,
    onPick: (CallCandidate) -> Unit,
    query: MutableState<String>,
    picking: MutableState<Boolean>
) {
    // The field only writes each edit into query. The candidates captured for the Enter action are
    // the list from the current composition.
    OutlinedTextField(
        value = query.value,
        onValueChange = { updateQuery(query, it) },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text("Name suchen") },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        // Enter picks the candidate when exactly one is left
        keyboardActions = KeyboardActions(onDone = { pickOnlyCandidate(candidates, onPick, picking) }),
        singleLine = true
    )
}

// Clears the previous error and runs the action in the given scope.
fun launchAction(scope: CoroutineScope, error: MutableState<String?>, action: suspend () -> Unit) {
    // Clearing happens before the launch, so a message from an earlier failure disappears as soon
    // as a new action starts.
    error.value = null
    scope.launch {
        try {
            action()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other Exception from the action ends up as its message, or a general text when
            // it has none, in error. Composition is not interrupted.
            error.value = e.message ?: "Das ging nicht."
        }
    }
}

private fun leaveCall(callSession: CallSession) {
    callSession.leaveCall()
}

@Composable
private fun LazyItemScope.RaumEroeffnenMessage(message: String, colors: ColorScheme) {
    Text(message, color = colors.error)
}

@Composable
fun RaumBesetzungList(
    selectedMembers: MutableState<Set<String>>,
    members: List<RoomMember>,
    state: DashboardState,
    colors: ColorScheme,
    memberQuery: MutableState<String>,
    room: CallStatus,
    error: MutableState<String?>
) {
    // The list is capped at 460dp high; longer member lists scroll inside it.
    LazyColumn(modifier = Modifier.heightIn(max = 460.dp)) {
        roomMemberItems(members, selectedMembers, state, colors, room, memberQuery, error)
    }
}

private fun KeyboardActionScope.pickOnlyCandidate(
    candidates: List<CallCandidate>,
    onPick: (CallCandidate) -> Unit,
    picking: MutableState<Boolean>
) {
    // Enter acts only when the list has narrowed to one candidate and no pick is underway. With
    // two candidates, or with picking already true, nothing happens, so repeated Enter presses do
    // not pick twice.
    if (candidates.size == 1 && !picking.value) {
        onPick(candidates[0])
    }
}

private fun memberName(member: RoomMember): CharSequence {
    return member.name()
}

private fun endCall(callSession: CallSession) {
    callSession.endCall()
}

private fun selectedMembers(state: MutableState<Set<String>>): Set<String> {
    return state.value
}

private fun updateQuery(query: MutableState<String>, value: String) {
    query.value = value
}

@Composable
fun RoomActions(
    room: CallStatus,
    callSession: CallSession,
    colors: ColorScheme,
    state: DashboardState,
    runAction: (suspend () -> Unit) -> Unit,
    selectedRoom: MutableState<CallStatus?>
) {
    // "Du bist dabei" appears only when all three checks hold: the room status is "dabei", it is
    // the session's current room by id, and the session is in a call. A room marked "dabei" that
    // is not the current one still gets a join button, labelled "Hierher holen".
    if (room.status() == "dabei" && room.id() == callSession.currentRoom()?.id() && callSession.isInCall()) {
        Text("Du bist dabei", color = colors.onSurfaceVariant, fontSize = 12.sp)
    } else {
        Button(
            onClick = { joinRoom(runAction, callSession, room) },
            modifier = Modifier.testTag("raumBeitreten"),
            enabled = !state.isBusy(),
            colors = ButtonDefaults.buttonColors(containerColor = colors.primary)
        ) {
            JoinButtonLabel(room)
        }
    }
    // This check is separate from the branch above, so an owned, closable room shows its manage
    // button beside either the join button or the "dabei" text.
    if (room.isOwnedByMe() && room.isClosable()) {
        TextButton(
            onClick = { manageRoom(room, selectedRoom) },
            enabled = !state.isBusy()
        ) {
            ManageRoomLabel(colors)
        }
    }
}

private fun toggleMute(callCoordinator: CallCoordinator, callSession: CallSession) {
    // The new value is the inverse of the session's current mute flag, written through the
    // coordinator's audio object: if the session reports muted, setMuted(false) is sent.
    callCoordinator.audio().setMuted(!callSession.isMuted())
}

private fun setSelectedMembers(state: MutableState<Set<String>>, members: Set<String>) {
    state.value = members
}

@Composable
fun RaumEroeffnenList(
    colors: ColorScheme,
    enabled: Boolean,
    selection: MutableState<String>,
    rooms: List<CallStatus>,
    state: DashboardState,
    roomName: MutableState<String>,
    error: MutableState<String?>
) {
    LazyColumn(modifier = Modifier.heightIn(max = 460.dp).testTag("raumAuswahl")) {
        // The column is tagged "raumAuswahl" and capped at 460dp, like the member list.
        roomChoiceItems(rooms, colors, enabled, selection, state, roomName, error)
    }
}

@Composable
private fun LazyItemScope.CallAddError(
    colors: ColorScheme,
    error: MutableState<String?>,
    retryCount: MutableState<Int>
) {
    // This block is composed only from the callAddItems branch where error.value was non-null.
    Text(error.value!!, color = colors.error)
    TextButton(onClick = { retryLoading(retryCount) }) {
        Text("Erneut versuchen")
    }
}

private fun joinRoom(runAction: (suspend () -> Unit) -> Unit, callSession: CallSession, room: CallStatus) {
    // The join is wrapped as a suspend lambda and passed to runAction, which decides how and where
    // it runs.
    runAction { callSession.joinRoom(room) }
}

private fun reconnectCall(scope: CoroutineScope, callSession: CallSession) {
    // The reconnect runs in the caller's scope and stops if that scope is cancelled.
    scope.launch { callSession.reconnect() }
}

private fun newTextState(): MutableState<String> {
    return mutableStateOf("")
}

private fun retryLoading(retryCount: MutableState<Int>) {
    // Each tap bumps the counter by one, for example 2 becomes 3, so anything reading retryCount
    // sees a changed value.
    retryCount.value = retryCount.value + 1
}

@Composable
private fun RowScope.JoinButtonLabel(room: CallStatus) {
    // The label follows only the room status: "dabei" gives "Hierher holen", and any other status
    // gives "Beitreten".
    Text(if (room.status() == "dabei") "Hierher holen" else "Beitreten", fontSize = 13.sp)
}

@Composable
fun GruppenAnrufKnopf(state: DashboardState, permissions: CallPermissions, tint: Color) {
    // Without a session the button is not drawn at all.
    val callSession = rememberCallHost().callSession() ?: return
    // Only shown when group calls are allowed and a group is available
    if (!permissions.canCall() || !permissions.canCallGroups() || state.group()?.id() == null) {
        return
    }
    observeCallSession(callSession)
    val scope = rememberCoroutineScope()
    // The button is disabled while the dashboard is busy, while the current room's status is
    // "dabei", or while the session is ringing. A null current room counts as not "dabei".
    val enabled = !state.isBusy() &&
        callSession.currentRoom()?.status() != "dabei" &&
        !callSession.isRinging()
    IconButton(
        onClick = { startGroupCall(scope, callSession, permissions, state) },
        modifier = Modifier.testTag("gruppeAnrufen"),
        enabled = enabled
    ) {
        GroupCallIcon(tint)
    }
}

private fun textValue(state: MutableState<String>): String {
    return state.value
}

@Composable
private fun LazyItemScope.NoCallableContacts(colors: ColorScheme) {
    Text("Niemand, den alle hier anrufen d\u00fcrfen.", color = colors.onSurfaceVariant)
}

/**
 * Only stores the room in selectedRoom; whatever reads that state decides what management looks
 * like.
 */
fun manageRoom(room: CallStatus, selectedRoom: MutableState<CallStatus?>) {
    setSelectedRoom(selectedRoom, room)
}
