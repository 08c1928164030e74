package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Ein Abschnitt der Chat-Einstellungen: eine Karte, in der [content] untereinander steht. */
@Composable
fun renderChatSettings(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp).background(ChatColors.incomingBubble, RoundedCornerShape(14.dp)).padding(12.dp),
        content = content,
    )
}

/** Eine neue Gruppe (statt der Liste): Name und die Mitglieder aus den Personen mit Schlüssel (/api/gruppen/kandidaten). */
@Composable
fun NeueGruppeBogen(store: ChatStore, onClose: () -> Unit) {
    var name by remember { mutableStateOf("") }
    val gewaehlt = remember { mutableStateOf(emptySet<String>()) }
    var kandidaten by remember { mutableStateOf(emptyList<GroupSelection>()) }
    LaunchedEffect(Unit) {
        kandidaten = try {
            candidatesOf(store.candidates())
        } catch (e: ApiException) {
            store.error = e.userMessage
            emptyList()
        }
    }
    Column(Modifier.fillMaxSize().background(ChatColors.background).padding(16.dp).testTag("neueGruppeBogen")) {
        Text("Neue Gruppe", color = ChatColors.text, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        OutlinedTextField(name, { name = it }, label = uncheckedCast(ChatComposableSingletons.nameLabelLambda),
            singleLine = true, modifier = Modifier.fillMaxWidth().testTag("gruppeName"))
        // Je Kandidat die Zeile der ersten Fassung ("kandidat_<id>": Name, Rolle, Haken); "mitglied_<id>" umfasst sie.
        // Zeilen und Liste aus demselben Stand: die Liste kann ihre Einträge vor dem Bogen neu zeichnen.
        val liste = kandidaten
        val zeilen = CandidateRowRenderer(liste, gewaehlt, LocalAppColors.current)
        LazyColumn(Modifier.weight(1f, fill = false)) {
            items(liste.size, key = { liste[it].id }) { i ->
                Box(Modifier.testTag("mitglied_" + liste[i].id)) { zeilen.renderItem(this@items, i) }
            }
        }
        store.error?.let { Text(it, Modifier.testTag("chatFehler"), color = ChatColors.error) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { store.error = null; onClose() }) { uncheckedCast<@Composable RowScope.() -> Unit>(ChatComposableSingletons.cancelButtonLambda)(this) }
            // Ohne Namen bleibt der Bogen offen und zeigt den Hinweis von createGroup.
            TextButton(onClick = { store.error = null; if (name.isNotBlank()) onClose(); store.createGroup(name, gewaehlt.value.toList()) }, modifier = Modifier.testTag("gruppeAnlegen")) {
                uncheckedCast<@Composable RowScope.() -> Unit>(ChatComposableSingletons.createButtonLambda)(this)
            }
        }
    }
}

/**
 * Die offene Gruppe: ihre Mitglieder (wer sie verwaltet, kann jemanden entfernen und, mit
 * [viewModel], Personen hinzufügen) und Auflösen.
 */
@Composable
fun GruppenBogen(store: ChatStore, viewModel: ChatViewModel? = null, onClose: () -> Unit) {
    val verlauf = store.verlauf ?: return
    val verwalten = verlauf.group?.editable == true
    var entfernen by remember { mutableStateOf<GroupRecipient?>(null) }
    var aufloesen by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text(verlauf.group?.name.orEmpty()) },
        text = {
            renderChatSettings {
                for (m in verlauf.members) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        val name = store.repository.let { if (m.id == it.ownId) "Du" else null } ?: store.memberName(m.id)
                        Text(name, Modifier.weight(1f).testTag("mitglied_${m.id}"))
                        if (verwalten && m.id != store.repository.ownId) {
                            TextButton(onClick = { entfernen = m }, modifier = Modifier.testTag("entfernen_${m.id}")) { Text("Entfernen") }
                        }
                    }
                }
                if (verwalten && viewModel != null) MitgliederHinzufuegen(store, viewModel, verlauf)
                if (verwalten) {
                    TextButton(onClick = { aufloesen = true }, modifier = Modifier.testTag("gruppeAufloesen")) { Text("Gruppe auflösen") }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onClose) { uncheckedCast<@Composable RowScope.() -> Unit>(ChatComposableSingletons.closeButtonLambda)(this) }
        },
    )
    entfernen?.let { m ->
        AlertDialog(
            onDismissRequest = { entfernen = null },
            text = uncheckedCast(ChatComposableSingletons.removeMemberTextLambda),
            confirmButton = {
                TextButton(onClick = { entfernen = null; store.removeMember(m.id) }, modifier = Modifier.testTag("entfernenJa")) { Text("Entfernen") }
            },
            dismissButton = {
                TextButton(onClick = { entfernen = null }) {
                    uncheckedCast<@Composable RowScope.() -> Unit>(ChatComposableSingletons.removeMemberCancelButtonLambda)(this)
                }
            },
        )
    }
    if (aufloesen) {
        AlertDialog(
            onDismissRequest = { aufloesen = false },
            text = uncheckedCast(ChatComposableSingletons.dissolveGroupTextLambda),
            confirmButton = {
                TextButton(onClick = { aufloesen = false; onClose(); store.dissolveGroup() }, modifier = Modifier.testTag("aufloesenJa")) { Text("Auflösen") }
            },
            dismissButton = {
                TextButton(onClick = { aufloesen = false }) {
                    uncheckedCast<@Composable RowScope.() -> Unit>(ChatComposableSingletons.dissolveCancelButtonLambda)(this)
                }
            },
        )
    }
}
