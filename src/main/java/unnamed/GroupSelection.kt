package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject

/** Ein Kandidat für eine Gruppe (GET /api/gruppen/kandidaten): eine Person mit Schlüssel, wie ein Chat mit ihr. */
typealias GroupSelection = Conversation

/** Die Kennung der Person, unter der die Auswahl sie führt. */
val GroupSelection.sessionId: String
    get() = id

/** Der Name der Person. */
val GroupSelection.label: String
    get() = name

/** Die Rolle der Person unter ihrem Namen. */
val GroupSelection.roleTitle: String
    get() = roleLabel

/** Die Kandidaten aus der Antwort des Servers. */
fun candidatesOf(list: List<JsonObject>): List<GroupSelection> = list.mapNotNull { Conversation.fromJson(it) }

/** Die angekreuzten Kennungen einer Auswahl. */
fun readSetState(state: MutableState<Set<String>>): Set<String> = state.value

/** Was eine Zeile einer Liste nach ihrem Index zeichnet (`renderItem(scope, index)`), wie die Zeilen der Kandidaten. */
interface RowRenderer
