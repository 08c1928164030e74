package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Dunkler Farbverlauf als Hintergrund. */
val gradientBackground: Brush = Brush.verticalGradient(
    listOf(
        Color(0xFF121C38),
        Color(0xFF05080F),
    )
)

/** Grün, u. a. für „Annehmen“. */
val accentColor: Color = Color(0xFF34C759)

/** Rot, u. a. für „Ablehnen“. */
val highlightColor: Color = Color(0xFFFF3B30)

/** Zeile mit Punkt, Titel, Untertitel (höchstens zwei Zeilen) und einer Aktion am Ende. */
@Composable
fun Zeile(titel: String, untertitel: String, aktion: @Composable () -> Unit) {
    val farben = LocalAppFarben.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(8.dp).background(farben.punkt, CircleShape))
        Spacer(Modifier.width(10.dp))
        // The weight gives the texts all the leftover width, so [aktion] stays at the end of the
        // row and a long subtitle wraps instead of pushing it out.
        Column(Modifier.weight(1f)) {
            Text(
                titel,
                color = farben.text,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                untertitel,
                color = farben.textGedimmt,
                fontSize = 12.sp,
                maxLines = 2,
            )
        }
        aktion()
    }
}

/** Knopf zum Anrufen; erscheint nur mit aktiver Sitzung und wenn ein Anruf erlaubt ist. */
@Composable
fun AnrufKnopf(viewModel: ChatViewModel, conversation: Conversation, farbe: Color) {
    // Without an active session or call permission, nothing is drawn at all, not even a disabled
    // button.
    val session = getCallCentral().activeSession ?: return
    if (!isCallAllowed(viewModel, conversation)) return
    observeCount(session)
    val scope = rememberCoroutineScope()
    // The button stays visible but disabled while busy, without a connection address, while the
    // status state is "dabei", or while the session is active. A null status does not count as
    // "dabei".
    val enabled = !viewModel.isBusy &&
        viewModel.connection?.address != null &&
        session.status?.state != "dabei" &&
        !session.isActive
    // The call starts in a scope tied to the composition, so if the button leaves composition, any
    // startCall still suspended is cancelled.
    IconButton(
        onClick = { scope.launch { session.startCall(conversation) } },
        modifier = Modifier.testTag("anrufen"),
        enabled = enabled,
    ) {
        callButtonContent(farbe)
    }
}

@Composable
fun RowScope.SchliessenBeschriftung(farben: AppFarben) {
    // The RowScope receiver means this label can only be used inside a Row.
    Text("Schließen", color = farben.aktion)
}

@Composable
fun SchliessenKnopf(offen: MutableState<Boolean>) {
    TextButton(onClick = { clearPending(offen) }) {
        Text("Schließen")
    }
}

fun setzeWert(zustand: MutableState<Boolean>, wert: Boolean) {
    zustand.value = wert
}

/** Zurück-Knopf; [text] dient zugleich als Inhaltsbeschreibung. */
@Composable
fun Zurueck(text: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .testTag("anrufZurueck")
                .semantics { contentDescription = text },
        ) {
            backButtonLabel(text)
        }
    }
}

/** Inhalt der Ansicht für einen eingehenden Anruf. */
@Composable
fun ColumnScope.EingehendInhalt(
    session: CallSession,
    onZurueck: () -> Unit,
    name: String,
    info: String,
    status: CallStatus,
    scope: CoroutineScope,
    ausfuehren: (suspend () -> Unit) -> Unit,
) {
    Zurueck("Zurück zum Dashboard, Anruf bleibt", { leaveIncomingCall(session, onZurueck) })
    // This spacer and the one below have equal weights and split the free height. That keeps the
    // caller block centred between the back row and the buttons.
    Spacer(Modifier.weight(1f))
    initialCircle(name, false)
    Text(
        name,
        modifier = Modifier.testTag("anrufRufer"),
        color = Color.White,
        fontSize = 28.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
    )
    Text(
        info,
        color = Color.White.copy(alpha = 0.75f),
        fontSize = 15.sp,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.weight(1f))
    // Der eigene Anruf kann nicht angenommen werden.
    val eigenerAnruf = session.ownId == status.callerId
    Row(
        modifier = Modifier.padding(bottom = 40.dp),
        horizontalArrangement = Arrangement.spacedBy(70.dp),
    ) {
        // "Ablehnen" launches in [scope], while "Annehmen" goes through [ausfuehren].
        roundCallButton(
            "Ablehnen",
            Icons.Filled.CallEnd,
            highlightColor,
            onClick = { launchRoomJoin(scope, session, status) },
        )
        // This is disabled when the session's own id equals the caller id. "Ablehnen" has no such
        // check.
        roundCallButton(
            "Annehmen",
            Icons.Filled.Call,
            accentColor,
            enabled = !eigenerAnruf,
            onClick = { dispatchRoomAction(ausfuehren, session, status) },
        )
    }
}

fun waehleOption(
    ausfuehren: (suspend () -> Unit) -> Unit,
    session: CallSession,
    status: CallStatus,
    option: CallOption,
) {
    // [ausfuehren] decides when and where the selection runs.
    ausfuehren { session.select(status, option) }
}
