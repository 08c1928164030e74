/*
 * Builds the administration submenu and three of its screens: a list of user accounts with an edit
 * sheet, invitation management, and review of form applications. VerwaltungSeite decides which
 * entries the current user sees from their role and flags, then shows the screen for the chosen
 * id. Each list screen loads its data in a LaunchedEffect keyed on an integer counter, and any
 * write that succeeds bumps the counter to reload. ZugaengeListe swaps itself for ZugangBogen
 * while an account is open, and the sheet's onClose both closes it and triggers that reload.
 * Network calls run in a rememberCoroutineScope. CancellationException is rethrown before the
 * general Exception handler, so leaving the screen is never shown as an error.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Assessment
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Draw
import androidx.compose.material.icons.filled.Euro
import androidx.compose.material.icons.filled.EventBusy
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.HowToReg
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Die Verwaltung im Untermenü "Mehr": Zugänge, Einladungen und Bewerbungen, je nach den Rechten
 * aus "ich" (rolle, darfVerwalten, darfBewerbungen).
 */
@Composable
fun VerwaltungSeite(viewModel: ChatViewModel) {
    // App colours come from a composition local, so every screen here follows the current theme.
    val colors = LocalAppColors.current
    // Null until an entry is picked. It is kept with rememberSaveable, so the open section
    // survives configuration changes.
    var auswahl by rememberSaveable { mutableStateOf<String?>(null) }
    val ich = viewModel.ich
    // False when ich is null. Otherwise true for role "admin" or "master", or when canManage is
    // set. Every management entry below depends on it.
    val verwalten = ich != null && (ich.rolle == "admin" || ich.rolle == "master" || ich.canManage)
    // The list is rebuilt on every recomposition, and the order of the add calls is the order of
    // the menu.
    val eintraege = buildList {
        if (verwalten) {
            add(MenuEntry("zugaenge", "Zugänge", Icons.Filled.Group, colors.accent))
            add(MenuEntry("vEinladungen", "Einladungen", Icons.Filled.PersonAdd, colors.success))
            add(MenuEntry("vKonten", "Social Media", Icons.Filled.Key, colors.pink))
            add(MenuEntry("vPlattformen", "Plattformen", Icons.Filled.Apps, colors.warning))
            add(MenuEntry("vBewerber", "Bewerber", Icons.Filled.HowToReg, colors.info))
            add(MenuEntry("vFinanzen", "Finanzen", Icons.Filled.Euro, colors.success))
            add(MenuEntry("vVerstoesse", "Verstöße", Icons.Filled.Gavel, colors.error))
            add(MenuEntry("vVertraege", "Vertragsvorlagen", Icons.Filled.Description, colors.accent))
            add(MenuEntry("vSchulungen", "Schulungen", Icons.Filled.School, colors.info))
            add(MenuEntry("vKuendigungen", "Kündigungen", Icons.Filled.EventBusy, colors.warning))
            add(MenuEntry("vEinstellungen", "Einstellungen", Icons.Filled.Settings, colors.textMuted))
            add(MenuEntry("vOnboarding", "Onboarding", Icons.Filled.HowToReg, colors.accent))
            add(MenuEntry("vAusweisArchiv", "Ausweis-Archiv", Icons.Filled.Lock, colors.textSecondary))
            add(MenuEntry("vDiscord", "Discord", Icons.Filled.Forum, colors.info))
            add(MenuEntry("vLeistung", "Leistung", Icons.Filled.Assessment, colors.success))
        }
        // These two entries also reach users who cannot manage. `?.` combined with `== true` turns
        // a null ich into false. For example, role "nutzer" with mayApply true and mayCountersign
        // false sees only "Bewerbungen".
        if (verwalten || ich?.mayCountersign == true) add(MenuEntry("vGegenzeichnen", "Gegenzeichnen", Icons.Filled.Draw, colors.accent))
        if (verwalten || ich?.mayApply == true) add(MenuEntry("bewerbungen", "Bewerbungen", Icons.Filled.Inbox, colors.info))
    }
    // Each id in eintraege must match a branch of the when. An id with no branch renders nothing.
    // The AppSession for the ID archive is remembered per viewModel, so it is not rebuilt on
    // recomposition.
    Untermenue(items = eintraege, selected = auswahl, onSelect = { auswahl = it as String? }, title = "Verwaltung") { id ->
        when (id) {
            "zugaenge" -> ZugaengeListe(viewModel)
            "vEinladungen" -> EinladungenListe(viewModel)
            "bewerbungen" -> VerwaltungBewerbungen(viewModel)
            "vKonten" -> AccountsScreen(viewModel)
            "vPlattformen" -> VerwaltungPlattformen(viewModel)
            "vBewerber" -> VerwaltungBewerber(viewModel)
            "vFinanzen" -> VerwaltungFinanzen(viewModel)
            "vEinstellungen" -> VEinstellungen(viewModel)
            "vVerstoesse" -> VerwaltungVerstoesse(viewModel)
            "vVertraege" -> VerwaltungVertraege(viewModel)
            "vSchulungen" -> VerwaltungSchulungen(viewModel)
            "vKuendigungen" -> VerwaltungKuendigungen(viewModel)
            "vOnboarding" -> OnboardingBewerbungen(viewModel)
            "vAusweisArchiv" -> AusweisArchiveUi.VAusweisArchiv(remember(viewModel) { AppSession(viewModel) })
            "vDiscord" -> DiscordScreen(viewModel)
            "vLeistung" -> VTLeistung(viewModel)
            "vGegenzeichnen" -> VerwaltungGegenzeichnen(viewModel)
        }
    }
}

