package unnamed

import com.eldano.dashboard.HlaAnwendung
import java.util.concurrent.CancellationException
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun setTelefon(zustand: RegistrationViewModel, wert: String) {
    zustand.phone = wert
}

fun getMessenger(zustand: RegistrationViewModel): String {
    return zustand.messenger
}

fun setMessenger(zustand: RegistrationViewModel, wert: String) {
    zustand.messenger = wert
}

fun getPasswort(zustand: RegistrationViewModel): String {
    return zustand.password
}

fun setPasswort(zustand: RegistrationViewModel, wert: String) {
    zustand.password = wert
}

fun getPasswort2(zustand: RegistrationViewModel): String {
    return zustand.passwordRepeat
}

fun setPhase(zustand: RegistrationViewModel, wert: String) {
    zustand.stage = wert
}

fun setPasswort2(zustand: RegistrationViewModel, wert: String) {
    zustand.passwordRepeat = wert
}

fun getError(zustand: RegistrationViewModel): String? {
    return zustand.error
}

fun setError(zustand: RegistrationViewModel, wert: String?) {
    zustand.error = wert
}

fun isLoading(zustand: RegistrationViewModel): Boolean {
    return zustand.loading
}

fun setLoading(zustand: RegistrationViewModel, laden: Boolean) {
    zustand.loading = laden
}

fun getRegistrierenText(zustand: RegistrationViewModel): String {
    return zustand.buttonText
}

fun getAccount(zustand: RegistrationViewModel): RegisteredAccount? {
    return zustand.account
}

/**
 * The sign-in password for the finished view is kept in the view model's info field, not in
 * password, so it is separate from the registration password.
 */
fun getAnmeldePasswort(zustand: RegistrationViewModel): String {
    return zustand.info
}

fun setAnmeldePasswort(zustand: RegistrationViewModel, wert: String) {
    zustand.info = wert
}

/**
 * The invitation line shown after sign-up comes from the notice field and may be null, in which
 * case the finished view leaves it out.
 */
fun getInvitationLine(zustand: RegistrationViewModel): EinladungMailZeile? {
    return zustand.notice
}

/**
 * The raw text typed or handed in as link or code lives in salutation; handleEinladungCode parses
 * it from here.
 */
fun getLinkOrCode(zustand: RegistrationViewModel): String {
    return zustand.salutation
}

fun getBoolState(zustand: MutableState<Boolean>): Boolean {
    return zustand.value
}

private fun setBoolState(zustand: MutableState<Boolean>, wert: Boolean) {
    zustand.value = wert
}

/**
 * timestamp serves only as a flag here: 0 means no outside link has been taken over yet, and
 * EinladungEinloesen sets it to 1 once it has.
 */
fun getEinladungId(zustand: RegistrationViewModel): Long {
    return zustand.timestamp
}

fun setEinladungId(zustand: RegistrationViewModel, wert: Long) {
    zustand.timestamp = wert
}

@Composable
fun EinladungStep(
    zuruecksetzen: RegistrationViewModel,
    phase: RegistrationViewModel,
    laden: RegistrationViewModel
) {
    // The cancel button is left out when the stage is exactly "fertig". It is disabled while
    // loading is set, so the fields cannot be reset under a running check or sign-in.
    if (getPhase(phase) != "fertig") {
        TextButton(
            onClick = { resetEinladung(zuruecksetzen) },
            modifier = Modifier.testTag("einladungAbbrechen"),
            enabled = !isLoading(laden),
        ) {
            Text("Abbrechen")
        }
    }
}

fun resetEinladung(zustand: RegistrationViewModel) {
    // resetFields is called before the link is cleared, so the view-model fields are already empty
    // when the main screen reacts to the missing link.
    zustand.resetFields()
    // Without a link the main screen shows the login form again.
    InvitationLinkStore.link = null
}

fun onLinkChanged(zustand: RegistrationViewModel, wert: String) {
    setLinkOrCode(zustand, wert)
}

fun onPasswortChanged(zustand: RegistrationViewModel, wert: String) {
    setPasswort(zustand, wert)
}

fun onPasswort2Changed(zustand: RegistrationViewModel, wert: String) {
    setPasswort2(zustand, wert)
}

/**
 * Registration runs entirely inside the view model; this screen only triggers it through
 * registrieren.
 */
fun onRegistrieren(zustand: RegistrationViewModel) {
    registrieren(zustand)
}

/**
 * The dialog flag is a plain MutableState, so writing true recomposes the caller and InfoDialog
 * opens.
 */
