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
import androidx.compose.runtime.currentComposer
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
 * Der Anruf-Bildschirm über dem angemeldeten Bereich: der der ersten Fassung ([ButtonDefaults.callScreen]) — ein
 * eingehender Anruf (Eingehend), der laufende (Gespraech), die Fragen und Fehler als Dialoge. Sie startet den Empfang
 * der Anruf-Ereignisse ([CallCoordinator.startPolling]) für die Sitzung.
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
    observeCount(session)
    // Ein neuer klingelnder Anruf zeigt seinen Bildschirm wieder ("Zurück" verbirgt ihn, er klingelt weiter).
    val klingelt = session.participants.firstOrNull { it.status == "gerufen" }?.id
    LaunchedEffect(klingelt) { if (klingelt != null) session.setOverlayVisible(true) }
    unnamed.ButtonDefaults.callScreen(hub.callManager, hub)
}

/**
 * Oben über dem Bereich: der Streifen des Anrufs ([ButtonDefaults.callStatusBar]: ein Raum, in den ich eingeladen bin,
 * ein verborgener klingelnder oder laufender Anruf) und die Anrufe des Kontos auf anderen Geräten ([callRooms]).
 */
@Composable
fun AnrufStreifen(viewModel: ChatViewModel) {
    val hub = (LocalContext.current.applicationContext as HlaAnwendung).notificationHub
    val session = hub.activeCall ?: return
    observeCount(session)
    val scope = rememberCoroutineScope()
    unnamed.ButtonDefaults.callStatusBar(hub.callManager, false)
    for (call in session.participants.filter { session.isElsewhere(it) }) {
        callRooms({ auftrag -> anrufAktion(scope, uncheckedCast(auftrag)) { it?.let(session::setNotice) } }, session, call, viewModel, LocalAppColors.current, currentComposer, 0)
    }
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
 * Gruppe schon ein Anruf läuft (dem tritt man über [GruppenAnrufStreifen] bei).
 */
@Composable
fun gruppenAnrufStand(groupId: String, gruppen: GroupViewModel, store: ChatStore): DashboardState {
    val session = rememberCallHost().callSession()
    session?.stand?.intValue
    val laeuft = gruppen.linkResult?.call?.takeIf { it.groupId == groupId && it.id.isNotEmpty() } != null
    return DashboardState(session?.isJoined == true || laeuft, store.groups.firstOrNull { it.id == groupId })
}