/** Die Zugänge: Liste mit Suche; ein Eintrag öffnet seinen [ZugangBogen]. */
@Composable
internal fun ZugaengeListe(viewModel: ChatViewModel) {
    val colors = LocalAppColors.current
    // Saved across configuration changes. Each edit changes an effect key, which cancels the
    // running fetch and starts a new one with the new text.
    var suche by rememberSaveable { mutableStateOf("") }
    var seite by remember { mutableStateOf<UserPage?>(null) }
    // Starts true so the load-failure message does not flash before the first fetch ends.
    var laden by remember { mutableStateOf(true) }
    var offen by remember { mutableStateOf<UserAccount?>(null) }
    // Reload counter. Incrementing it restarts the effect with the same search text, for example
    // after an account was edited.
    val neuLaden = remember { mutableIntStateOf(0) }
    LaunchedEffect(suche, neuLaden.intValue) {
        // Set before the fetch so that a null seite during loading reads as "not loaded yet"
        // rather than "failed".
        laden = true
        // fetchUsers gibt bei jedem Fehler null; die Liste sagt dann, dass sie nicht laden konnte.
        seite = viewModel.benutzerApi.fetchUsers(suche, null)
        laden = false
    }
    // While an account is open, its sheet replaces the whole list. onClose clears it and bumps the
    // counter, so the list shows the saved values.
    offen?.let { zugang ->
        ZugangBogen(viewModel, zugang) {
            offen = null
            neuLaden.intValue++
        }
        // Ends this composable early so the list below is not composed under the sheet.
        return
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("zugaenge")) {
        OutlinedTextField(suche, { suche = it }, Modifier.fillMaxWidth().testTag("zugaengeSuche"),
            label = { Text("Suchen") }, singleLine = true)
        // A null liste means either still loading or a failed fetch; laden tells the two apart.
        val liste = seite?.users
        when {
            // Three cases: null and not loading shows the error, an empty list shows "Keine
            // Zugänge.", and null while loading shows nothing.
            liste == null && !laden -> Text("Die Zugänge ließen sich nicht laden.", color = colors.error)
            liste != null && liste.isEmpty() -> Text("Keine Zugänge.", color = colors.textMuted)
        }
        liste.orEmpty().forEach { zugang ->
            Column(
                Modifier.fillMaxWidth().clickable { offen = zugang }.padding(vertical = 10.dp)
                    .testTag("zugang_" + zugang.username),
            ) {
                Text(UserListHelper.INSTANCE.displayName(zugang), color = colors.text, style = MaterialTheme.typography.titleSmall)
                // Builds the second row of each entry from up to three parts, dropping missing
                // ones. For example, username "anna", empty role and an inactive account give
                // "anna · gesperrt".
                val zeile = listOfNotNull(zugang.username, zugang.role.takeIf { it.isNotEmpty() },
                    "gesperrt".takeIf { !zugang.isActive })
                // Blocked accounts have this row in the error colour.
                Text(zeile.joinToString(" · "), color = if (zugang.isActive) colors.textMuted else colors.error)
            }
        }
    }
}

