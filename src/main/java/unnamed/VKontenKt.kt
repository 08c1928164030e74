/*
 * Renders a screen of social-media account entries from an AccountsRepository. It lets the user
 * reveal or copy a stored password, and lets a master user also create, edit and delete entries
 * and view the access log of each one. AccountsScreen keeps all screen state in remembered
 * MutableState holders. It passes those holders to the plain functions copyOrShowPassword and
 * saveAccount, which launch coroutines in the screen's scope and write results back into the
 * holders. A LaunchedEffect reloads the list whenever reloadTick is incremented or the session
 * user changes. Each dialog is shown while its state holder is non-null and is closed by setting
 * the holder back to null.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AccountFormHelper.INSTANCE as AccountFormHelper

/**
 * Wraps the session's API in a repository. AccountsScreen calls this inside a keyless remember, so
 * the instance is not rebuilt if viewModel.session changes later while the screen stays composed.
 */
internal fun createRepository(viewModel: ChatViewModel): AccountsRepository =
    AccountsRepository.forApi(viewModel.session.api)

/**
 * Owns every piece of screen state, which gets reset when the screen leaves composition. Button
 * callbacks only change state or launch coroutines in the screen scope, and the list and dialogs
 * below re-render from that state.
 */
@Composable
internal fun AccountsScreen(viewModel: ChatViewModel) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    // Coroutines launched here are cancelled when the screen leaves composition, which also
    // cancels any reveal, delete or log request still in flight.
    val scope = rememberCoroutineScope()
    val repository = remember { createRepository(viewModel) }
    // Null until the first successful load. It stays null when that load fails or when the app is
    // offline.
    val accountList = remember { mutableStateOf<AccountList?>(null) }
    val errorText = remember { mutableStateOf<String?>(null) }
    // The status line in the header card. Copy results, delete confirmations and editor save
    // messages all write here.
    val copyInfo = remember { mutableStateOf<String?>(null) }
    // Incrementing this changes a key of the LaunchedEffect below, which cancels any running load
    // and starts a new one.
    val reloadTick = remember { mutableIntStateOf(0) }
    // The flag is always true; the second value is the account being edited, or null for a new one.
    val editor = remember { mutableStateOf<Pair<Boolean, SocialAccount?>?>(null) }
    // While non-null, the dialog showing the revealed username and password is open.
    val secret = remember { mutableStateOf<Pair<SocialAccount, PasswordSecret>?>(null) }
    // While non-null, the access-log dialog for that account is open.
    val accountLog = remember { mutableStateOf<Pair<SocialAccount, List<AccountAccessEntry>>?>(null) }
    // The pending delete confirmation, passed to ConfirmActionDialog at the end of the screen.
    val dialog = remember { mutableStateOf<ConfirmDialog?>(null) }
    // Id of the account whose password is being fetched.
    val pending = remember { mutableStateOf<String?>(null) }

    // When offline the effect returns at once, so the previous list and error text stay on screen.
    // A successful load clears any earlier error.
    LaunchedEffect(reloadTick.intValue, viewModel.session.userId) {
        if (viewModel.isOffline()) return@LaunchedEffect
        try {
            accountList.value = repository.list()
            errorText.value = null
        } catch (error: Exception) {
            // Catching Exception also catches coroutine cancellation. Rethrowing it lets a key
            // change or leaving the screen stop the load quietly instead of showing an error.
            if (error is CancellationException) throw error
            errorText.value = toUserMessage(error)
        }
    }

    // Reading the state into a local val lets the null check smart-cast list inside the lambdas
    // below.
    val list = accountList.value
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag("vKonten"),
        contentPadding = PaddingValues(vertical = 8.dp),
    ) {
        item {
            // Before the list has loaded, list is null, so the non-master subtitle is shown.
            SectionCard(
                title = "Social-Media-Zugänge",
                subtitle = if (list != null && list.isMaster) {
                    "Nur du legst Einträge an und wählst je Eintrag die Admins, die ihn sehen. Jedes Anzeigen oder Kopieren eines Passworts wird protokolliert."
                } else {
                    "Du siehst nur die Einträge, die der Master für dich freigegeben hat. Jedes Anzeigen oder Kopieren eines Passworts wird protokolliert."
                },
                testTag = "vKontenKopf",
            ) {
                if (list != null && list.isMaster) {
                    // Only a master sees this button. It is disabled offline, and also while the
                    // server reports that no password key is configured.
                    PrimaryButton(
                        text = "Eintrag anlegen",
                        enabled = !viewModel.isOffline() && list.keyConfigured,
                        testTag = "vKontenNeu",
                        onClick = { editor.value = true to null },
                    )
                }
                // Shown only after a successful load whose keyConfigured flag is false.
                if (list != null && !list.keyConfigured) {
                    Text(
                        "Auf dem Server fehlt der Schlüssel für Passwörter (MAIL_SCHLUESSEL) – Einträge lassen sich erst danach anlegen.",
                        color = colors.warning,
                    )
                }
                // AccountFormHelper.isWarning decides whether the message is drawn in the warning
                // or the success color.
                copyInfo.value?.let { info ->
                    Text(
                        info,
                        Modifier.testTag("vKontenInfo"),
                        color = if (AccountFormHelper.isWarning(info)) colors.warning else colors.success,
                    )
                }
                errorText.value?.let { error ->
                    Text(error, Modifier.testTag("vKontenFehler"), color = colors.error)
                }
            }
        }
        when {
            // With no list yet, the card shows the offline hint or a spinner. When a load error
            // exists, the card stays empty because the error is already shown in the header.
            list == null -> item {
                SectionCard {
                    if (viewModel.isOffline()) {
                        Text("Braucht eine Verbindung.", color = colors.muted)
                    } else if (errorText.value == null) {
                        CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                    }
                }
            }
            list.accounts.isEmpty() -> item {
                SectionCard {
                    Text("Keine Einträge.", Modifier.testTag("vKontenLeer"), color = colors.muted)
                }
            }
            else -> for (account in list.accounts) {
                // Keying items by accountId keeps each row's identity stable when a reload
                // reorders or removes entries.
                item(key = account.accountId) {
                    SectionCard(
                        title = "${account.platformLabel} · ${account.username}",
                        testTag = "vKonto_${account.accountId}",
                    ) {
                        Text(account.label, color = colors.text, fontWeight = FontWeight.Medium)
                        if (account.note.isNotEmpty()) {
                            Text(account.note, color = colors.secondary, style = MaterialTheme.typography.bodySmall)
                        }
                        if (account.link.isNotEmpty()) {
                            Text(account.link, color = colors.secondary, style = MaterialTheme.typography.bodySmall)
                        }
                        if (list.isMaster) {
                            // Admin ids are turned into names from list.admins, and an id with no
                            // match keeps its raw form. Example: visibleTo [a1, x9] with admins
                            // holding only a1 named "Admin A" gives "Sichtbar für: Admin A, x9".
                            val names = (account.visibleTo ?: emptyList()).map { id ->
                                list.admins?.firstOrNull { it.id == id }?.name ?: id
                            }
                            Text(
                                if (names.isEmpty()) "Für keinen Admin freigegeben"
                                else "Sichtbar für: " + names.joinToString(", "),
                                color = colors.muted,
                                style = MaterialTheme.typography.labelSmall,
                            )
                            // A null accessCount is shown as 0. The date shown is updatedAt, or
                            // createdAt when updatedAt is empty.
                            val count = account.accessCount ?: 0
                            Text(
                                "$count Abrufe · geändert ${Formats.date(account.updatedAt.ifEmpty { account.createdAt })}",
                                color = colors.muted,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                        // This only warns. The reveal and copy buttons are separately disabled
                        // through canReveal when no password is set.
                        if (!account.passwordSet) {
                            Text(
                                "Kein Passwort hinterlegt.",
                                color = colors.warning,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }

                        Row(
                            modifier = Modifier.padding(top = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // pending holds one id for the whole screen, so while any reveal runs,
                            // both buttons on every row are disabled.
                            val canReveal = pending.value == null && !viewModel.isOffline() && account.passwordSet
                            // The purpose string "anzeigen" makes the helper open the password
                            // dialog. The same string is also passed to repository.reveal.
                            SecondaryButton(
                                text = "Passwort anzeigen",
                                enabled = canReveal,
                                testTag = "vKontoAnzeigen_${account.accountId}",
                                onClick = {
                                    copyOrShowPassword(scope, pending, errorText, repository, context, copyInfo, secret, account, "anzeigen")
                                },
                            )
                            // The purpose "kopieren" makes the helper put the password on the
                            // clipboard instead of showing it.
                            SecondaryButton(
                                text = "Kopieren",
                                enabled = canReveal,
                                testTag = "vKontoKopieren_${account.accountId}",
                                onClick = {
                                    copyOrShowPassword(scope, pending, errorText, repository, context, copyInfo, secret, account, "kopieren")
                                },
                            )
                        }
                        // Edit, log and delete actions are offered only to a master.
                        if (list.isMaster) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The existing account is passed as the second value, so the
                                // editor opens prefilled and saves through update instead of
                                // create.
                                TextAction(
                                    text = "Bearbeiten",
                                    enabled = !viewModel.isOffline(),
                                    testTag = "vKontoBearbeiten_${account.accountId}",
                                    onClick = { editor.value = true to account },
                                )
                                TextAction(
                                    text = "Protokoll",
                                    enabled = !viewModel.isOffline(),
                                    testTag = "vKontoProtokoll_${account.accountId}",
                                    onClick = {
                                        scope.launch {
                                            try {
                                                accountLog.value = account to repository.fetchAccessLog(account.accountId)
                                            } catch (error: Exception) {
                                                if (error is CancellationException) throw error
                                                errorText.value = toUserMessage(error)
                                            }
                                        }
                                    },
                                )
                                // Deleting goes through the confirmation dialog. Only onConfirm
                                // launches the request.
                                TextAction(
                                    text = "Löschen",
                                    enabled = !viewModel.isOffline(),
                                    color = colors.error,
                                    testTag = "vKontoLoeschen_${account.accountId}",
                                    onClick = {
                                        dialog.value = ConfirmDialog(
                                            title = "Eintrag löschen?",
                                            message = "„${account.username}“ wird mit Passwort und Freigaben gelöscht.",
                                            confirmLabel = "Löschen",
                                            onConfirm = {
                                                scope.launch {
                                                    try {
                                                        // After a successful delete, a message is set and
                                                        // reloadTick is incremented, so the list is fetched
                                                        // again. On failure the list is left unchanged.
                                                        repository.delete(account.accountId)
                                                        copyInfo.value = "„${account.username}“ gelöscht."
                                                        reloadTick.intValue++
                                                    } catch (error: Exception) {
                                                        if (error is CancellationException) throw error
                                                        errorText.value = toUserMessage(error)
                                                    }
                                                }
                                            },
                                        )
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Every message from the editor is shown and also triggers a reload. This includes the
    // uncertain-outcome message from saveAccount.
    editor.value?.let { current ->
        AccountEditorDialog(
            viewModel = viewModel,
            repository = repository,
            accountList = list,
            existing = current.second,
            onMessage = { message ->
                copyInfo.value = message
                reloadTick.intValue++
            },
            onClose = { editor.value = null },
        )
    }
    // The copy button copies the already revealed password, so it makes no second reveal call, and
    // then closes the dialog.
    secret.value?.let { (account, credentials) ->
        AlertDialog(
            onDismissRequest = { secret.value = null },
            confirmButton = {
                TextButton(onClick = {
                    copyToClipboard(context, credentials.password, true)
                    copyInfo.value = "Passwort kopiert."
                    secret.value = null
                }) { Text("Kopieren") }
            },
            dismissButton = {
                TextButton(
                    onClick = { secret.value = null },
                    modifier = Modifier.testTag("vKontoPasswortZu"),
                ) { Text("Schließen") }
            },
            title = { Text("${account.platformLabel} · ${account.username}") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text("Benutzername: ${credentials.username}", color = colors.text)
                    Text("Passwort: ${credentials.password}", Modifier.testTag("vKontoPasswort"), color = colors.text)
                    Text(
                        "Der Abruf ist protokolliert.",
                        color = colors.muted,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            },
        )
    }
    // Only the first 100 entries are listed. An empty list shows a hint instead.
    accountLog.value?.let { (account, entries) ->
        AlertDialog(
            onDismissRequest = { accountLog.value = null },
            confirmButton = {
                TextButton(onClick = { accountLog.value = null }) { Text("Schließen") }
            },
            title = { Text("Protokoll · ${account.username}") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    if (entries.isEmpty()) {
                        Text("Noch keine Abrufe.", color = colors.muted)
                    }
                    entries.take(100).forEach { entry ->
                        Text(entry.describe(), color = colors.text, style = MaterialTheme.typography.bodySmall)
                    }
                }
            },
        )
    }
    // Called on every composition with the current dialog value. Dismissing clears that value.
    ConfirmActionDialog(dialog.value, onDismiss = { dialog.value = null })
}

/**
 * Reveals one account's password, then either copies it or shows it, depending on purpose. Any
 * purpose other than "kopieren" opens the password dialog. pending acts as a screen-wide lock: it
 * is set before the coroutine starts and cleared in finally, so it is released after success,
 * failure or cancellation.
 */
internal fun copyOrShowPassword(
    scope: CoroutineScope,
    pending: MutableState<String?>,
    errorText: MutableState<String?>,
    repository: AccountsRepository,
    context: Context,
    copyInfo: MutableState<String?>,
    secret: MutableState<Pair<SocialAccount, PasswordSecret>?>,
    account: SocialAccount,
    purpose: String,
) {
    // A second tap that arrives before recomposition has disabled the buttons is ignored here.
    if (pending.value != null) return
    // Setting the id before launching means the next composition already disables every reveal
    // button.
    pending.value = account.accountId
    // Any earlier error is cleared so the header reflects only this attempt.
    errorText.value = null
    scope.launch {
        try {
            val revealed = repository.reveal(account.accountId, purpose)
            if (purpose == "kopieren") {
                copyToClipboard(context, revealed.password, true)
                copyInfo.value = "Passwort von „${account.username}“ kopiert."
            } else {
                secret.value = account to revealed
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            errorText.value = toUserMessage(error)
        } finally {
            // Runs even when the coroutine is cancelled, so the lock is never left set.
            pending.value = null
        }
    }
}

/**
 * Edits one entry in a sheet. The form state lives here, and saveAccount validates it and sends it
 * to the repository. Errors stay inside the sheet, and success is reported through onMessage
 * followed by onClose.
 */
@Composable
internal fun AccountEditorDialog(
    viewModel: ChatViewModel,
    repository: AccountsRepository,
    accountList: AccountList?,
    existing: SocialAccount?,
    onMessage: (String) -> Unit,
    onClose: () -> Unit,
) {
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    // Filled from existing when the sheet is first composed. The keyless remember ignores later
    // changes to existing while the sheet stays open.
    val value = remember { mutableStateOf(existing?.let { EditorState.from(it) } ?: EditorState()) }
    val saving = remember { mutableStateOf(false) }
    val errorText = remember { mutableStateOf<String?>(null) }

    FormSheet(
        title = if (existing == null) "Eintrag anlegen" else "Eintrag bearbeiten",
        onDismiss = { if (!saving.value) onClose() },
        testTag = "vKontoBogen",
        dismissButton = {
            TextButton(
                onClick = { if (!saving.value) onClose() },
                enabled = !saving.value,
            ) { Text("Abbrechen") }
        },
        confirmButton = {
            if (saving.value) {
                CircularProgressIndicator(
                    Modifier
                        .size(20.dp)
                        .padding(end = 4.dp),
                    strokeWidth = 2.dp,
                )
            } else {
                TextButton(
                    onClick = { saveAccount(existing, scope, value, errorText, saving, repository, onMessage, onClose) },
                    modifier = Modifier.testTag("vKontoSpeichern"),
                    enabled = !viewModel.isOffline(),
                ) { Text("Speichern") }
            }
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
            item {
                SectionCard {
                    SelectField(
                        label = "Plattform",
                        selected = value.value.platform,
                        options = (accountList?.platforms ?: AccountFormHelper.defaultPlatforms).map { platform ->
                            DropdownOption(platform, AccountFormHelper.platformLabel(platform))
                        },
                        testTag = "vKontoPlattform",
                        onSelect = { value.value = value.value.copy(platform = it) },
                    )
                    LimitedTextField(
                        label = "Bezeichnung",
                        value = value.value.label,
                        onValueChange = { value.value = value.value.copy(label = Formats.clip(it, 80)) },
                        maxLength = 80,
                        testTag = "vKontoBezeichnung",
                    )
                    LimitedTextField(
                        label = "Benutzername",
                        value = value.value.username,
                        onValueChange = { value.value = value.value.copy(username = Formats.clip(it, 200)) },
                        maxLength = 200,
                        testTag = "vKontoBenutzername",
                    )
                    OutlinedTextField(
                        value = value.value.password,
                        onValueChange = { value.value = value.value.copy(password = it.take(500)) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("vKontoPasswortFeld"),
                        label = {
                            Text(if (existing == null) "Passwort" else "Neues Passwort (leer = unverändert)")
                        },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Password),
                        singleLine = true,
                    )
                    LimitedTextField(
                        label = "Link (optional, https://…)",
                        value = value.value.link,
                        onValueChange = { value.value = value.value.copy(link = Formats.clip(it.trim(), 500)) },
                        maxLength = 500,
                        testTag = "vKontoLink",
                        keyboardType = KeyboardType.Uri,
                    )
                    LimitedTextField(
                        label = "Notiz (optional)",
                        value = value.value.note,
                        onValueChange = { value.value = value.value.copy(note = Formats.clip(it, 1000)) },
                        maxLength = 1000,
                        testTag = "vKontoNotiz",
                    )
                }
            }
            item {
                SectionCard(
                    title = "Sichtbar für",
                    subtitle = "Nur aktive Admins lassen sich freigeben. Entzug wirkt sofort.",
                ) {
                    // Only admins present in the loaded list get a checkbox. Ids already in the
                    // form state for admins not listed here cannot be toggled and are kept.
                    val admins = accountList?.admins ?: emptyList()
                    if (admins.isEmpty()) {
                        Text("Keine aktiven Admins.", color = colors.muted)
                    }
                    admins.forEach { admin ->
                        CheckboxRow(
                            label = admin.name.ifEmpty { admin.id },
                            checked = value.value.admins.contains(admin.id),
                            onCheckedChange = { checked ->
                                value.value = value.value.copy(
                                    admins = if (checked) value.value.admins + admin.id
                                    else value.value.admins - admin.id,
                                )
                            },
                            testTag = "vKontoAdmin_${admin.id}",
                        )
                    }
                }
            }
            // The validation or save error appears as the last item of the sheet.
            errorText.value?.let { error ->
                item {
                    SectionCard {
                        Text(error, Modifier.testTag("vKontoBogenFehler"), color = colors.error)
                    }
                }
            }
        }
    }
}

/**
 * AccountFormHelper.validate returns a request or a problem text. With no request, the problem is
 * shown and nothing is sent. Otherwise the request is sent as a create when existing is null and
 * as an update when it is not. The saving flag disables the sheet's buttons and is reset in
 * finally.
 */
internal fun saveAccount(
    existing: SocialAccount?,
    scope: CoroutineScope,
    value: MutableState<EditorState>,
    errorText: MutableState<String?>,
    saving: MutableState<Boolean>,
    repository: AccountsRepository,
    onMessage: (String) -> Unit,
    onClose: () -> Unit,
) {
    val (request, problem) = AccountFormHelper.validate(value.value, existing)
    // A null request means validation failed. problem holds the text to show, and no request is
    // sent.
    if (request == null) {
        errorText.value = problem
        return
    }
    saving.value = true
    errorText.value = null
    scope.launch {
        try {
            if (existing == null) {
                repository.create(request)
            } else {
                repository.update(existing.accountId, request)
            }
            // The label is read from the form state after the request returns, and it is trimmed
            // for the message.
            val label = value.value.label.trim()
            onMessage(if (existing == null) "„$label“ angelegt." else "„$label“ gespeichert.")
            onClose()
        } catch (error: CancellationException) {
            throw error
        } catch (error: ApiClient2.UncertainOutcome) {
            // A new entry may already exist on the server, so the list is reloaded instead of showing an error.
            if (existing == null) {
                // onMessage also increments reloadTick in AccountsScreen, and that increment is
                // what performs the reload this message announces.
                onMessage("Unklar, ob der Eintrag angelegt wurde – die Liste wird neu geladen. Bitte erst dort nachsehen, bevor du ihn noch einmal anlegst.")
                onClose()
            } else {
                // For an edit, the sheet stays open with the form values kept, so the user can
                // check and save again.
                errorText.value = toUserMessage(error)
            }
        } catch (error: Exception) {
            errorText.value = toUserMessage(error)
        } finally {
            // Re-enables the buttons after any outcome, including the case where the sheet was
            // already closed by onClose.
            saving.value = false
        }
    }
}
