package unnamed

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/*
 * Die Einstellungen (im Original einstellungen/SignalEinstellungen.kt), geschrieben um ihre
 * Lambda-Halter (SignalSettingsComposables): Profilbild, Privatsphäre, Mitteilungen, Sicherheit,
 * gekoppelte Geräte (hinter der Entsperrung des Geräts) und blockierte Kontakte.
 */

/** Ein Hinweis unter einem Abschnitt der Einstellungen. */
@Composable
fun HinweisText(text: String) {
    Text(text, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        color = LocalAppColors.current.textSecondary, style = MaterialTheme.typography.bodySmall)
}

/**
 * Der Empfänger des gerade offenen Scanners (was QrScanner mit onResult meldet). CameraX bekommt
 * unter Robolectric keine Bilder; die Tests reichen ihm hier den gelesenen Text.
 */
@VisibleForTesting
var offenerScanner: ((String) -> Unit)? = null

/** Ein Lambda des Halters als Eintrag der Liste. */
private fun eintrag(lambda: Any?): @Composable LazyItemScope.() -> Unit = uncheckedCast(lambda)

/** Ein Lambda des Halters als Inhalt eines Knopfs. */
private fun knopf(lambda: Any?): @Composable RowScope.() -> Unit = uncheckedCast(lambda)

/** Ein Lambda des Halters ohne Empfänger (Titel, Text, Beschriftung). */
private fun text(lambda: Any?): @Composable () -> Unit = uncheckedCast(lambda)

/** Die Dauer verschwindender Nachrichten als Text. */
private fun ablaufText(sekunden: Int): String = when {
    sekunden <= 0 -> "Aus"
    sekunden % 604800 == 0 -> (sekunden / 604800).let { if (it == 1) "1 Woche" else "$it Wochen" }
    sekunden % 86400 == 0 -> (sekunden / 86400).let { if (it == 1) "1 Tag" else "$it Tage" }
    sekunden % 3600 == 0 -> (sekunden / 3600).let { if (it == 1) "1 Stunde" else "$it Stunden" }
    sekunden % 60 == 0 -> (sekunden / 60).let { if (it == 1) "1 Minute" else "$it Minuten" }
    else -> "$sekunden Sekunden"
}