/**
 * Der Bogen eines Zugangs: Name, Discord-Name, Sperre, Rechte und der persönliche Hinweis; Speichern
 * sendet, was [MemberUpdateBuilder] daraus macht. Daneben das Zurücksetzen des Passworts.
 */
@Composable
internal fun ZugangBogen(viewModel: ChatViewModel, zugang: UserAccount, onClose: () -> Unit) {
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    // Keyed on zugang, so opening another account builds a fresh builder. The builder compares the
    // form against the account for hasChanges and turns it into the update body.
    val builder = remember(zugang) { MemberUpdateBuilder(zugang, viewModel.userId, false) }
    // Also keyed on zugang: the form starts from the account's stored values and resets if a
    // different account is passed.
    var form by remember(zugang) { mutableStateOf(ZugangFormState.Companion().from(zugang)) }
    var speichert by remember { mutableStateOf(false) }
    var verwerfen by remember { mutableStateOf(false) }
    // Holds either a plain success String or a StartPasswordData, and both shapes are rendered
    // below. It and fehler are passed as MutableState so resetAccountPassword can write into them.
    val meldung = remember { mutableStateOf<Any?>(null) }
    val fehler = remember { mutableStateOf<Any?>(null) }
    // Recomputed on every recomposition. It enables saving and decides whether going back asks
    // before discarding.
    val geaendert = builder.hasChanges(form)
    // With unsaved changes, going back only opens the discard dialog; without them it closes
    // straight away.
    val zurueck = { if (geaendert) verwerfen = true else onClose() }
    DetailTopBar(UserListHelper.INSTANCE.displayName(zugang), zurueck)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("zugangBogen"),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(zugang.username, color = colors.textMuted)
        zugang.describeCreator()?.let { Text(it, color = colors.textMuted, style = MaterialTheme.typography.bodySmall) }
        // Name and Discord name stay visible but cannot be edited when the account's isMayEdit is
        // false.
        OutlinedTextField(form.name, { form = form.mit(name = it) }, Modifier.fillMaxWidth().testTag("zugangName"),
            label = { Text("Name") }, singleLine = true, enabled = zugang.isMayEdit)
        OutlinedTextField(form.discordName, { form = form.mit(discordName = it) }, Modifier.fillMaxWidth().testTag("zugangDiscord"),
            label = { Text("Discord-Name") }, singleLine = true, enabled = zugang.isMayEdit)
        // The block switch exists only if isMayBlock is set. Its value feeds form.isActive, so
        // switching it off marks the account blocked.
        if (zugang.isMayBlock) Schalter("Aktiv (nicht gesperrt)", form.isActive, "zugangAktiv") { form = form.mit(active = it) }
        // The approval switches appear only when the builder allows editing approvals and the
        // matching ...Self flag is false.
        if (builder.canEditApprovals && !builder.isShiftApprovalSelf) {
            Schalter("Schichten genehmigen", form.isShiftApproval, "zugangSchichtGenehmigung") { form = form.mit(shiftApproval = it) }
        }
        if (builder.canEditApprovals && !builder.isCancellationApprovalSelf) {
            Schalter("Stornos genehmigen", form.isCancellationApproval, "zugangStornoGenehmigung") { form = form.mit(cancellationApproval = it) }
        }
        // Each right switch appears only when the account carries a non-null value for it; the
        // form stores the plain boolean.
        if (zugang.modelRight != null) Schalter("Darf Modelle verwalten", form.modelRight, "zugangModellRecht") { form = form.mit(modelRight = it) }
        if (zugang.countersignRight != null) Schalter("Darf gegenzeichnen", form.countersignRight, "zugangGegenzeichnen") { form = form.mit(countersignRight = it) }
        if (zugang.newsAccess != null) Schalter("News-Postfach", form.newsAccess, "zugangNews") { form = form.mit(newsAccess = it) }
        if (zugang.contactAccess != null) Schalter("Kontakt-Postfach", form.contactAccess, "zugangKontakt") { form = form.mit(contactAccess = it) }
        if (builder.canEditPersonalNotice) {
            OutlinedTextField(form.personalNotice, { form = form.mit(personalNotice = it) },
                Modifier.fillMaxWidth().testTag("zugangHinweis"), label = { Text("Persönlicher Hinweis") },
                supportingText = { uncheckedCast<@Composable () -> Unit>(ZugangBogenComposables.hintLambda)() })
        }
        (fehler.value as? String)?.let { Text(it, color = colors.error, modifier = Modifier.testTag("zugangFehler")) }
        (meldung.value as? String)?.let { Text(it, color = colors.success, modifier = Modifier.testTag("zugangMeldung")) }
        (meldung.value as? StartPasswordData)?.let {
            Text("Neues Startpasswort: ${it.password}", color = colors.text, modifier = Modifier.testTag("zugangStartpasswort"))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Saving needs no request in flight, at least one change and a session that is not
            // read-only.
            TextButton(
                enabled = !speichert && geaendert && !viewModel.isReadOnly,
                modifier = Modifier.testTag("zugangSpeichern"),
                onClick = {
                    // MemberUpdateBuilder prüft wie der Server: ein Fehlertext heißt, es wird nichts gesendet.
                    val (body, problem) = builder.buildUpdate(form, viewModel.ich?.platforms.orEmpty())
                    if (body == null) {
                        fehler.value = problem as String?
                        return@TextButton
                    }
                    speichert = true
                    fehler.value = null
                    scope.launch {
                        try {
                            // The account is addressed by loginName. The body comes from the
                            // builder, so only what the builder produced is sent.
                            viewModel.benutzerApi.updateUser(zugang.loginName, body as JsonObject)
                            // Reached only if updateUser returns without throwing. A failure keeps
                            // the sheet open with its form and shows the error.
                            onClose()
                        } catch (e: CancellationException) {
                            // Rethrown so cancellation of the scope, for example when the sheet
                            // leaves composition, stops the coroutine instead of showing an error.
                            throw e
                        } catch (e: Exception) {
                            fehler.value = fehlerText(e)
                        } finally {
                            // Runs after success, failure and cancellation alike, so the buttons
                            // never stay disabled.
                            speichert = false
                        }
                    }
                },
            ) { uncheckedCast<@Composable RowScope.() -> Unit>(ZugangBogenComposables.saveLambda)(this) }
            // The password reset does not depend on form changes and can run with unsaved edits.
            // It clears the previous error and leaves the result to resetAccountPassword through
            // meldung and fehler.
            TextButton(
                enabled = !speichert && !viewModel.isReadOnly,
                modifier = Modifier.testTag("zugangPasswort"),
                onClick = {
                    fehler.value = null
                    scope.launch { resetAccountPassword(viewModel.benutzerApi, zugang, meldung, fehler) }
                },
            ) { Text("Passwort zurücksetzen") }
        }
        // Reliability details for the same account follow the form, inside the same scrolling
        // column.
        PersonReliabilityContent(viewModel, zugang.id, zugang.displayName)
    }
    // Confirming closes the sheet and drops the edits; dismissing or tapping outside returns to
    // the form with its values intact.
    if (verwerfen) {
        AlertDialog(
            onDismissRequest = { verwerfen = false },
            title = { uncheckedCast<@Composable () -> Unit>(ZugangBogenComposables.discardLambda)() },
            confirmButton = {
                TextButton(onClick = { verwerfen = false; onClose() }) {
                    uncheckedCast<@Composable RowScope.() -> Unit>(ZugangBogenComposables.closeLambda)(this)
                }
            },
            dismissButton = {
                TextButton(onClick = { verwerfen = false }) {
                    uncheckedCast<@Composable RowScope.() -> Unit>(ZugangBogenComposables.continueLambda)(this)
                }
            },
        )
    }
}

