package com.eldano.dashboard

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import unnamed.AnrufLeiste
import unnamed.AnrufStreifen
import unnamed.AnsagenDialog
import unnamed.BereichSymbol
import unnamed.hintergrundLaeuft
import unnamed.sprungOeffnen
import unnamed.ChatListe
import unnamed.ChatViewModel
import unnamed.ShareSheet
import unnamed.LocalAppColors
import unnamed.ModellRechnungenAnsicht
import unnamed.RechnungenSeite
import unnamed.UnterlagenSeite
import unnamed.LogoManager
import unnamed.MailListe
import unnamed.MehrState
import unnamed.MeldenSeite
import unnamed.PlattformFensterKt
import unnamed.PlattformZugangAnsicht
import unnamed.ProfileManager
import unnamed.SchichtenSeite
import unnamed.SignalEinstellungen
import unnamed.getPreferences
import unnamed.refreshListing
import unnamed.MenuEntry
import unnamed.Untermenue
import unnamed.VerwaltungSeite
import unnamed.mehrStateLocal
import unnamed.renderMenuGroup
import unnamed.renderMenuRow

/** Ein Bereich der unteren Leiste; [sprungziele] sind die Sprungziele (hla.sprung), die ihn öffnen. */
private class Bereich(val id: String, val label: String, val icon: ImageVector, val sprungziele: Set<String> = emptySet())

/** Die Bereiche des angemeldeten Bereichs. Einer, dessen Seite noch fehlt, steht nicht darin. */
private val bereiche = listOf(
    Bereich("chat", "Chat", Icons.AutoMirrored.Filled.Chat, sprungziele = setOf("nachricht", "gruppe")),
    Bereich("arbeit", "Arbeit", Icons.Filled.Work, sprungziele = setOf("schicht")),
    Bereich("mehr", "Mehr", Icons.Filled.Menu),
)

/** Der Bereich "Mail", vor "Mehr"; nur, wenn "ich" sagt, dass Mail nutzbar ist. */
private val mailBereich = Bereich("mail", "Mail", Icons.Filled.Email)

/** Die Bereiche, die [viewModel] zeigt. */
private fun sichtbareBereiche(viewModel: ChatViewModel): List<Bereich> =
    if (viewModel.ich?.mailUsable == true) bereiche.dropLast(1) + mailBereich + bereiche.last() else bereiche

/** Der Bereich eines Sprungziels; "app" und Ziele ohne Bereich öffnen den ersten. */
private fun sprungBereich(sprung: String): String = (bereiche.firstOrNull { sprung.substringBefore(':') in it.sprungziele } ?: bereiche.first()).id

/**
 * Der angemeldete Bereich: die Bereiche der unteren Leiste und das Untermenü "Mehr". Ein
 * Sprungziel der App ([HlaAnwendung.lastIntentData]) öffnet seinen Bereich einmal.
 */
@Composable
fun Hauptbereich(viewModel: ChatViewModel, onLogout: () -> Unit) {
    val app = LocalContext.current.applicationContext as HlaAnwendung
    var bereich by rememberSaveable { mutableStateOf(bereiche.first().id) }
    var mehrAuswahl by rememberSaveable { mutableStateOf<String?>(null) }
    val sprung = app.lastIntentData
    LaunchedEffect(sprung) {
        if (sprung != null) {
            bereich = sprungBereich(sprung)
            mehrAuswahl = null
            viewModel.sprungOeffnen(sprung)
            app.lastIntentData = null
        }
    }
    // Each sign-in asks the server for its look once.
    LaunchedEffect(Unit) { LogoManager.fetchLogo(app, app.apiClient.api) }
    // Platform windows and their stored web data belong to one user: another user's go here.
    LaunchedEffect(viewModel.label) { ProfileManager.bindUser(app, viewModel.label) }
    // So are the chats' unsent texts: each sign-in loads its user's (another user's file goes).
    LaunchedEffect(viewModel.label) { viewModel.drafts.load(viewModel.label) }
    // The open notices of "ich" show once the shell is there (AnsagenDialog shows them over it).
    LaunchedEffect(Unit) { viewModel.getPreferences().refreshListing(visible = true) }
    // Ereignis-Strom, Benachrichtigungen, Hintergrundabfrage und Zähler, solange der Bereich da ist.
    LaunchedEffect(Unit) { viewModel.hintergrundLaeuft() }
    // The own block list (the chat's menu reads it), loaded for each user who signs in.
    LaunchedEffect(Unit) { viewModel.conversationStore.fetchMemberships() }
    Scaffold(
        Modifier.testTag("angemeldet"),
        bottomBar = {
            NavigationBar {
                sichtbareBereiche(viewModel).forEach {
                    NavigationBarItem(
                        selected = bereich == it.id,
                        onClick = { bereich = it.id },
                        icon = { BereichSymbol(viewModel, it.id, it.icon) },
                        label = { Text(it.label) },
                        modifier = Modifier.testTag("bereich_" + it.id),
                    )
                }
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            AnrufStreifen(viewModel)
            Box(Modifier.weight(1f).fillMaxSize()) {
                when (bereich) {
                    "chat" -> ChatListe(viewModel)
                    "mail" -> MailListe(viewModel)
                    "arbeit" -> ArbeitBereich(viewModel)
                    "mehr" -> MehrBereich(viewModel, mehrAuswahl, { mehrAuswahl = it }, onLogout)
                }
                AnrufLeiste()
            }
        }
    }
    // The platform windows lie over every section while one is open.
    PlattformFensterKt.renderRoot(viewModel, currentComposer, 0)
    AnsagenDialog(viewModel)
    // Was aus einer anderen App geteilt wurde, geht von hier in einen Chat oder eine Mail.
    ShareSheet(viewModel)
}

/** Der Bereich "Arbeit": seine Seiten als Reiter (bisher die Schichten). */
@Composable
private fun ArbeitBereich(viewModel: ChatViewModel) {
    val seiten = listOf("schichten" to "Schichten", "unterlagen" to "Unterlagen") +
        // Die Rechnungen: für Modelle die der Agentur an sie (ModellRechnungenAnsicht), sonst die eigenen (RechnungenSeite).
        listOf("rechnungen" to "Rechnungen")
    var seite by rememberSaveable { mutableStateOf(seiten.first().first) }
    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = seiten.indexOfFirst { it.first == seite }) {
            seiten.forEach { (id, titel) ->
                Tab(selected = seite == id, onClick = { seite = id }, text = { Text(titel) }, modifier = Modifier.testTag("arbeit_" + id))
            }
        }
        when (seite) {
            "schichten" -> SchichtenSeite(viewModel)
            "unterlagen" -> UnterlagenSeite(viewModel)
            "rechnungen" -> if (viewModel.ich?.isModell == true) ModellRechnungenAnsicht(viewModel) else RechnungenSeite(viewModel)
        }
    }
}