fun openDialog(dialogOffen: MutableState<Boolean>) {
    setBoolState(dialogOffen, true)
}

@Composable
fun BenutzernameContent(
    farben: MailColors,
    zugang: RegistrationViewModel
) {
    // If there is no account or its name is null, an empty string is appended, so only "Merke dir:
    // " appears, with no bold part.
    val text = buildAnnotatedString {
        append("Merke dir: ")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(getAccount(zugang)?.name ?: "")
        }
    }
    Text(
        text = text,
        modifier = Modifier.testTag("einladungBenutzername"),
        color = farben.text,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * Passes every argument in the same order to handleEinladungCode; the separate view-model
 * parameters are all the same instance at the call site.
 */
fun onEinloesen(
    scope: CoroutineScope,
    laden: RegistrationViewModel,
    fehler: RegistrationViewModel,
    linkEingabe: RegistrationViewModel,
    dienst: AccountSignupService,
    code: RegistrationViewModel,
    phase: RegistrationViewModel,
    email: RegistrationViewModel
) {
    handleEinladungCode(scope, laden, fehler, linkEingabe, dienst, code, phase, email)
}

/**
 * Forwards unchanged to lookupEinladung, which does the sign-in.
 */
fun onWeiter(
    scope: CoroutineScope,
    zugang: RegistrationViewModel,
    laden: RegistrationViewModel,
    fehler: RegistrationViewModel,
    anmelden: suspend (String, String) -> String?,
    onFertig: () -> Unit,
    anmeldePasswort: RegistrationViewModel
) {
    lookupEinladung(scope, zugang, laden, fehler, anmelden, onFertig, anmeldePasswort)
}

fun onVornameChanged(zustand: RegistrationViewModel, wert: String) {
    setVorname(zustand, wert)
}

@Composable
fun HinweisContent(
    farben: MailColors,
    zeile: EinladungMailZeile
) {
    // The address is added only when getAdresse is non-null, after one space and in bold. For text
    // "X" and address "a@b" the result reads "X a@b" with "a@b" bold.
    val text = buildAnnotatedString {
        append(zeile.getText())
        val adresse = zeile.getAdresse()
        if (adresse != null) {
            append(" ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(adresse)
            }
        }
    }
    Text(
        text = text,
        color = farben.textSecondary,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EinladungEinloesenEntry(
    zuruecksetzen: RegistrationViewModel,
    phase: RegistrationViewModel,
    laden: RegistrationViewModel
) {
    // The navigation slot holds the cancel text button rather than an icon, so it shares
    // EinladungStep's rules for visibility and disabling.
    TopAppBar(
        title = { Text("Einladung einlösen") },
        navigationIcon = { EinladungStep(zuruecksetzen, phase, laden) },
    )
}

fun onNachnameChanged(zustand: RegistrationViewModel, wert: String) {
    setNachname(zustand, wert)
}

fun onEmailChanged(zustand: RegistrationViewModel, wert: String) {
    setEmail(zustand, wert)
}

fun onTelefonChanged(zustand: RegistrationViewModel, wert: String) {
    setTelefon(zustand, wert)
}

fun onMessengerChanged(zustand: RegistrationViewModel, wert: String) {
    setMessenger(zustand, wert)
}

fun closeDialog(dialogOffen: MutableState<Boolean>) {
    setBoolState(dialogOffen, false)
}

fun setLinkOrCode(zustand: RegistrationViewModel, wert: String) {
    zustand.salutation = wert
}

/**
 * The verified invitation code is stored in the view model's username field; handleEinladungCode
 * writes it only after checkInvitation succeeds.
 */
fun setEinladungCode(zustand: RegistrationViewModel, wert: String) {
    zustand.username = wert
}

fun getVorname(zustand: RegistrationViewModel): String {
    return zustand.firstName
}

fun setVorname(zustand: RegistrationViewModel, wert: String) {
    zustand.firstName = wert
}

fun getNachname(zustand: RegistrationViewModel): String {
    return zustand.lastName
}

fun handleEinladungCode(
    scope: CoroutineScope,
    laden: RegistrationViewModel,
    fehler: RegistrationViewModel,
    linkEingabe: RegistrationViewModel,
    dienst: AccountSignupService,
    code: RegistrationViewModel,
    phase: RegistrationViewModel,
    email: RegistrationViewModel
) {
    // Returns at once while a request is running, so repeated taps start no second check.
    if (isLoading(laden)) {
        return
    }
    // The old message is cleared first, so a stale error does not stay next to a new result.
    setError(fehler, null)
    // A null result from parse means the input matched no link or code form. Then no network call
    // is made and loading is never set.
    val einladungsCode = InvitationLinkParser.parse(getLinkOrCode(linkEingabe))
    if (einladungsCode == null) {
        setError(fehler, "Das sieht nicht nach einem Einladungslink oder -code aus. Bitte prüfe die Eingabe.")
        return
    }
    // Loading is set before the coroutine starts, so a second call that arrives before the launch
    // runs already stops at the guard above.
    setLoading(laden, true)
    scope.launch {
        try {
            // If checkInvitation throws, none of the three writes below take place. The stage
            // stays "eingabe" and only the error is set.
            val geprueft = dienst.checkInvitation(einladungsCode)
            // The code is stored before the stage switches, so the form never appears without an
            // invitation code in the view model.
            setEinladungCode(code, einladungsCode)
            setPhase(phase, "formular")
            // The e-mail is pre-filled from the current input and the address the server returned.
            // `SignupInput.prefillEmail` decides which of the two wins.
            setEmail(email, SignupInput.prefillEmail(readEmail(email), geprueft.email))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it ends the coroutine instead of showing up as an
            // error message; finally still clears loading.
            throw e
        } catch (e: Exception) {
            setError(fehler, fehlerText(e))
        } finally {
            // Runs after success, failure and cancellation alike, so the buttons never stay stuck
            // in the loading state.
            setLoading(laden, false)
        }
    }
}

fun getPhase(zustand: RegistrationViewModel): String {
    return zustand.stage
}

fun lookupEinladung(
    scope: CoroutineScope,
    zugang: RegistrationViewModel,
    laden: RegistrationViewModel,
    fehler: RegistrationViewModel,
    anmelden: suspend (String, String) -> String?,
    onFertig: () -> Unit,
    anmeldePasswort: RegistrationViewModel
) {
    // With no account, no account name or a running request, the function does nothing and leaves
    // the error text unchanged.
    val konto = getAccount(zugang)
    if (konto != null) {
        val benutzername = konto.name
        if (benutzername != null && !isLoading(laden)) {
            setLoading(laden, true)
            // The error is cleared only once a sign-in really starts, so a press that is ignored
            // keeps the earlier message.
            setError(fehler, null)
            scope.launch {
                try {
                    // A null result means the sign-in succeeded; otherwise it is the message to show.
                    val meldung = anmelden(benutzername, getAnmeldePasswort(anmeldePasswort))
                    if (meldung == null) {
                        // The sign-in password is wiped only on success, before onFertig, so it
                        // does not remain in the view model. After a failure it stays for another
                        // try.
                        setAnmeldePasswort(anmeldePasswort, "")
                        onFertig()
                    } else {
                        setError(fehler, meldung)
                    }
                } finally {
                    // No catch block is present, so an exception from anmelden leaves the
                    // coroutine, but the flag is reset here first.
                    setLoading(laden, false)
                }
            }
        }
    }
}

fun readEmail(zustand: RegistrationViewModel): String {
    return zustand.email
}

fun setEmail(zustand: RegistrationViewModel, wert: String) {
    zustand.email = wert
}

fun setNachname(zustand: RegistrationViewModel, wert: String) {
    zustand.lastName = wert
}

fun getTelefon(zustand: RegistrationViewModel): String {
    return zustand.phone
}

fun registrieren(zustand: RegistrationViewModel) {
    // The function reference fehlerText is passed so the view model can turn failures into
    // messages with the same function handleEinladungCode uses.
    zustand.submitRegistration(::fehlerText)
}

@Composable
fun EinladungEinloesen(
    einladung: String?,
    onFertig: () -> Unit,
    anmelden: suspend (String, String) -> String?,
    zustand: RegistrationViewModel
) {
    val farben = LocalMailColors.current
    val context = LocalContext.current
    val scope = zustand.scope
    // The service is created only when the view model has none yet, and is then stored there.
    // Later recompositions reuse the same instance instead of building a new one from the API
    // client.
    var gespeicherterDienst = zustand.service
    if (gespeicherterDienst == null) {
        // The application context must be a HlaAnwendung; otherwise the cast throws a
        // ClassCastException during composition.
        val anwendung = context.applicationContext as HlaAnwendung
        val client = anwendung.apiClient.api
        gespeicherterDienst = AccountSignupService(client)
        zustand.service = gespeicherterDienst
    }
    val dienst: AccountSignupService = gespeicherterDienst
    // The dialog flag is held by remember, not in the view model, so it starts out false again
    // whenever this composable re-enters composition.
    val dialogOffen = remember { mutableStateOf(false) }
    // A link handed in from outside is taken over only once and checked right away.
    LaunchedEffect(einladung) {
        // The flag is set to 1 before the check starts, so the effect does nothing when it runs
        // again. For example, if einladung changes from link A to link B after A was taken over,
        // timestamp is already 1 and B is ignored.
        if (getEinladungId(zustand) == 0L && einladung != null) {
            setEinladungId(zustand, 1L)
            setLinkOrCode(zustand, einladung)
            // Every view-model parameter gets the same zustand, so loading, error, code, stage and
            // e-mail are all written into one object.
            handleEinladungCode(scope, zustand, zustand, zustand, dienst, zustand, zustand, zustand)
        }
    }
    // The online flag is passed down and disables the check, register and Weiter buttons while it
    // is false.
    val online = netzOnline()
    Scaffold(
        topBar = { EinladungEinloesenEntry(zustand, zustand, zustand) },
        containerColor = farben.background,
    ) { padding ->
        EinladungScreenContent(
            farben, online, zustand, zustand, zustand, zustand, zustand, scope, dienst, zustand, zustand,
            zustand, zustand, zustand, zustand, zustand, zustand, zustand, dialogOffen, zustand, zustand,
            anmelden, onFertig, zustand, padding
        )
    }
    // The dialog sits outside the Scaffold and is driven only by dialogOffen; dismissing it sets
    // the flag back to false.
    InfoDialog(getBoolState(dialogOffen), { closeDialog(dialogOffen) })
}

@Composable
fun EinladungScreenContent(
    farben: MailColors,
    online: Boolean,
    registrierung: RegistrationViewModel,
    phase: RegistrationViewModel,
    linkEingabe: RegistrationViewModel,
    fehler: RegistrationViewModel,
    laden: RegistrationViewModel,
    scope: CoroutineScope,
    dienst: AccountSignupService,
    code: RegistrationViewModel,
    email: RegistrationViewModel,
    vorname: RegistrationViewModel,
    nachname: RegistrationViewModel,
    telefon: RegistrationViewModel,
    messenger: RegistrationViewModel,
    passwort: RegistrationViewModel,
    passwort2: RegistrationViewModel,
    knopfText: RegistrationViewModel,
    dialogOffen: MutableState<Boolean>,
    zugang: RegistrationViewModel,
    zugangsInfo: RegistrationViewModel,
    anmelden: suspend (String, String) -> String?,
    onFertig: () -> Unit,
    anmeldePasswort: RegistrationViewModel,
    padding: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
            .testTag("einladung"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 480.dp)
                .fillMaxWidth()
                .background(farben.surface)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Only "eingabe" and "formular" are matched exactly, and every other stage value,
            // including an unexpected one, shows the finished view.
            val aktuellePhase = getPhase(phase)
            if (aktuellePhase == "eingabe") {
                Text(
                    text = "Füge den Einladungslink oder den Code aus deiner Einladung ein.",
                    color = farben.textSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                AppTextField(
                    "Link oder Code", getLinkOrCode(linkEingabe), { onLinkChanged(linkEingabe, it) }, 512,
                    "einladungEingabe", "https://…/#einladung=…", keyboardType = KeyboardType.Uri
                )
                val meldung = getError(fehler)
                if (meldung != null) {
                    StatusMessage(meldung)
                }
                // The button is enabled only when the input is not blank and the device is online.
                // While loading, its label switches to the checking text and the loading state is
                // passed in.
                PrimaryButton(
                    if (isLoading(laden)) "Wird geprüft …" else "Einladung prüfen",
                    isLoading(laden),
                    !getLinkOrCode(linkEingabe).isBlank() && online,
                    "einladungPruefen",
                    { onEinloesen(scope, laden, fehler, linkEingabe, dienst, code, phase, email) }
                )
            } else if (aktuellePhase == "formular") {
                AppTextField("Vorname", getVorname(vorname), { onVornameChanged(vorname, it) }, 60, "einladungVorname")
                AppTextField("Nachname", getNachname(nachname), { onNachnameChanged(nachname, it) }, 60, "einladungNachname")
                // When usernamePreview returns an empty string, the hint explains the general
                // naming rule. Otherwise the predicted name appears in bold with a note that a
                // number may be added.
                val vorschau = SignupInput.usernamePreview(getVorname(vorname), getNachname(nachname))
                val hinweis = if (vorschau.length == 0) {
                    buildAnnotatedString {
                        append("Dein Benutzername wird automatisch vergeben: Vorname + Punkt + erster Buchstabe des Nachnamens (z. B. max.m).")
                    }
                } else {
                    buildAnnotatedString {
                        append("Dein Benutzername wird automatisch vergeben, voraussichtlich ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(vorschau)
                        }
                        append(" (ist er schon belegt, kommt eine Zahl dazu).")
                    }
                }
                Text(
                    text = hinweis,
                    color = farben.textMuted,
                    style = MaterialTheme.typography.bodySmall,
                )
                AppTextField(
                    "E-Mail", readEmail(email), { onEmailChanged(email, it) }, 120, "einladungEmail",
                    keyboardType = KeyboardType.Email
                )
                AppTextField(
                    "Telefon", getTelefon(telefon), { onTelefonChanged(telefon, it) }, 30, "einladungTelefon",
                    keyboardType = KeyboardType.Phone
                )
                AppTextField(
                    "Discord oder Telegram", getMessenger(messenger), { onMessengerChanged(messenger, it) }, 120,
                    "einladungMessenger", "@name"
                )
                // Both password fields are disabled while loading is set, so their values cannot
                // change during a running request.
                PasswordField(
                    "Passwort", getPasswort(passwort), { onPasswortChanged(passwort, it) }, "einladungPasswort",
                    !isLoading(laden)
                )
                Text(
                    text = "Mindestens 10 Zeichen, nicht nur Ziffern.",
                    color = farben.textMuted,
                    style = MaterialTheme.typography.bodySmall,
                )
                PasswordField(
                    "Passwort wiederholen", getPasswort2(passwort2), { onPasswort2Changed(passwort2, it) },
                    "einladungPasswort2", !isLoading(laden)
                )
                val meldung = getError(fehler)
                if (meldung != null) {
                    StatusMessage(meldung)
                }
                // The label comes from the view model's buttonText, and the button is gated only
                // by the online flag, not by the form contents.
                PrimaryButton(
                    getRegistrierenText(knopfText),
                    isLoading(laden),
                    online,
                    "einladungRegistrieren",
                    { onRegistrieren(registrierung) }
                )
                // This opens the same InfoDialog that EinladungEinloesen renders outside the
                // Scaffold.
                TextButton(
                    onClick = { openDialog(dialogOffen) },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text("Mehr erfahren")
                }
            } else {
                // Reached for any stage that is neither "eingabe" nor "formular". The account name
                // is wrapped in a SelectionContainer so it can be copied.
                StatusMessage("Dein Zugang ist angelegt.", "gut")
                Text(
                    text = "Dein Benutzername für jede weitere Anmeldung:",
                    color = farben.textSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                SelectionContainer {
                    BenutzernameContent(farben, zugang)
                }
                // The invitation line is shown only when the view model holds one; its address, if
                // any, is also selectable.
                val zeile = getInvitationLine(zugangsInfo)
                if (zeile != null) {
                    SelectionContainer {
                        HinweisContent(farben, zeile)
                    }
                }
                // A blank hint is treated like a missing one, so a hint made only of spaces shows
                // no extra text line.
                var hinweisName = getAccount(zugang)?.hint
                if (hinweisName != null && hinweisName.isBlank()) {
                    hinweisName = null
                }
                if (hinweisName != null) {
                    Text(
                        text = hinweisName,
                        modifier = Modifier.testTag("einladungHinweisName"),
                        color = farben.accent,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                Text(
                    text = "Schreib ihn dir am besten gleich auf. Als Nächstes führt dich der Assistent durch die restlichen Schritte.",
                    color = farben.textMuted,
                    style = MaterialTheme.typography.bodySmall,
                )
                // Errors from the sign-in in lookupEinladung appear here, above the Weiter button.
                val meldung = getError(fehler)
                if (meldung != null) {
                    StatusMessage(meldung)
                }
                // Weiter is enabled whenever the device is online. lookupEinladung silently
                // ignores the press if no account name is known or a request is still running.
                PrimaryButton(
                    "Weiter",
                    isLoading(laden),
                    online,
                    "einladungWeiter",
                    { onWeiter(scope, zugang, laden, fehler, anmelden, onFertig, anmeldePasswort) }
                )
            }
        }
    }
}