/** Die Einstellungen des Chats und des Geräts (Eintrag "Einstellungen" im Menü "Mehr"). */
@Composable
fun SignalEinstellungen(viewModel: ChatViewModel) {
    val store = viewModel.conversationStore
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    val gesperrt = viewModel.eingabeHookAnwenden
    LaunchedEffect(Unit) {
        store.fetchGroupConfig()
        store.fetchMemberships()
    }
    // Die Kopplung: der gescannte Code, der Name, der Stand des Sendens und das Ergebnis.
    var scanner by remember { mutableStateOf(false) }
    var code by remember { mutableStateOf<String?>(null) }
    val name = remember { mutableStateOf("") }
    val senden = remember { mutableStateOf(false) }
    val fehler = remember { mutableStateOf<String?>(null) }
    val info = remember { mutableStateOf("") }
    val ergebnis = remember { mutableStateOf<String?>(null) }
    val entfernt = remember { mutableStateOf<PairedDevice?>(null) }
    var entsperrt by remember { mutableStateOf(false) }

    if (scanner) {
        val onResult: (String) -> Unit = { qr ->
            scanner = false
            val gelesen = HlaLinkParser.instance.parseHlaLink(qr)
            if (gelesen == null) {
                ergebnis.value = "Das ist kein Kopplungs-Code des Portals."
            } else {
                info.value = ""
                name.value = ""
                code = gelesen
            }
        }
        DisposableEffect(Unit) {
            offenerScanner = onResult
            onDispose { offenerScanner = null }
        }
        QrScanner(onResult = onResult, onCancel = { scanner = false })
        return
    }

    val config = store.groupConfig
    LazyColumn(Modifier.fillMaxSize().testTag("einstellungen")) {
        item { AccountScreens.Profilbild(viewModel) }
        if (gesperrt) item(content = eintrag(SignalSettingsComposables.offlineHintLambda))
        store.errorMessage?.let { item { HinweisText(it) } }
        if (config != null) {
            item {
                AccountScreens.Abschnitt2("Privatsphäre") {
                    AccountScreens.Schalter("Lesebestätigungen senden", config.readReceipts, "lesebestaetigungen", !gesperrt) {
                        store.updateGroupConfig(enabled = it)
                    }
                    AccountScreens.Schalter("Anzeigen, dass ich schreibe", config.typingIndicators, "tippIndikatoren", !gesperrt) {
                        store.setTypingIndicators(viewModel, it)
                    }
                    Text("Verschwindende Nachrichten für neue Chats: " + ablaufText(config.disappearingDefault),
                        color = colors.text, modifier = Modifier.padding(top = 8.dp).testTag("verschwindenStandard"))
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (stufe in config.expiryStages.filterIsInstance<Int>()) {
                            FilterChip(selected = stufe == config.disappearingDefault, enabled = !gesperrt,
                                onClick = { store.updateGroupConfig(amount = stufe) },
                                label = { Text(ablaufText(stufe)) }, modifier = Modifier.testTag("verschwinden_$stufe"))
                        }
                        if (config.disappearingDefault != 0) {
                            TextButton(onClick = { store.updateGroupConfig(amount = 0) }, enabled = !gesperrt,
                                modifier = Modifier.testTag("verschwindenZuruecksetzen"), content = knopf(SignalSettingsComposables.resetButtonLambda))
                        }
                    }
                }
            }
            item {
                AccountScreens.Abschnitt2("Mitteilungen") {
                    Auswahl("Anzeigen", listOf("nichts" to "Nichts", "name" to "Name", "inhalt" to "Name und Inhalt"), config.display, "anzeige", !gesperrt) {
                        store.updateGroupConfig(name = it)
                    }
                    Auswahl("Wenn stumm", listOf("nichts" to "Keine Meldung", "ohneTon" to "Ohne Ton"), config.whenMuted, "wennStumm", !gesperrt) {
                        store.updateGroupConfig(text = it)
                    }
                    AccountScreens.Schalter("Reaktionen melden", config.reactions, "reaktionen", !gesperrt) {
                        store.updateGroupConfig(option = it)
                    }
                }
            }
            item(content = eintrag(SignalSettingsComposables.displayHintLambda))
        }
        item(content = eintrag(SignalSettingsComposables.secureHintLambda))

        // Gekoppelte Geräte: erst nach der Entsperrung des Geräts.
        item {
            AccountScreens.Abschnitt2("Gekoppelte Geräte") {
                if (!entsperrt) {
                    Entsperrung { entsperrt = true; store.loadCouplings() }
                } else {
                    // Der gescannte Browser: mit Namen koppeln oder ablehnen.
                    val offenerCode = code
                    if (offenerCode != null) {
                        Column(Modifier.padding(top = 8.dp).testTag("kopplungFrage")) {
                            text(SignalSettingsComposables.pairBrowserQuestionLambda)()
                            OutlinedTextField(value = name.value, onValueChange = { name.value = it }, singleLine = true,
                                label = text(SignalSettingsComposables.optionalNameLambda), modifier = Modifier.fillMaxWidth().testTag("kopplungName"))
                            fehler.value?.let { Text(it, color = colors.error) }
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                TextButton(
                                    onClick = { code = null; store.declineCoupling(viewModel, offenerCode) },
                                    modifier = Modifier.testTag("kopplungAblehnen"),
                                    content = knopf(SignalSettingsComposables.cancelPairLambda),
                                )
                                Button(
                                    onClick = {
                                        senden.value = true
                                        code = null
                                        scope.launch { PairingCoroutine(viewModel, offenerCode, name, senden, fehler, info, ergebnis).invoke(this) }
                                    },
                                    enabled = !senden.value && !gesperrt,
                                    modifier = Modifier.testTag("kopplungBestaetigen"),
                                    content = knopf(SignalSettingsComposables.pairButtonLambda),
                                )
                            }
                        }
                    }
                    Button(onClick = { scanner = true }, enabled = !gesperrt && !senden.value,
                        modifier = Modifier.padding(top = 8.dp).testTag("koppeln"), content = knopf(SignalSettingsComposables.pairDeviceLambda))
                    if (info.value.isNotEmpty()) Text(info.value, color = colors.success, modifier = Modifier.testTag("kopplungInfo"))
                }
            }
        }
        if (entsperrt) {
            val geraete = store.couplings
            if (geraete == null) {
                item(content = eintrag(SignalSettingsComposables.progressIndicatorLambda))
            } else {
                items(geraete.size) { index -> DeviceListItemContent(geraete, colors, viewModel, entfernt)(this, index) }
            }
            store.statusMessage?.let { item { HinweisText(it) } }
        }

        // Blockierte Kontakte.
        val blockiert = store.memberships
        item {
            AccountScreens.Abschnitt2("Blockierte Kontakte (${blockiert.size})") {}
        }
        items(blockiert.size) { index -> BlockedItemsContent(blockiert, viewModel, colors)(this, index) }
        item(content = eintrag(SignalSettingsComposables.blockHintLambda))
    }

    // Eine Kopplung, die nicht ging, oder ein Code, der keiner ist.
    ergebnis.value?.let { meldung ->
        AlertDialog(
            onDismissRequest = { ergebnis.value = null },
            text = { Text(meldung, Modifier.testTag("kopplungFehler")) },
            confirmButton = {
                TextButton(onClick = { ergebnis.value = null; scanner = true }, modifier = Modifier.testTag("kopplungErneut"),
                    content = knopf(SignalSettingsComposables.retryButtonLambda))
            },
            dismissButton = {
                TextButton(onClick = { ergebnis.value = null }, modifier = Modifier.testTag("kopplungSchliessen"),
                    content = knopf(SignalSettingsComposables.dismissButtonLambda))
            },
        )
    }

    // Ein Gerät entfernen: der Browser wird sofort abgemeldet.
    entfernt.value?.let { geraet ->
        AlertDialog(
            onDismissRequest = { entfernt.value = null },
            title = { Text(geraet.name.ifBlank { "Browser" } + " entfernen?") },
            text = text(SignalSettingsComposables.browserLogoutWarningLambda),
            confirmButton = {
                TextButton(onClick = { entfernt.value = null; store.removeCoupling(geraet.id) }, modifier = Modifier.testTag("entfernenBestaetigen")) {
                    Text("Entfernen", color = colors.danger)
                }
            },
            dismissButton = {
                TextButton(onClick = { entfernt.value = null }, content = knopf(SignalSettingsComposables.cancelDialogLambda))
            },
        )
    }
}