/** Ein beschrifteter Schalter des Bogens. */
@Composable
private fun Schalter(label: String, an: Boolean, tag: String, onChange: (Boolean) -> Unit) {
    // weight(1f) on the label pushes the switch to the right edge of the row.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = LocalAppColors.current.text)
        Switch(an, onChange, Modifier.testTag(tag))
    }
}

/** Der Bogen mit einzelnen geänderten Werten. */
private fun ZugangFormState.mit(
    name: String = this.name,
    discordName: String = this.discordName,
    active: Boolean = this.isActive,
    shiftApproval: Boolean = this.isShiftApproval,
    cancellationApproval: Boolean = this.isCancellationApproval,
    modelRight: Boolean = this.modelRight,
    countersignRight: Boolean = this.countersignRight,
    newsAccess: Boolean = this.newsAccess,
    contactAccess: Boolean = this.contactAccess,
    personalNotice: String = this.personalNotice,
): ZugangFormState = copy(
    name, role, discordName, street, postalCode, city, country, taxNumber, iban, bankAccountHolder, active,
    shiftApproval, cancellationApproval, isMailExternal, modelRight, countersignRight, newsAccess, payoutMethod,
    contactAccess, platforms, isPrimary, isSecondary, contractType, isAddressConfirmed, assignedAdmin,
    isArchiveAccess, isDiscordMatch, personalNotice, isShiftPlanVisible,
)

