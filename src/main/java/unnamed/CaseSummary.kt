package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Ein Eintrag der Personenwahl eines Anrufs ([RaumEroeffnen]): der Chat mit der Person. */
typealias CaseSummary = Conversation

/** Die Kennung des Teilnehmers, wie die Personenwahl sie mit [CaseSummary.id] vergleicht. */
val CallParticipant.id: String
    get() = userId

/** Wer im Anruf dieses Geräts gerade dabei ist. */
val CallSession.activeParticipants: List<CallParticipant>
    get() = currentCall?.activeParticipants.orEmpty().filterIsInstance<CallParticipant>()

/** Eine Zeile der Personenwahl: angekreuzt, wenn [checked], Name und [suffix]; [onToggle] bekommt den neuen Stand. */
@Composable
fun showNamePrompt(item: CaseSummary, checked: Boolean, suffix: String, onToggle: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onToggle(!checked) }.testTag("raumPerson_${item.id}"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked, onCheckedChange = null)
        Text(item.name + suffix)
    }
}
