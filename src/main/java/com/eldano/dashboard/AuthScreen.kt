package com.eldano.dashboard

import android.app.ActivityManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import unnamed.ChatViewModel
import unnamed.EinladungEinloesen
import unnamed.InvitationLinkParser
import unnamed.InvitationLinkStore
import unnamed.PflichtwechselBildschirm
import unnamed.TextReceiver
import unnamed.ToreBildschirm
import unnamed.uncheckedCast

/**
 * Der Hauptbildschirm: ein Ladekreis, solange die gespeicherte Sitzung geprüft wird, abgemeldet
 * das Anmeldeformular, angemeldet der angemeldete Bereich.
 */
@Composable
fun showMainScreen(viewModel: LoginViewModel = viewModel(), chatViewModel: ChatViewModel = viewModel()) {
    val app = LocalContext.current.applicationContext as HlaAnwendung
    // The server's update notice (HTTP 426) stays above every screen until a later success clears it.
    val notice by app.apiClient.api.session.collectAsState()
    Column(Modifier.fillMaxSize()) {
        notice?.let {
            Text(it.message, color = MaterialTheme.colorScheme.onErrorContainer,
                modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.errorContainer).padding(12.dp)
                    .testTag("appAktualisierung"))
        }
        Box(Modifier.weight(1f)) { MainContent(viewModel, chatViewModel, app) }
    }
}

@Composable
private fun MainContent(viewModel: LoginViewModel, chatViewModel: ChatViewModel, app: HlaAnwendung) {
    when (val state = viewModel.state) {
        is LoginState.Checking -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.testTag("pruefen"))
        }
        is LoginState.LoggedOut -> {
            // What the signed-in screens and alarms held goes with the account; once more when the
            // logout has finished, so that a late answer of the old session doesn't stay behind.
            LaunchedEffect(state.isRunning) { chatViewModel.abgemeldet() }
            // An unfinished logout of an earlier run is completed before anyone can log in again.
            if (state.isRunning && app.networkMonitor.hasToken()) {
                LaunchedEffect(Unit) {
                    app.networkMonitor.tryExecute(
                        viewModel.retryControllerValue,
                        cancel = { app.apiClient.logoutLocally() },
                        execution = { app.apiClient.logout() },
                    )
                }
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    uncheckedCast<@Composable () -> Unit>(AppDialogComposables.pendingRetryColumn)()
                }
            } else {
                showLoginScreen(state, uncheckedCast(LoginFunctionRef(viewModel)))
            }
        }
        is LoginState.Inside -> InsideScreen(viewModel, chatViewModel, state)
    }
}

@Composable
private fun InsideScreen(viewModel: LoginViewModel, chatViewModel: ChatViewModel, state: LoginState.Inside) {
    val app = LocalContext.current.applicationContext as HlaAnwendung
    var askLogout by remember { mutableStateOf(false) }
    val session = state.state
    val logout = { askLogout = true }
    // The gate screens end the session through the chat view model.
    LaunchedEffect(chatViewModel) { chatViewModel.sessionEnded.collect { SessionExpiredFunctionRef(viewModel).invoke() } }
    // A required password change comes first, then the open gates, then the signed-in shell.
    if (session.requiresPasswordChange) {
        Box(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp), contentAlignment = Alignment.TopCenter) {
            PflichtwechselBildschirm(viewModel, session.hasAttachmentAccess, logout)
        }
    } else if (chatViewModel.getConversation().hasAnyGate()) {
        ToreBildschirm(chatViewModel, session.profile()?.displayName().orEmpty(), logout)
    } else Hauptbereich(chatViewModel, logout)
    // A link opened while signed in is not redeemed: the dialog "Einladungslink" shows the parser's
    // notice for a signed-in user, and "OK" drops the link.
    InvitationLinkStore.link?.let { link ->
        val notice = InvitationLinkParser.INSTANCE.resolveInvitation(link, true) as InvitationLinkParser.InvitationResult.Notice
        AlertDialog(
            onDismissRequest = { InvitationLinkStore.link = null },
            title = uncheckedCast(AppDialogComposables.invitationLinkLabel),
            text = { Text(notice.text, Modifier.testTag("einladungAngemeldet")) },
            confirmButton = uncheckedCast(AppDialogComposables.logoutConfirmButton),
        )
    }
    if (askLogout) {
        AlertDialog(
            onDismissRequest = { askLogout = false },
            title = uncheckedCast(AppDialogComposables.logoutQuestion),
            confirmButton = {
                TextButton(onClick = {
                    askLogout = false
                    app.networkMonitor.tryRequest(
                        session.profile()?.username,
                        viewModel.loginControllerValue,
                        activation = { },
                        execution = { app.apiClient.logout() },
                        cancel = { app.apiClient.logoutLocally() },
                    )
                }, modifier = Modifier.testTag("abmeldenBestaetigen")) {
                    uncheckedCast<@Composable androidx.compose.foundation.layout.RowScope.() -> Unit>(AppDialogComposables.logoutButton)(this)
                }
            },
            dismissButton = {
                TextButton(onClick = { askLogout = false }) {
                    uncheckedCast<@Composable androidx.compose.foundation.layout.RowScope.() -> Unit>(AppDialogComposables.cancelDialogButton)(this)
                }
            },
        )
    }
}

/**
 * Das Anmeldeformular: Benutzername und Passwort, der Code des zweiten Faktors, die Frage nach
 * einem Startpasswort, der Einladungslink und das Löschen aller App-Daten.
 */