/**
 * Die Einladungen: neue anlegen (per E-Mail oder als Link, den der Admin selbst weitergibt) und
 * offene zurückziehen.
 */
@Composable
internal fun EinladungenListe(viewModel: ChatViewModel) {
    // Invitations are created and withdrawn from one screen, and the list reloads through the
    // neuLaden counter after each successful change.
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    var liste by remember { mutableStateOf<List<Invitation>?>(null) }
    val neuLaden = remember { mutableIntStateOf(0) }
    var email by rememberSaveable { mutableStateOf("") }
    var notiz by rememberSaveable { mutableStateOf("") }
    // The last creation result, shown until the next creation replaces it.
    var ergebnis by remember { mutableStateOf<InvitationResult?>(null) }
    var fehler by remember { mutableStateOf<String?>(null) }
    var sendet by remember { mutableStateOf(false) }
    // The list type is nullable; while it is null, no entries are drawn.
    LaunchedEffect(neuLaden.intValue) { liste = viewModel.benutzerApi.fetchInvitations() }

    // versand is "email" or "persoenlich", depending on the button pressed. Both paths send the
    // same body shape with rolle fixed to "nutzer".
    fun anlegen(versand: String) {
        sendet = true
        fehler = null
        scope.launch {
            try {
                val body = buildJsonObject {
                    put("versand", versand)
                    put("email", email.trim())
                    put("notiz", notiz.trim())
                    put("rolle", "nutzer")
                }
                // email is read here, before it is cleared on the next line, so the fallback sees
                // the address that was entered. If createInvitation returns null, ergebnis becomes
                // null and the earlier result disappears.
                ergebnis = viewModel.benutzerApi.createInvitation(body)?.withEmailFallback(versand, email)
                // The inputs are cleared only after a successful call. An exception skips these
                // lines, so the admin can retry with the same text.
                email = ""
                notiz = ""
                neuLaden.intValue++
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                fehler = fehlerText(e)
            } finally {
                sendet = false
            }
        }
    }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("vEinladungen"),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(email, { email = it }, Modifier.fillMaxWidth().testTag("vEinladungEmail"),
            label = { Text("E-Mail (für den Versand per E-Mail)") }, singleLine = true)
        OutlinedTextField(notiz, { notiz = it }, Modifier.fillMaxWidth().testTag("vEinladungNotiz"),
            label = { Text("Notiz (nur für Admins)") })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = {
                // Per E-Mail braucht eine Adresse; ohne sie wird nichts gesendet.
                if (!email.contains('@')) fehler = "Bitte eine E-Mail-Adresse angeben." else anlegen("email")
            }, enabled = !sendet, modifier = Modifier.testTag("vEinladungPerMail")) {
                uncheckedCast<@Composable RowScope.() -> Unit>(ZugangBogenComposables.sendEmailLambda)(this)
            }
            TextButton(onClick = { anlegen("persoenlich") }, enabled = !sendet, modifier = Modifier.testTag("vEinladungLink")) {
                uncheckedCast<@Composable RowScope.() -> Unit>(ZugangBogenComposables.shareLinkLambda)(this)
            }
        }
        fehler?.let { Text(it, color = colors.error, modifier = Modifier.testTag("vEinladungFehler")) }
        // "Sent to …" appears only when versand was "email" and the server reports the mail as
        // sent. In every other case the text asks the admin to share the link, which is always
        // shown.
        ergebnis?.let {
            Text(
                if (it.versand == "email" && it.mailGesendet) "Einladung an ${it.email} gesendet." else "Link zum Weitergeben:",
                color = colors.success,
            )
            Text(it.link, color = colors.text, modifier = Modifier.testTag("vEinladungErgebnisLink"))
        }
        liste?.forEach { einladung ->
            val status = Invitation.Companion().toStatusPair(einladung.status).first as String
            Row(Modifier.fillMaxWidth().testTag("vEinladung_" + einladung.id), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    // The title falls back from the e-mail address to the note, then to the word
                    // "Link", when both are empty.
                    Text(einladung.email.ifEmpty { einladung.note.ifEmpty { "Link" } }, color = colors.text)
                    // Status plus the username of whoever used the invitation, with null parts
                    // dropped, for example "Angenommen · anna".
                    Text(listOf(status, einladung.usedBy?.username).filterNotNull().joinToString(" · "), color = colors.textMuted)
                }
                // Only invitations with the raw status "offen" can be withdrawn. After a
                // successful delete the list reloads; a failure only sets fehler.
                if (einladung.status == "offen") {
                    TextButton(onClick = {
                        scope.launch {
                            try {
                                viewModel.benutzerApi.deleteInvitation(einladung.id)
                                neuLaden.intValue++
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                fehler = fehlerText(e)
                            }
                        }
                    }, modifier = Modifier.testTag("vEinladungZurueck_" + einladung.id)) { Text("Zurückziehen") }
                }
            }
        }
    }
}