/** Eine Wahl aus [optionen] (Wert zu Text) unter [titel]. */
@Composable
private fun ColumnScope.Auswahl(titel: String, optionen: List<Pair<String, String>>, wert: String, tag: String, enabled: Boolean, onWahl: (String) -> Unit) {
    Text(titel, color = LocalAppColors.current.text, modifier = Modifier.padding(top = 8.dp))
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for ((schluessel, beschriftung) in optionen) {
            FilterChip(selected = wert == schluessel, onClick = { onWahl(schluessel) }, enabled = enabled,
                label = { Text(beschriftung) }, modifier = Modifier.testTag("${tag}_$schluessel"))
        }
    }
}

/**
 * Die Entsperrung des Geräts (DeviceUnlock.rememberDeviceUnlock: Biometrie, sonst die Displaysperre)
 * vor den gekoppelten Geräten. Ohne Displaysperre führt sie zu den Sicherheitseinstellungen.
 */
@Composable
private fun Entsperrung(onEntsperrt: () -> Unit) {
    val context = LocalContext.current
    val entsperren = DeviceUnlock.rememberDeviceUnlock(null, currentComposer, 0, 1)
    var fehler by remember { mutableStateOf<String?>(null) }
    fehler?.let { Text(it, color = LocalAppColors.current.error, modifier = Modifier.testTag("entsperrenFehler")) }
    Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (fehler?.contains("Displaysperre") == true) {
            OutlinedButton(
                onClick = { context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
                modifier = Modifier.testTag("sicherheitseinstellungen"),
                content = knopf(SignalSettingsComposables.securitySettingsLambda),
            )
        }
        val ok: () -> Unit = { fehler = null; onEntsperrt() }
        Button(
            onClick = { entsperren.invoke("Gekoppelte Geräte", ok, Transformer { fehler = it as String?; Unit }) },
            modifier = Modifier.testTag("entsperren"),
            content = knopf(if (fehler == null) SignalSettingsComposables.unlockButtonLambda else SignalSettingsComposables.retryButtonLambda),
        )
    }
}