/** Das Untermenü "Mehr": eine Kopfzeile für alle Seiten darin, darunter die Liste oder die Seite. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MehrBereich(viewModel: ChatViewModel, auswahl: String?, onAuswahl: (String?) -> Unit, onLogout: () -> Unit) {
    val colors = LocalAppColors.current
    val state = remember { MehrState() }
    val ebene = state.aktuell
    BackHandler(enabled = ebene != null) { ebene?.onBack?.invoke() }
    val eintraege = listOf(
        MenuEntry("melden", "Melden", Icons.Filled.Flag, colors.warning),
        MenuEntry("plattformen", "Plattformen", Icons.Filled.Public, colors.accent),
        MenuEntry("einstellungen", "Einstellungen", Icons.Filled.Settings, colors.accent),
    ) +
        // Die Verwaltung nur für die, deren Rolle oder Rechte sie erlauben.
        listOfNotNull(MenuEntry("verwaltung", "Verwaltung", Icons.Filled.AdminPanelSettings, colors.accent).takeIf { viewModel.darfVerwaltung })
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (ebene == null) ServerLogo()
                    Text(ebene?.title ?: "Mehr", Modifier.testTag("mehrTitel"))
                }
            },
            navigationIcon = {
                if (ebene != null) {
                    IconButton(onClick = { ebene.onBack() }, modifier = Modifier.testTag("mehrZurueck")) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zurück")
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.surface, titleContentColor = colors.text),
        )
        CompositionLocalProvider(mehrStateLocal provides state) {
            Untermenue(
                items = eintraege,
                selected = auswahl,
                onSelect = { onAuswahl(it as String?) },
                title = "Mehr",
                leading = {
                    viewModel.ich?.let {
                        Text(it.name, color = colors.text, style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier.testTag("mehrName"))
                        Text(it.displayRole(), color = colors.textMuted)
                    }
                },
                trailing = {
                    renderMenuGroup {
                        renderMenuRow(Icons.AutoMirrored.Filled.Logout, "Abmelden", colors.error, "abmelden", onLogout, 0)
                    }
                },
            ) { id ->
                when (id) {
                    "melden" -> MeldenSeite(viewModel)
                    "verwaltung" -> VerwaltungSeite(viewModel)
                    "plattformen" -> PlattformZugangAnsicht(viewModel)
                    "einstellungen" -> SignalEinstellungen(viewModel)
                }
            }
        }
    }
}

/** Das Logo des Servers (/aussehen, /logo), solange eines da ist; im Dunkeln umgekehrt, wo er es will. */
@Composable
private fun ServerLogo() {
    val bytes = LogoManager.logoBytes ?: return
    val sizePx = with(LocalDensity.current) { 28.dp.roundToPx() }
    val bild = remember(bytes) { LogoManager.renderLogo(bytes, sizePx) } ?: return
    val umkehren = LogoManager.invertLogo && LocalAppColors.current.dark
    Image(
        bild, contentDescription = null, modifier = Modifier.size(28.dp).testTag("serverLogo"),
        colorFilter = if (!umkehren) null else ColorFilter.colorMatrix(ColorMatrix(floatArrayOf(
            -1f, 0f, 0f, 0f, 255f, 0f, -1f, 0f, 0f, 255f, 0f, 0f, -1f, 0f, 255f, 0f, 0f, 0f, 1f, 0f,
        ))),
    )
    Spacer(Modifier.width(10.dp))
}
