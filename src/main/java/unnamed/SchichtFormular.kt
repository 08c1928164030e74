/*
 * Lets the user plan a new shift or edit the one in stand by typing start and end as "TT.MM.JJJJ
 * HH:MM" text plus a note. On save, leseZeit parses both fields and pruefeZeiten checks them; the
 * resulting error text (or null) goes into stand, and only valid times are written back to stand
 * and sent from a coroutine in scope. New shifts go to submitEntry, edited ones through
 * buildEditBody and rememberSelection. After success the shown range moves to the shift's dates
 * and stand.stop closes the form; the loading flag, which disables both buttons, is cleared on
 * every outcome.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private val eingabeFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
/**
 * Server form of the same time: ISO date, literal T, hours and minutes, no seconds.
 */
private val serverFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")

/** Liest "TT.MM.JJJJ HH:MM"; null, wenn der Text so nicht zu lesen ist. */
internal fun leseZeit(text: String): LocalDateTime? = try {
    // Surrounding spaces are trimmed so they don't fail the parse.
    LocalDateTime.parse(text.trim(), eingabeFormat)
} catch (e: DateTimeParseException) {
    null
}

/**
 * Prüft Beginn und Ende des Formulars; gibt den Fehlertext zurück oder null, wenn beide lesbar
 * sind und das Ende nach dem Beginn liegt.
 */
internal fun pruefeZeiten(start: LocalDateTime?, end: LocalDateTime?): String? = when {
    // Missing or unreadable values are reported before the order is checked.
    start == null || end == null -> "Bitte Beginn und Ende als TT.MM.JJJJ HH:MM angeben."
    // isAfter is strict, so an end equal to the start is rejected too.
    !end.isAfter(start) -> "Das Ende muss nach dem Beginn liegen."
    else -> null
}

/**
 * Das Formular einer Schicht als Seite (Planen oder, mit der Schicht in [stand], Bearbeiten):
 * Beginn, Ende und Notiz. Eine neue Schicht geht als Anfrage auf die gewählte [plattform]; eine bearbeitete
 * mit ihrem erwarteten Stand. Danach springt die Ansicht zum Zeitraum der Schicht.
 */
@Composable
fun SchichtFormular(stand: SchichtFormularStand, repository: PlatformRepository, plattform: String, scope: CoroutineScope) {
    val colors = LocalAppColors.current
    val generation = stand.generation
    // Keyed on generation: when stand gets a new generation the fields reset to its values;
    // otherwise typed text survives recomposition.
    var beginn by remember(generation) { mutableStateOf(stand.startTime.format(eingabeFormat)) }
    var ende by remember(generation) { mutableStateOf(stand.endTime.format(eingabeFormat)) }
    // A new shift has no session, so its note starts empty.
    var notiz by remember(generation) { mutableStateOf(stand.session?.note.orEmpty()) }
    val bearbeitet = stand.session

    fun senden() {
        val start = leseZeit(beginn)
        val end = leseZeit(ende)
        val fehler = pruefeZeiten(start, end)
        // Set before the early return so that valid input clears an earlier error (null).
        stand.setMessage(fehler)
        // The extra null checks let start and end be used as non-null below.
        if (fehler != null || start == null || end == null) return
        stand.setStartTime(start)
        stand.setEndTime(end)
        stand.setLoading(true)
        // The request runs asynchronously; until finally resets the flag both buttons stay
        // disabled.
        scope.launch {
            try {
                if (bearbeitet == null) {
                    repository.submitEntry(start.format(serverFormat), end.format(serverFormat), notiz.trim(), "", plattform)
                } else {
                    // An edited shift keeps its own userId; the built body is handed to
                    // rememberSelection.
                    val felder = repository.repository.buildEditBody(bearbeitet, start.format(serverFormat), end.format(serverFormat), notiz.trim(), false, bearbeitet.userId, null)
                    repository.rememberSelection(bearbeitet, felder)
                }
                // Reached only when the request did not throw, so a failed save leaves the form
                // open.
                shiftDateRange(repository, start.toLocalDate(), end.toLocalDate())
                stand.stop()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still ends as cancelled; only
                // ApiException becomes a form message.
                throw e
            } catch (e: ApiException) {
                // The server's user message replaces any earlier error; the form stays open for
                // another try.
                stand.setMessage(e.userMessage)
            } finally {
                stand.setLoading(false)
            }
        }
    }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("schicht_formular"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(if (bearbeitet == null) "Schicht planen" else "Schicht bearbeiten", style = MaterialTheme.typography.titleLarge, color = colors.text)
        OutlinedTextField(beginn, { beginn = it }, Modifier.fillMaxWidth().testTag("schicht_beginn"),
            label = { Text("Beginn (TT.MM.JJJJ HH:MM)") }, singleLine = true)
        OutlinedTextField(ende, { ende = it }, Modifier.fillMaxWidth().testTag("schicht_ende"),
            label = { Text("Ende (TT.MM.JJJJ HH:MM)") }, singleLine = true)
        // Input past 300 characters is dropped.
        OutlinedTextField(notiz, { notiz = it.take(300) }, Modifier.fillMaxWidth().testTag("schicht_notiz"),
            label = uncheckedCast<@Composable () -> Unit>(SchichtFormComposables.noteFieldContent))
        stand.message?.let { Text(it, color = colors.error, modifier = Modifier.testTag("schicht_formular_fehler")) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Cancel closes the form without saving, but not while a request is running.
            TextButton(onClick = { stand.stop() }, enabled = !stand.isLoading,
                content = uncheckedCast<@Composable RowScope.() -> Unit>(SchichtFormComposables.cancelButtonContent))
            TextButton(onClick = { senden() }, enabled = !stand.isLoading, modifier = Modifier.testTag("schicht_speichern"),
                content = uncheckedCast<@Composable RowScope.() -> Unit>(SchichtFormComposables.okButtonContent))
        }
    }
}
