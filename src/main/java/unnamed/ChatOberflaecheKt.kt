/*
 * Builds the Compose UI for unlocking with a password, for a mandatory password change, and for
 * the onboarding steps shown by ToreBildschirm. Text typed into each form lives in MutableState
 * holders that the screen composable remembers, and it is read and written only through the small
 * private getter and setter functions, so each edit recomposes the fields and buttons that read
 * it. Submit buttons stay disabled until the required fields hold text. On ToreBildschirm the
 * header label and the body pick their step from the same ordered flags, and a remembered Boolean
 * decides whether the Weiter button appears.
 */
package unnamed

import androidx.compose.foundation.layout.*
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.*
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.eldano.dashboard.HlaAnwendung
import com.eldano.dashboard.LoginViewModel
import java.util.concurrent.CancellationException

private fun getNewPassword(state: MutableState<String>): String = state.value

private fun setNewPassword(state: MutableState<String>, value: String) {
    state.value = value
}

private fun getRepeatPassword(state: MutableState<String>): String = state.value

private fun setRepeatPassword(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Indirection over setSetupResult, used by the LaunchedEffect to store either the fetched result
 * or null.
 */
private fun storeSetupResult(state: MutableState<SetupResult?>, value: SetupResult?) {
    setSetupResult(state, value)
}

private fun getSetupResult(state: MutableState<SetupResult?>): SetupResult? = state.value

private fun setSetupResult(state: MutableState<SetupResult?>, value: SetupResult?) {
    state.value = value
}

/**
 * Reads the state at click time, so the callback gets the text typed last rather than the text
 * from the last composition.
 */
private fun submitEntry(onSubmit: (String) -> Unit, state: MutableState<String>) {
    onSubmit(getUnlockPassword(state))
}

@Composable
private fun ErrorDismissButton(viewModel: ChatViewModel) {
    TextButton(onClick = viewModel::fehlerWeg) { Text("Schließen") }
}

/**
 * Renders nothing while the flag is false. SchulungListe's onAllConfirmedChanged sets the flag
 * through onContinueEnabledChanged. A click calls toreErneutPruefen and does not navigate on its
 * own.
 */
@Composable
private fun ContinueOrRecheckButton(viewModel: ChatViewModel, state: MutableState<Boolean>) {
    if (isContinueEnabled(state)) {
        Button(
            onClick = viewModel::toreErneutPruefen,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("weiterDashboard")
        ) {
            Text("Weiter")
        }
    }
}

/**
 * Reads the flag during composition, so any change to it recomposes ContinueOrRecheckButton.
 */
@Composable
private fun isContinueEnabled(state: MutableState<Boolean>): Boolean = state.value

private fun setContinueEnabled(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

@Composable
private fun UnlockPasswordField(state: MutableState<String>) {
    PasswortFeld(
        "Passwort",
        getUnlockPassword(state),
        { setUnlockPassword(state, it) },
        "entsperrenPasswort",
        true
    )
}

/**
 * ToreScaffold passes the computed step label as title and the caller's title as the smaller
 * subtitle.
 */
@Composable
private fun ToreHeaderText(title: String, subtitle: String) {
    Column {
        Text(title)
        Text(subtitle, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Enabled only when the field holds text, so this button never sends an empty string to onUnlock.
 */
@Composable
private fun UnlockConfirmButton(onUnlock: (String) -> Unit, state: MutableState<String>) {
    TextButton(
        onClick = { submitEntry(onUnlock, state) },
        modifier = Modifier.testTag("entsperrenOk"),
        enabled = getUnlockPassword(state).isNotEmpty()
    ) {
        Text("Entsperren")
    }
}

@Composable
private fun LogoutButton(onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.testTag("abmelden")) { Text("Abmelden") }
}

/**
 * Swaps to the progress text while vm.isLoading is true. canSubmit disables the button at the same
 * time.
 */
@Composable
private fun RowScope.PasswordSetButtonLabel(vm: LoginViewModel) {
    Text(if (vm.isLoading) "Schlüssel werden eingerichtet …" else "Passwort setzen")
}

/**
 * The password is remembered per dialog and starts empty each time the dialog enters composition.
 * Both an outside or back dismissal and Abbrechen call onDismiss, and the dialog never hides
 * itself.
 */
@Composable
fun EntsperrenDialog(onUnlock: (String) -> Unit, onDismiss: () -> Unit) {
    val state = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { UnlockConfirmButton(onUnlock, state) },
        dismissButton = { UnlockDismissButton(onDismiss) },
        text = { UnlockPasswordField(state) },
        title = { Text("Chat entsperren") },
    )
}

@Composable
private fun UnlockDismissButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text("Abbrechen") }
}

/**
 * isError switches both the container colour (errorContainer or surfaceVariant) and the test tag
 * (fehler or hinweis). The action slot defaults to an empty composable.
 */
@Composable
fun Hinweis(text: String, isError: Boolean = false, action: @Composable (() -> Unit) = { }) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
        shape = RoundedCornerShape(10.dp),
        color = if (isError) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.surfaceVariant
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the text the remaining width, which pushes the action to the row's
            // end.
            Text(
                text,
                modifier = Modifier.weight(1f).testTag(if (isError) "fehler" else "hinweis"),
                style = MaterialTheme.typography.bodyMedium
            )
            action()
        }
    }
}