@Composable
fun showLoginScreen(
    state: LoginState.LoggedOut,
    onLogin: (String, String, Boolean) -> Unit,
    viewModel: LoginViewModel? = null,
) {
    val vm = viewModel ?: viewModel<LoginViewModel>()
    val context = LocalContext.current
    var username by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    var stay by rememberSaveable { mutableStateOf(true) }
    var code by rememberSaveable { mutableStateOf("") }
    var invitation by rememberSaveable { mutableStateOf("") }
    var askDelete by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit, pendingTextEffect(TextReceiver { invitation = it }))

    InvitationLinkStore.link?.let { link ->
        // The link this screen took; one that came in meanwhile stays and is handled once the screen is left.
        val genommen = remember { link }
        EinladungEinloesen(
            einladung = link,
            // The attempt starts over, so a further link is taken and checked anew.
            onFertig = { vm.invitationAttemptState.resetAll(); if (InvitationLinkStore.link == genommen) InvitationLinkStore.link = null },
            anmelden = uncheckedCast(InvitationLoginFunctionRef(vm)),
            zustand = vm.invitationAttemptState,
        )
        return
    }

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        Column(
            Modifier.widthIn(max = 440.dp).fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp)
                .testTag("anmeldeformular"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(context.getString(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
            state.hinweis?.let { Text(it, modifier = Modifier.testTag("hinweis")) }
            if (state.zweiterFaktor) {
                OutlinedTextField(
                    value = code, onValueChange = { code = it }, singleLine = true,
                    label = uncheckedCast(AppDialogComposables.codeLabel),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    modifier = Modifier.fillMaxWidth().testTag("code"),
                )
                state.fehler?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("fehler")) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = { SecondFactorSendFunctionRef(vm).invoke(code) }, enabled = !state.isRunning,
                        modifier = Modifier.testTag("codeSenden")) { Text("Bestätigen") }
                    TextButton(onClick = { SecondFactorCancelFunctionRef(vm).invoke() }) {
                        uncheckedCast<@Composable androidx.compose.foundation.layout.RowScope.() -> Unit>(AppDialogComposables.cancelButton)(this)
                    }
                }
            } else {
                OutlinedTextField(
                    value = username, onValueChange = { username = it }, singleLine = true,
                    label = uncheckedCast(AppDialogComposables.usernameLabel),
                    modifier = Modifier.fillMaxWidth().testTag("benutzername"),
                )
                OutlinedTextField(
                    value = password, onValueChange = { password = it }, singleLine = true,
                    label = uncheckedCast(AppDialogComposables.passwordLabel),
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    modifier = Modifier.fillMaxWidth().testTag("passwort"),
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = stay, onCheckedChange = { stay = it })
                    Text("Angemeldet bleiben")
                }
                state.fehler?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("fehler")) }
                Button(onClick = { onLogin(username, password, stay) }, enabled = !state.isRunning,
                    modifier = Modifier.fillMaxWidth().testTag("anmelden")) {
                    if (state.isRunning) CircularProgressIndicator(Modifier.padding(end = 8.dp)) else Text("Anmelden")
                }
                OutlinedTextField(
                    value = invitation, onValueChange = { invitation = it }, singleLine = true,
                    label = uncheckedCast(AppDialogComposables.invitationLinkLabel),
                    modifier = Modifier.fillMaxWidth().testTag("einladungslink"),
                )
                TextButton(onClick = { InvitationLinkStore.link = invitation.trim() }, enabled = invitation.isNotBlank()) {
                    uncheckedCast<@Composable androidx.compose.foundation.layout.RowScope.() -> Unit>(AppDialogComposables.redeemInvitationButton)(this)
                }
            }
            TextButton(onClick = { askDelete = true }, modifier = Modifier.testTag("appDatenLoeschen")) {
                uncheckedCast<@Composable androidx.compose.foundation.layout.RowScope.() -> Unit>(AppDialogComposables.deleteAppDataButton)(this)
            }
        }
    }

    if (state.klartextFrage) {
        AlertDialog(
            onDismissRequest = { PlainTextFunctionRef(vm).invoke(false) },
            title = uncheckedCast(AppDialogComposables.startPasswordLabel),
            text = uncheckedCast(AppDialogComposables.loginFailedMessage),
            confirmButton = {
                TextButton(onClick = { PlainTextFunctionRef(vm).invoke(true) }, modifier = Modifier.testTag("startpasswortJa")) {
                    uncheckedCast<@Composable androidx.compose.foundation.layout.RowScope.() -> Unit>(AppDialogComposables.confirmStartPasswordButton)(this)
                }
            },
            dismissButton = {
                TextButton(onClick = { PlainTextFunctionRef(vm).invoke(false) }) {
                    uncheckedCast<@Composable androidx.compose.foundation.layout.RowScope.() -> Unit>(AppDialogComposables.cancelPasswordButton)(this)
                }
            },
        )
    }
    if (askDelete) {
        AlertDialog(
            onDismissRequest = { askDelete = false },
            title = uncheckedCast(AppDialogComposables.deleteAllConfirmation),
            text = uncheckedCast(AppDialogComposables.deleteWarningText),
            confirmButton = {
                TextButton(onClick = {
                    askDelete = false
                    scope.launch { clearAppData(context) }
                }, modifier = Modifier.testTag("endgueltigLoeschen")) {
                    uncheckedCast<@Composable androidx.compose.foundation.layout.RowScope.() -> Unit>(AppDialogComposables.permanentDeleteButton)(this)
                }
            },
            dismissButton = {
                TextButton(onClick = { askDelete = false }) {
                    uncheckedCast<@Composable androidx.compose.foundation.layout.RowScope.() -> Unit>(AppDialogComposables.cancelDeleteButton)(this)
                }
            },
        )
    }
}

/** Löscht alle Daten der App; Android beendet sie dabei. */
private fun clearAppData(context: Context) {
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
}