/**
 * Die Formular-Bewerbungen: je Bewerbung Annehmen (Discord-Einladung), persönlich annehmen oder
 * Absage, nach Rückfrage (ApplicationActions).
 */
@Composable
internal fun VerwaltungBewerbungen(viewModel: ChatViewModel) {
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    var liste by remember { mutableStateOf<FormApplicationList?>(null) }
    var fehler by remember { mutableStateOf<String?>(null) }
    var meldung by remember { mutableStateOf<String?>(null) }
    val neuLaden = remember { mutableIntStateOf(0) }
    // Holds the application JSON and the chosen action between the button click and the
    // confirmation. While it is non-null the dialog is shown.
    val frage = remember { mutableStateOf<Pair<JsonObject, String>?>(null) }
    // Die Vermerke zu klären (Aktion erneut ausführen) laufen über den ApplicationMailController.
    val mails = remember { ApplicationMailController(onCompletion = { neuLaden.intValue++ }) }
    // The controller's per-note state, keyed by note key, with a running flag and an optional
    // message.
    val aktionen by mails.actionStatesFlow.collectAsState()
    // Ein Neuladen nach einer fehlgeschlagenen Aktion lässt deren Fehler stehen; "Neu laden" nimmt ihn weg.
    LaunchedEffect(neuLaden.intValue) {
        try {
            liste = viewModel.benutzerApi.fetchFormApplications()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            fehler = fehlerText(e)
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("bewerbungen"),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { fehler = null; neuLaden.intValue++ }) { Text("Neu laden") }
        fehler?.let { Text(it, color = colors.error, modifier = Modifier.testTag("bewerbungFehler")) }
        meldung?.let { Text(it, color = colors.success, modifier = Modifier.testTag("bewerbungMeldung")) }
        liste?.applications?.forEach { bewerbung ->
            val uid = JsonFields.getString(bewerbung, "uid")
            Column(Modifier.fillMaxWidth().testTag("bewerbung_$uid")) {
                Text(JsonFields.getString(bewerbung, "name"), color = colors.text, style = MaterialTheme.typography.titleSmall)
                Text(JsonFields.getString(bewerbung, "email"), color = colors.textMuted)
                Text(JsonFields.getString(bewerbung, "text"), color = colors.text)
                // A non-empty "aktion" means the application is already handled, so only its label
                // is shown instead of buttons.
                val erledigt = JsonFields.getString(bewerbung, "aktion")
                if (erledigt.isNotEmpty()) {
                    Text(ApplicationActions.INSTANCE.actionLabel(erledigt), color = colors.success)
                } else {
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        // One button per allowed action. Clicking only stores the pair in frage;
                        // nothing is sent before the dialog is confirmed.
                        ApplicationActions.ALLOWED_ACTIONS.forEach { aktion ->
                            TextButton(onClick = { frage.value = bewerbung to aktion }, modifier = Modifier.testTag("bewerbung_${uid}_$aktion")) {
                                Text(ApplicationActions.INSTANCE.buttonLabel(aktion))
                            }
                        }
                    }
                }
            }
        }
        // Only notes flagged isKlaeren are listed. Each can be re-run through the mail controller
        // if isRunnable allows it.
        liste?.notes.orEmpty().filter { it.isKlaeren }.forEach { vermerk ->
            Column(Modifier.fillMaxWidth().testTag("bewerbungVermerk_" + vermerk.key)) {
                // Falls back from the name to the address, followed by the label of the note's
                // action.
                Text(vermerk.name.ifEmpty { vermerk.adresse } + ": " + ApplicationActions.INSTANCE.actionLabel(vermerk.aktion), color = colors.warning)
                if (vermerk.text.isNotEmpty()) Text(vermerk.text, color = colors.textMuted)
                // Error text the controller stored for this note's last run.
                aktionen[vermerk.key]?.message?.let { Text(it, color = colors.error) }
                if (ApplicationActions.INSTANCE.isRunnable(vermerk)) {
                    // Disabled only while this note's own action runs; other notes' buttons stay
                    // usable.
                    TextButton(enabled = aktionen[vermerk.key]?.running != true, onClick = {
                        mails.runAction(scope, vermerk, {
                            // A null body is turned into an IllegalArgumentException carrying the
                            // problem text. It is thrown inside the block handed to runAction,
                            // which also receives fehlerText for formatting errors.
                            val (body, problem) = ApplicationActions.INSTANCE.actionRequest(vermerk.aktion, vermerk.uidValidity, "", true)
                            viewModel.benutzerApi.submitForm(vermerk.uid, (body ?: throw IllegalArgumentException(problem as String?)) as JsonObject)
                        }, ::fehlerText)
                    }) { Text("Erneut ausführen") }
                }
            }
        }
    }
    // The Applicant is built from the same JSON fields the list shows.
    frage.value?.let { (bewerbung, aktion) ->
        val bewerber = Applicant(JsonFields.getString(bewerbung, "uid"), JsonFields.getString(bewerbung, "name"), JsonFields.getString(bewerbung, "email"))
        // The triple supplies the dialog title, the body text and the confirm button label, in
        // that order.
        val dialog = ApplicationActions.INSTANCE.confirmationDialog(aktion, bewerber)
        AlertDialog(
            onDismissRequest = { frage.value = null },
            title = { Text(dialog.first as String) },
            text = { Text(dialog.second as String) },
            confirmButton = {
                TextButton(modifier = Modifier.testTag("bewerbungBestaetigen"), onClick = {
                    frage.value = null
                    val (body, problem) = ApplicationActions.INSTANCE.actionRequest(aktion, JsonFields.getString(bewerbung, "uidValidity"), "", false)
                    if (body == null) {
                        // The request is rejected locally: the problem is shown and no call is
                        // made.
                        fehler = problem as String?
                        return@TextButton
                    }
                    scope.launch {
                        try {
                            val antwort = viewModel.benutzerApi.submitForm(bewerber.id, body as JsonObject) as JsonObject
                            // The success text is built from the server's answer together with the
                            // action and the applicant.
                            meldung = ApplicationActions.INSTANCE.buildSuccessMessage(antwort, aktion, bewerber)
                            fehler = null
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            // Errors that isAlreadyHandled recognises get a fixed text; all other
                            // errors go through fehlerText.
                            fehler = if (ApplicationActions.INSTANCE.isAlreadyHandled(e)) "Diese Bewerbung ist schon erledigt." else fehlerText(e)
                        }
                        // Outside the try, so the list reloads after success and after failure
                        // alike. The application then shows its recorded action, if any.
                        neuLaden.intValue++
                    }
                }) { Text(dialog.third as String) }
            },
            dismissButton = {
                TextButton(onClick = { frage.value = null }) { Text("Abbrechen") }
            },
        )
    }
}
