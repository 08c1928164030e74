package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** Die Kennung der Gruppe, unter der die Gruppen-Jobs ([ChatItemLoadCoroutine]) sie lesen. */
fun GroupItem.g(): String = id

/**
 * Nimmt [memberIds] in die Gruppe [groupId] auf (POST /api/gruppen/<id>/mitglieder); die Antwort
 * ist die Gruppe mit ihrer neuen Mitgliederzahl.
 */
suspend fun ChatRepository2.addGroupMembers(groupId: String, memberIds: List<String>): GroupItem? =
    GroupItem.fromJson(api.requestWithBody("POST", "/api/gruppen/${ChatRepository2.LoadItemCoroutine.encodePath(groupId)}/mitglieder", buildJsonObject {
        put("mitglieder", JsonArray(memberIds.map(::JsonPrimitive)))
    }))

/** Das Ereignis nach dem Aufnehmen in eine Gruppe ([NoOpCoroutine]): läuft gleich, mit dem [ChatRepository2]. */
internal suspend fun ChatViewModel.dispatchEvent(event: NoOpCoroutine) = event.invokeWith(ChatRepository2(chatStore.app.apiClient.api))

/**
 * [launchSending] für das Aufnehmen in eine Gruppe ([ChatItemLoadRunner]): der Job bekommt ein
 * [ChatRepository2]; ein Fehler landet als Text in [error] (leer ohne Fehler).
 */
suspend fun launchSending(viewModel: ChatViewModel, busy: MutableState<Boolean>, error: MutableState<String>, job: ChatItemLoadCoroutine) {
    val fehler = mutableStateOf<String?>(null)
    launchSending(viewModel, busy, fehler) { job.invokeCoroutine(ChatRepository2(viewModel.chatStore.app.apiClient.api)) }
    error.value = fehler.value.orEmpty()
}

/**
 * Im Bogen der Gruppe, für wen sie verwaltet: die Personen mit Schlüssel, die noch nicht Mitglied
 * sind, zum Ankreuzen, und "Ausgewählte hinzufügen" ([ChatItemLoadRunner]); danach lädt der Verlauf
 * mit den neuen Mitgliedern neu.
 */
@Composable
fun MitgliederHinzufuegen(store: ChatStore, viewModel: ChatViewModel, verlauf: ChatRepository.Verlauf) {
    val gruppe = remember(verlauf.group) { mutableStateOf(verlauf.group) }
    val gewaehlt = remember { mutableStateOf(emptySet<String>()) }
    val busy = remember { mutableStateOf(false) }
    val fehler = remember { mutableStateOf("") }
    var kandidaten by remember { mutableStateOf(emptyList<GroupSelection>()) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        kandidaten = try {
            candidatesOf(store.candidates())
        } catch (e: ApiException) {
            fehler.value = e.userMessage
            emptyList()
        }
    }
    val mitglieder = verlauf.members.map { it.id }.toSet()
    val offen = kandidaten.filter { it.id !in mitglieder }
    if (gruppe.value == null) return
    // Die Zeilen der Kandidaten wie im Bogen einer neuen Gruppe; "hinzu_<id>" umfasst je eine.
    val zeilen = CandidateRowRenderer(offen, gewaehlt, LocalAppColors.current)
    LazyColumn(Modifier.heightIn(max = 280.dp)) {
        items(offen.size, key = { offen[it].id }) { i -> Box(Modifier.testTag("hinzu_" + offen[i].id)) { zeilen.renderItem(this@items, i) } }
    }
    if (fehler.value.isNotEmpty()) Text(fehler.value, color = ChatColors.error, modifier = Modifier.testTag("hinzuFehler"))
    if (offen.isNotEmpty()) {
        TextButton(
            onClick = {
                scope.launch {
                    ChatItemLoadRunner(viewModel, gruppe, gewaehlt, busy, fehler).invokeCoroutine(this)
                    store.reload()
                }
            },
            enabled = gewaehlt.value.isNotEmpty() && !busy.value,
            modifier = Modifier.testTag("mitgliederHinzufuegen"),
        ) {
            uncheckedCast<@Composable RowScope.() -> Unit>(ChatComposableSingletons.addSelectedButtonLambda)(this)
        }
    }
}