private fun onContinueEnabledChanged(state: MutableState<Boolean>, value: Boolean) {
    setContinueEnabled(state, value)
}

private fun getOldPassword(state: MutableState<String>): String = state.value

private fun setOldPassword(state: MutableState<String>, value: String) {
    state.value = value
}

private fun onNewPasswordChanged(state: MutableState<String>, it: String) =
    setNewPassword(state, it)

/**
 * Passes the three current values in the order old, new, repeat. The values go unchanged, and
 * nothing is compared here.
 */
private fun submitPasswordChange(
    vm: LoginViewModel,
    oldPassword: MutableState<String>,
    newPassword: MutableState<String>,
    repeatPassword: MutableState<String>
) =
    vm.confirmTwoFactor(
        getOldPassword(oldPassword),
        getNewPassword(newPassword),
        getRepeatPassword(repeatPassword)
    )

private fun onOldPasswordChanged(state: MutableState<String>, it: String) = setOldPassword(state, it)

/**
 * The caller owns the value and receives each edit through onValueChange, so the field shows a
 * change only after the caller writes it back. Characters are masked, and input stays on one line.
 */
@Composable
fun PasswortFeld(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    testTag: String,
    enabled: Boolean
) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        label = { PasswordFieldLabel(label) },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        singleLine = true,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth().testTag(testTag)
    )
}

@Composable
private fun PasswordFieldLabel(label: String) {
    Text(label)
}

/**
 * Builds only the TopAppBar, which ToreBildschirm passes to its Scaffold as topBar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ToreScaffold(title: String, subtitle: String, onLogout: () -> Unit) {
    TopAppBar(
        title = { ToreHeaderText(title, subtitle) },
        actions = { LogoutButton(onLogout) }
    )
}

@Composable
private fun ToreStatusContent(
    viewModel: ChatViewModel,
    onboardingState: OnboardingState,
    onboardingApi: OnboardingApi,
    onLogout: () -> Unit,
    title: String,
    state: MutableState<Boolean>,
    padding: PaddingValues
) {
    // imePadding keeps the content above the soft keyboard. padding is the Scaffold's inner
    // padding.
    Column(Modifier.fillMaxSize().padding(padding).imePadding().testTag("tore")) {
        renderStatusBar(viewModel)
        // A non-null viewModel.title is shown as an error Hinweis whose close button calls
        // fehlerWeg.
        viewModel.title?.let { Hinweis(it, true) { ErrorDismissButton(viewModel) } }
        Box(Modifier.weight(1f)) {
            // Branches are checked in order, so the earliest true flag wins. For example,
            // isOnboardingRequired and vertrag both true shows OnboardingBildschirm. When no flag
            // is set, SchulungListe is shown with ContinueOrRecheckButton in its trailing slot.
            when {
                onboardingState.isOnboardingRequired -> OnboardingBildschirm(
                    onboardingApi,
                    viewModel.label,
                    viewModel::toreErneutPruefen,
                    onLogout,
                    viewModel::sitzungAbgelaufen,
                    viewModel.imageShare
                )

                onboardingState.stammdaten -> StammdatenScreen(
                    onboardingApi,
                    title,
                    viewModel::toreErneutPruefen,
                    onLogout,
                    viewModel::sitzungAbgelaufen
                )

                onboardingState.vertrag -> {
                    // An empty vertragArt becomes "vertrag", while "nda" passes through unchanged.
                    val art = onboardingState.vertragArt.ifEmpty { "vertrag" }
                    ContractSigningScreen(
                        onboardingApi,
                        art,
                        viewModel.label,
                        true,
                        viewModel::toreErneutPruefen,
                        viewModel::sitzungAbgelaufen
                    )
                }

                else -> SchulungListe(
                    onboardingApi,
                    showRelease = false,
                    fullscreenVideo = true,
                    onSessionExpired = viewModel::sitzungAbgelaufen,
                    onAllConfirmedChanged = { onContinueEnabledChanged(state, it) }
                ) { ContinueOrRecheckButton(viewModel, state) }
            }
        }
    }
}

/**
 * isForced only chooses the explanatory message. The fields, the enable check and the submission
 * are the same in both cases.
 */
