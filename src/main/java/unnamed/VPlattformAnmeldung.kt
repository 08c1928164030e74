/*
 * Renders an editable card for a platform's automatic-login settings and saves the edits through a
 * credential repository. Each input lives in its own saveable state, and on every recomposition
 * these are combined into the candidate config `entered`. `entered` is compared with the stored
 * `settings` to decide whether the validation hint and the Save button take effect. Saving runs in
 * a coroutine tied to the composition: it writes the config, then awaits `onChanged`, and reports
 * the outcome through `message` while `isSaving` disables the switches.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Bereich zur automatischen Anmeldung auf einer Plattform. Ändern und Speichern
 * darf nur der Master; ohne Anmelde-Einstellungen wird nichts angezeigt.
 */
@Composable
fun VPlattformAnmeldungAbschnitt(
    viewModel: ChatViewModel,
    option: PlatformOption,
    onChanged: suspend () -> Unit
) {
    // With no `loginConfig` the composable returns before reading any state, so nothing at all is
    // drawn for this option.
    val settings = option.loginConfig ?: return
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    // The user counts as master if either the `isMaster` flag is set or the role string equals
    // "master". A null `currentUser` gives false.
    val isMaster = viewModel.currentUser?.isMaster == true || viewModel.currentUser?.role == "master"
    // Eingaben sind gesperrt, solange das ViewModel schreibgeschützt ist oder kein Master angemeldet ist.
    val locked = viewModel.isReadOnly || !isMaster

    // These states are keyed on both `option.id` and `settings`. When a save makes the caller pass
    // new `settings`, or the option changes, every field is re-initialised from the stored values
    // and pending edits are dropped.
    val autologin = rememberSaveable(option.id, settings) { mutableStateOf(settings.enabled) }
    val hosts = rememberSaveable(option.id, settings) { mutableStateOf(settings.hosts.joinToString("\n")) }
    val absenden = rememberSaveable(option.id, settings) { mutableStateOf(settings.autoSubmit) }
    // `expanded` is keyed only on `option.id`, so the advanced section stays open across a
    // settings reload after saving.
    val expanded = rememberSaveable(option.id) { mutableStateOf(false) }
    val userField = rememberSaveable(option.id, settings) { mutableStateOf(settings.fields.userField) }
    val passwordField = rememberSaveable(option.id, settings) { mutableStateOf(settings.fields.passwordField) }
    val submitButton = rememberSaveable(option.id, settings) { mutableStateOf(settings.fields.submitButton) }
    val requiredElement = rememberSaveable(option.id, settings) { mutableStateOf(settings.fields.loggedInMarker) }

    // Plain `remember` here: the saving flag and the status message are not restored after a
    // configuration change, unlike the field contents.
    val isSaving = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<Pair<String, Boolean>?>(null) }

    // Rebuilt on every recomposition from the current inputs. Selectors are trimmed and the host
    // text goes through `normalizeState`, so `entered` is the normalised form that gets compared,
    // validated and saved.
    val entered = LoginConfig(
        autologin.value,
        AutoLoginHosts.normalizeState(hosts.value),
        LoginConfig.Fields(
            userField.value.trim(),
            passwordField.value.trim(),
            submitButton.value.trim(),
            requiredElement.value.trim()
        ),
        absenden.value
    )

    SettingsCard(
        "Automatische Anmeldung",
        "Die App tr\u00e4gt Benutzername und Passwort nur auf diesen Adressen ein (nur https, keine Unterdomains automatisch). Captcha und Zwei-Faktor-Pr\u00fcfungen werden nie umgangen \u2013 dann meldet sich die Person selbst an."
    ) {
        if (!isMaster) {
            Text(
                "Nur der Master kann die automatische Anmeldung \u00e4ndern.",
                modifier = Modifier.testTag("vpAnmeldungNurMaster"),
                color = colors.secondaryText,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // The whole row is the toggle target, and the Switch below passes `onCheckedChange =
        // null`. This makes the Switch display-only, so a tap is handled once by the row rather
        // than by two click handlers.
        Row(
            modifier = Modifier
                .toggleable(
                    value = autologin.value,
                    enabled = !isSaving.value && !locked,
                    role = Role.Switch,
                    onValueChange = { autologin.value = it }
                )
                .testTag("vpAutologin"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Automatisch anmelden", modifier = Modifier.weight(1f), color = colors.primaryText)
            Switch(checked = autologin.value, onCheckedChange = null, enabled = !isSaving.value && !locked)
        }

        // Input is cut to the first 1200 characters on each change. The field is disabled only by
        // `locked`.
        OutlinedTextField(
            value = hosts.value,
            onValueChange = { hosts.value = it.take(1200) },
            modifier = Modifier.fillMaxWidth().testTag("vpHosts"),
            enabled = !locked,
            textStyle = MaterialTheme.typography.bodyMedium.copy(fontFamily = FontFamily.Monospace),
            label = { Text("Erlaubte Seitenlinks (einer pro Zeile)") },
            keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Uri),
            minLines = 2
        )

        val linkHost = AutoLoginHosts.hostFromLink(option.loginLink)
        // The shortcut is offered only when the login link yields a host that the normalised list
        // does not already contain. For example, with hosts [a] and link host b, a click replaces
        // the raw text with "a\nb".
        if (linkHost != null && isMaster && !entered.hosts.contains(linkHost)) {
            TextButton(
                onClick = { hosts.value = (entered.hosts + linkHost).joinToString("\n") },
                modifier = Modifier.testTag("vpHostAusLink"),
                enabled = !locked
            ) {
                Text("Aus Anmelde-Link \u00fcbernehmen ($linkHost)")
            }
        }

        Row(
            modifier = Modifier
                .toggleable(
                    value = absenden.value,
                    enabled = !isSaving.value && !locked,
                    role = Role.Switch,
                    onValueChange = { absenden.value = it }
                )
                .testTag("vpAbsenden"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                Text("Formular automatisch absenden", color = colors.primaryText)
                Text(
                    "Aus: Die App tr\u00e4gt nur ein, die Person tippt selbst auf \u201eAnmelden\u201c.",
                    color = colors.secondaryText,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Switch(checked = absenden.value, onCheckedChange = null, enabled = !isSaving.value && !locked)
        }

        TextButton(onClick = { expanded.value = !expanded.value }, modifier = Modifier.testTag("vpErweitert")) {
            Text(if (expanded.value) "Erweitert ausblenden" else "Erweitert \u2026")
        }
        if (expanded.value) {
            Text(
                "Nur n\u00f6tig, wenn die automatische Erkennung das Formular nicht findet (CSS-Selektoren, je h\u00f6chstens 200 Zeichen).",
                color = colors.secondaryText,
                style = MaterialTheme.typography.bodySmall
            )
            // Each Triple pairs a label with its current value and a setter lambda, so one
            // text-field template serves all four selectors. The label is also embedded in the
            // test tag.
            for ((label, value, onValueChange) in listOf(
                Triple("Feld Benutzername", userField.value, { text: String -> userField.value = text }),
                Triple("Feld Passwort", passwordField.value, { text: String -> passwordField.value = text }),
                Triple("Knopf Absenden", submitButton.value, { text: String -> submitButton.value = text }),
                Triple("Angemeldet erkennen an", requiredElement.value, { text: String -> requiredElement.value = text })
            )) {
                OutlinedTextField(
                    value = value,
                    onValueChange = { onValueChange(it.take(200)) },
                    modifier = Modifier.fillMaxWidth().testTag("vpSel_$label"),
                    enabled = !locked,
                    textStyle = MaterialTheme.typography.bodyMedium.copy(fontFamily = FontFamily.Monospace),
                    label = { Text(label) },
                    keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Ascii),
                    singleLine = true
                )
            }
        }

        // Hinweis nur bei ungespeicherten Änderungen; solange er da ist, bleibt Speichern gesperrt.
        val hint = AutoLoginHosts.validationHint(entered)
        // The hint appears only while `entered` differs from `settings` by `equals`, so an
        // unchanged stored config never shows a warning.
        if (hint != null && entered != settings) {
            Text(
                hint,
                modifier = Modifier.testTag("vpAnmeldungHinweis"),
                color = colors.warning,
                style = MaterialTheme.typography.bodySmall
            )
        }

        if (isMaster) {
            // Save is enabled only when there is a change, no validation hint, no save in progress
            // and no lock.
            PrimaryButton(
                text = "Speichern",
                enabled = entered != settings && hint == null && !isSaving.value && !locked,
                testTag = "vpAnmeldungSpeichern",
                onClick = {
                    isSaving.value = true
                    message.value = null
                    scope.launch {
                        // A new repository is created for each save. `onChanged` runs only after
                        // `putAnmeldung` returns, and the success message only after both. If
                        // `onChanged` throws, an error is shown even though the write already
                        // happened.
                        try {
                            val repository = createCredentialRepository(viewModel)
                            repository.putAnmeldung(option.id, entered)
                            onChanged()
                            message.value = "Gespeichert." to true
                        } catch (e: CancellationException) {
                            // Cancellation, for example when the composition's scope ends, is
                            // rethrown so it is not reported as an error. The `finally` block
                            // still clears `isSaving`.
                            throw e
                        } catch (e: Exception) {
                            message.value = errorMessage(e) to false
                        } finally {
                            isSaving.value = false
                        }
                    }
                }
            )
        }

        // The Boolean in the pair marks success (true) or failure (false) for `StatusMessage`. A
        // null message shows nothing.
        message.value?.let { (text, ok) -> StatusMessage(text, ok, "vpAnmeldungMeldung") }
    }
}
