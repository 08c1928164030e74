/*
 * Draws a call overlay and a compact status bar in Compose from the call manager's current call,
 * and holds small helpers that read or write remembered state or forward call actions. callScreen
 * reads the current call on each recomposition and picks the info banner, the incoming panel or
 * the active panel by its status string. It then composes error, notice and prompt dialogs on top.
 * A boolean produced each second from screen and keyguard state gates the participant sheet, the
 * overlay dialog and the active panel's selection callbacks.
 */
package unnamed

import android.app.KeyguardManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ButtonDefaults {
    /**
     * Vertical gradient from the first color at the top to the second at the bottom.
     */
    val backgroundBrush = Brush.verticalGradient(listOf(Color(0xFF121C38), Color(0xFF05080F)))
    val acceptColor = Color(0xFF34C759)
    val declineColor = Color(0xFFFF3B30)

    /**
     * chat is used only for the active panel and for the session the participant sheet needs; the
     * optional callback is passed unchanged to both panels.
     */
    @Composable
    fun callScreen(
        callManager: CallManager,
        chat: CallCoordinator,
        setCallInfoStringCollapsed: (() -> Unit)? = null
    ) {
        // Mit Zurueck-Aktion werden die Anruf-Panels immer angezeigt
        val hasBack = setCallInfoStringCollapsed != null
        observeCall(callManager)
        val scope = rememberCoroutineScope()
        val messageEntry = remember { mutableStateOf<String?>(null) }
        val callInfo = remember { mutableStateOf<CallStatus?>(null) }
        val answerDialog = remember { mutableStateOf(false) }
        // Remembered per scope so panels and dialog buttons get the same lambda across
        // recompositions; each action goes to runCallAction together with messageEntry, the state
        // read first as the error text below.
        val clearCallAnswer: (suspend () -> Unit) -> Unit = remember(scope) {
            { action -> runCallAction(scope, messageEntry, action) }
        }
        val currentColumnID = callManager.currentCall()
        val context = LocalContext.current
        // Prueft jede Sekunde Bildschirm- und Sperrzustand
        val isLocked = produceState(initialValue = false, context) {
            val km = context.getSystemService(KeyguardManager::class.java)
            while (true) {
                value = shouldShowOverlay(ScreenState.current(), km?.isKeyguardLocked)
                delay(1000L)
            }
        }
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            AnimatedVisibility(
                visible = currentColumnID == null && callManager.infoText().length > 0,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 96.dp),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                callInfoContent(callManager)
            }
            if (currentColumnID != null) {
                // Example: status "gerufen" where ownId equals the call id and there is no back
                // action shows nothing here; callStatusBar shows that case instead.
                if (currentColumnID.status() == "gerufen" && (callManager.ownId() != currentColumnID.id() || hasBack)) {
                    incomingCallPanel(callManager, currentColumnID, setCallInfoStringCollapsed, clearCallAnswer)
                } else if (currentColumnID.status() == "dabei" && (callManager.isCallViewOpen() || hasBack)) {
                    val onSelect: (CallStatus) -> Unit = { selectCall(callInfo, it) }
                    val onOpenDialog: () -> Unit = { openDialog(answerDialog) }
                    activeCallPanel(
                        callManager,
                        chat,
                        currentColumnID,
                        setCallInfoStringCollapsed,
                        clearCallAnswer,
                        if (readFlag(isLocked)) onSelect else null,
                        if (readFlag(isLocked)) onOpenDialog else null
                    )
                }
            }
        }
        // Repeats both panel conditions, so the effect gets true exactly when one of the two
        // panels is composed.
        callVisibleEffect(
            currentColumnID != null && (currentColumnID.status() == "gerufen" && (callManager.ownId() != currentColumnID.id() || hasBack)
                    || currentColumnID.status() == "dabei" && (callManager.isCallViewOpen() || hasBack))
        )
        // With no current call the key is empty, so neither prefix matches and the effect only
        // hands null to the notifier.
        val preFillMessage =
            currentColumnID?.let { CallEvents.eventKey(it) }
                ?: ""
        val context1 = LocalContext.current
        // Reruns only when the event key changes; inside, currentCall is read again because the
        // call may have changed by the time the effect runs.
        LaunchedEffect(preFillMessage) {
            // Absage waehrend eines laufenden Anrufs markieren
            if (preFillMessage.startsWith("absage:")) {
                if (callManager.currentCall()?.status() == "dabei") {
                    callManager.setDeclined(true)
                }
            }
            // Nur bei einer Frage eine Rueckfrage anzeigen, sonst zuruecksetzen
            var nextPrompt: CallPrompt? = null
            if (preFillMessage.startsWith("frage:")) {
                val call = callManager.currentCall()
                if (call != null) {
                    nextPrompt = CallEvents.promptFor(call)
                }
            }
            CallNotifier.update(context1, nextPrompt)
        }

        // The locally stored message wins; the manager's message is shown only while the local one
        // is null.
        var callError = readText(messageEntry) ?: callManager.errorMessage()
        if (callError != null) {
            callDialog(
                onDismissRequest = { dismissMessage(callManager, messageEntry) },
                confirmButton = { messageDismissButton(callManager, messageEntry) },
                title = { messageTitle() },
                text = { messageText(callError) }
            )
        }
        // Any non-null notice opens its dialog, so several dialogs can be composed at once, in the
        // order error, notice, prompt.
        val currentAidIsAllowed = callManager.notice()
        if (currentAidIsAllowed != null) {
            callDialog(
                onDismissRequest = { dismissNotice() },
                confirmButton = { noticeConfirmButton(callManager) },
                dismissButton = { noticeDismissButton(callManager) },
                title = { noticeTitle() },
                text = { noticeText(currentAidIsAllowed) }
            )
        }
        // The prompt buttons run through clearCallAnswer, so their actions go through the same
        // path as the panel actions.
        val prompt = pendingPrompt(callManager)
        if (prompt != null) {
            callDialog(
                onDismissRequest = { dismissPrompt() },
                confirmButton = { promptConfirmButton(callManager, prompt, clearCallAnswer) },
                dismissButton = { promptDismissButton(callManager, prompt, clearCallAnswer) },
                title = { promptTitle(prompt) },
                text = { promptText(prompt) }
            )
        }
        // The sheet needs both a selected call and a current session; closing it clears the
        // selection through callInfo.
        if (readFlag(isLocked)) {
            val callInfo22 = selectedCallOf(callInfo)
            if (callInfo22 != null) {
                val session = chat.currentSession()
                if (session != null) {
                    participantSheet(session, callManager, callInfo22) { clearSelectedCall(callInfo) }
                }
            }
            if (isDialogShown(answerDialog)) {
                overlayDialog(callManager) { closeDialog(answerDialog) }
            }
        }
    }

    @Composable
    fun callStatusBar(callManager: CallManager, showDetails: Boolean) {
        observeCall(callManager)
        val col: kx5 = rhc.j().current
        val scope = rememberCoroutineScope()
        val current = callManager.currentCall()
        // Example: "offen" shows only while isPending is true, "dabei" only while the call view is
        // closed, and an unknown status hides the bar.
        val show = current != null && when (current.status()) {
            "offen" -> current.isPending()
            "dabei" -> !callManager.isCallViewOpen()
            "gerufen" -> callManager.ownId() == current.id()
            else -> false
        }
        // Slides and fades vertically in and out together, while the info banner only fades.
        AnimatedVisibility(
            visible = show,
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut()
        ) {
            statusBarContent(current, col, callManager, scope, showDetails)
        }
    }

    @Composable
    fun AnimatedVisibilityScope.callInfoContent(callManager: CallManager) {
        infoBanner(callManager.infoText())
    }

    @Composable
    fun RowScope.muteLabel(participant: CallParticipant) {
        // A muted participant gets one icon and everyone else the other, followed by the name.
        val icon = if (participant.isMuted()) "🔇" else "🎙"
        Text(icon + " " + participant.name(), color = Color.White)
    }

    @Composable
    fun RowScope.notifyLabel(participant: CallParticipant) {
        Text("🔔 " + participant.name(), color = Color.White)
    }

    @Composable
    fun backButton(label: String) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = label, tint = Color.White)
    }

    /**
     * readText and readFlag read the holder's value directly, while the setters and checks below
     * forward to their own helpers.
     */
    fun readText(pd: MutableState<String?>) =
        pd.value

    fun readFlag(state: State<Boolean>) =
        state.value

    fun setText(pd: MutableState<String?>, value: String) {
        updateText(pd, value)
    }

    fun setDuration(pd: MutableState<Long>, value: Long) {
        updateElapsed(pd, value)
    }

    fun clearPending(pd: MutableState<CallStatus?>) {
        setPending(pd, null)
    }

    fun isVisible(pd: MutableState<Boolean>) =
        isFlagSet(pd)

    fun selectCall(pd: MutableState<CallStatus?>, call: CallStatus) {
        setSelectedCall(pd, call)
    }

    // Nimmt den aktuellen Stand des Anrufs aus der Liste, falls vorhanden
    fun selectCallEntry(onSelect: (CallStatus) -> Unit, callManager: CallManager, call: CallStatus) {
        // Matches by id so the newest entry from calls() is passed on; the snapshot given is used
        // only when the id is no longer listed.
        val latest = callManager.calls().firstOrNull { it.id() == call.id() }
        onSelect(latest ?: call)
    }

    fun logCall(s: String, receiver: SemanticsPropertyReceiver) {
        // Sets the accessibility description with the German call prefix in front of s.
        receiver.contentDescription = "Anruf: $s"
    }

    fun dispatchCallAction(k1: (suspend () -> Unit) -> Unit, callManager: CallManager, participant: CallParticipant) {
        // Only the suspending ring call is built here; k1 decides where it runs, and in callScreen
        // this is the remembered runner bound to the coroutine scope.
        k1 { callManager.ringParticipant(participant) }
    }

    fun finishCall(callManager: CallManager) {
        callManager.endCall()
    }

    fun acceptCall(scope: CoroutineScope, callManager: CallManager, call: CallStatus) {
        // Returns right away; the accept call runs in the given scope and is cancelled with it.
        scope.launch { callManager.accept(call) }
    }

}