@Composable
fun PflichtwechselBildschirm(vm: LoginViewModel, isForced: Boolean, onLogout: () -> Unit) {
    // remember reads lastPasswordValue only on first composition, so a later change to it does not
    // refill the field. A null value gives an empty field.
    val oldPassword = remember { mutableStateOf(vm.lastPasswordValue ?: "") }
    val newPassword = remember { mutableStateOf("") }
    val repeatPassword = remember { mutableStateOf("") }
    val message = if (isForced) {
        "Für die Verschlüsselung deines Chats braucht dein Zugang ein neues Passwort. Bitte vergib jetzt ein eigenes."
    } else {
        "Das vergebene Passwort ist nur ein Einmalschlüssel. Bitte vergib jetzt ein eigenes – ohne diesen Schritt geht es nicht weiter."
    }
    // Starts as null, so renderUpdateBar receives null until the effect stores a result, and keeps
    // null after a failed fetch.
    val setupResult = remember { mutableStateOf<SetupResult?>(null) }

    val context = LocalContext.current
    // Loaded once; a failed request leaves the result empty, cancellation is passed on.
    LaunchedEffect(Unit) {
        // If the application is not an HlaAnwendung, or if apiClient or api is null, the effect
        // returns without storing anything.
        val api = (context.applicationContext as? HlaAnwendung)?.apiClient?.api ?: return@LaunchedEffect
        storeSetupResult(
            setupResult,
            try { SetupResult.fetch(api) } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
        )
    }

    Column(Modifier.widthIn(max = 440.dp).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        renderUpdateBar(getSetupResult(setupResult))
        Text("Noch ein Schritt: eigenes Passwort vergeben.", style = MaterialTheme.typography.titleMedium)
        Text(message, color = MaterialTheme.colorScheme.onSurfaceVariant)

        // All three fields are disabled while vm.isLoading is true, so the values cannot change
        // during a submission.
        PasswortFeld(
            "Bisheriges Passwort",
            getOldPassword(oldPassword),
            { onOldPasswordChanged(oldPassword, it) },
            "wechselAlt",
            !vm.isLoading
        )
        PasswortFeld(
            "Neues Passwort",
            getNewPassword(newPassword),
            { onNewPasswordChanged(newPassword, it) },
            "wechselNeu",
            !vm.isLoading
        )
        // This is guidance text only, and this function enforces neither the length nor the digit
        // rule.
        Text("Mindestens 10 Zeichen, nicht nur Ziffern.", style = MaterialTheme.typography.bodySmall)
        PasswortFeld(
            "Neues Passwort wiederholen",
            getRepeatPassword(repeatPassword),
            { onRepeatPasswordChanged(repeatPassword, it) },
            "wechselNeu2",
            !vm.isLoading
        )

        vm.errorMessage?.let { error ->
            Text(error, modifier = Modifier.testTag("wechselFehler"), color = MaterialTheme.colorScheme.error)
        }

        // For example, a prefilled old password, a new password "abc" and an empty repeat field
        // give false.
        val canSubmit = !vm.isLoading &&
                getOldPassword(oldPassword).isNotEmpty() &&
                getNewPassword(newPassword).isNotEmpty() &&
                getRepeatPassword(repeatPassword).isNotEmpty()
        Button(
            onClick = { submitPasswordChange(vm, oldPassword, newPassword, repeatPassword) },
            enabled = canSubmit,
            modifier = Modifier.fillMaxWidth().testTag("wechselSetzen")
        ) {
            PasswordSetButtonLabel(vm)
        }
        TextButton(onClick = onLogout, modifier = Modifier.fillMaxWidth()) { Text("Abmelden") }
    }
}

/**
 * Reads the onboarding state from the view model on every recomposition and derives the top bar
 * label from it.
 */
@Composable
fun ToreBildschirm(viewModel: ChatViewModel, title: String, onLogout: () -> Unit) {
    val onboardingState = viewModel.getConversation()
    // Creates the adapter once per composition of this screen, and every step screen shares that
    // instance.
    val onboardingApi = remember { viewModel.createRepositoryAdapter() }
    // Uses the same order as the when in ToreStatusContent. For a contract, "nda" gives NDA,
    // "regeln" gives Projektbedingungen, and any other value, including an empty one, gives
    // Vertrag.
    val label = when {
        onboardingState.isOnboardingRequired -> "Onboarding"
        onboardingState.stammdaten -> "Anschrift und Auszahlung"
        onboardingState.vertrag -> when (onboardingState.vertragArt) {
            "nda" -> "NDA"
            "regeln" -> "Projektbedingungen"
            else -> "Vertrag"
        }

        else -> "Schulung"
    }
    // Starts false, so Weiter stays hidden until SchulungListe reports true. The flag is held
    // here, outside the Scaffold content lambda.
    val state = remember { mutableStateOf(false) }
    Scaffold(topBar = { ToreScaffold(label, title, onLogout) }) { paddingValues ->
        ToreStatusContent(viewModel, onboardingState, onboardingApi, onLogout, title, state, paddingValues)
    }
}

/**
 * Backs the unlock dialog's text for UnlockPasswordField, UnlockConfirmButton and submitEntry.
 */
private fun getUnlockPassword(state: MutableState<String>): String = state.value

private fun setUnlockPassword(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Edit callback for the repeat field in PflichtwechselBildschirm, which stores the text unchanged.
 */
private fun onRepeatPasswordChanged(state: MutableState<String>, value: String) {
    setRepeatPassword(state, value)
}
