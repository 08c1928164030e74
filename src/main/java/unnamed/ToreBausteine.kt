/*
 * Builds form pieces: a tinted message box, a length-capped text field, a main button, a whole-row
 * checkbox and an address block. The address block keeps a shared suggestion list, the field that
 * owns it, one debounced lookup job and a count of focused fields. Typing starts lookups through
 * OnboardingApi. Leaving every address field starts a server check whose result goes to
 * ValidationGate.pruefung. Any edit clears that result. Its hint can offer corrected addresses or
 * a confirmation checkbox bound to ValidationGate.bestaetigt.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun MessageBox(
    text: String,
    kind: String = "info",
    tag: String = "meldung",
) {
    // "fehler", "warn" and "gut" each get their own background; any other string, including the
    // default "info", falls back to surfaceVariant.
    val background = when (kind) {
        "fehler" -> MaterialTheme.colorScheme.errorContainer
        "warn" -> Color(0xFFFFF3CD)
        "gut" -> Color(0xFFD9F2E1)
        else -> MaterialTheme.colorScheme.surfaceVariant
    }
    // The fixed dark text only pairs with the two fixed backgrounds; for "fehler" the Text below
    // overrides it with onErrorContainer.
    val textColor = if (kind == "warn" || kind == "gut") Color(0xFF1F2328) else MaterialTheme.colorScheme.onSurfaceVariant
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(tag),
        shape = RoundedCornerShape(10.dp),
        color = background,
    ) {
        Text(
            text,
            modifier = Modifier.padding(12.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = if (kind == "fehler") MaterialTheme.colorScheme.onErrorContainer else textColor,
        )
    }
}

/**
 * Forwards at most maxLen characters: take cuts longer input, so a 130-character paste into a
 * default field arrives as its first 120. Focus changes are reported as plain booleans, which
 * OBAdresse counts.
 */
@Composable
fun OBFeld(
    label: String,
    value: String,
    onValue: (String) -> Unit,
    maxLen: Int = 120,
    testTag: String,
    placeholder: String = "",
    labelSuffix: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    allCaps: Boolean = false,
    enabled: Boolean = true,
    onFocusChange: (Boolean) -> Unit = {},
) {
    OutlinedTextField(
        value = value,
        onValueChange = { onValue(it.take(maxLen)) },
        modifier = Modifier
            .fillMaxWidth()
            .testTag(testTag)
            .onFocusChanged { onFocusChange(it.isFocused) },
        enabled = enabled,
        label = { Text(if (labelSuffix.isEmpty()) label else "$label $labelSuffix") },
        placeholder = if (placeholder.isEmpty()) null else { { Text(placeholder) } },
        keyboardOptions = KeyboardOptions(
            capitalization = if (allCaps) KeyboardCapitalization.Characters else KeyboardCapitalization.None,
            autoCorrectEnabled = false,
            keyboardType = keyboardType,
        ),
        singleLine = true,
    )
}

@Composable
fun OBHauptknopf(
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    tag: String = "weiter",
    onClick: () -> Unit,
) {
    // Disabled while loading, so repeated taps cannot fire onClick during a running action; the
    // spinner then replaces the label.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .testTag(tag),
        enabled = enabled && !loading,
    ) {
        if (loading) {
            CircularProgressIndicator(Modifier.padding(2.dp), strokeWidth = 2.dp)
        } else {
            Text(text)
        }
    }
}

@Composable
fun OBHaken(
    labelContent: String,
    checked: Boolean,
    onChangeWrite: (Boolean) -> Unit,
    enabled: Boolean = true,
    tag: String,
) {
    // The whole row is the toggle target, so tapping the label flips the value too; onChangeWrite
    // receives the new value.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = onChangeWrite)
            .testTag(tag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onCheckedChange is null so the box only displays the state and a tap is handled once, by
        // the row; the modifier keeps its usual touch size.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier.minimumInteractiveComponentSize(),
            enabled = enabled,
        )
        Text(labelContent, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * onAddressChange takes street, postal code, city and country in that order; each field's edit
 * fills only its own slot and passes null for the rest.
 */
@Composable
fun OBAdresse(
    api: OnboardingApi,
    state: ValidationGate,
    strasse: String,
    plz: String,
    ort: String,
    land: String,
    onAddressChange: (String?, String?, String?, String?) -> Unit,
    streetLabel: String = "Straße und Hausnummer",
    tagPrefix: String = "",
) {
    val scope = rememberCoroutineScope()
    var suggestions by remember { mutableStateOf<List<AddressSuggestion>>(emptyList()) }
    // Names the field ("strasse", "plz" or "ort") whose lookup last returned, which decides under
    // which field the shared list appears; empty until a first lookup finishes.
    var activeField by remember { mutableStateOf("") }
    var lookupJob by remember { mutableStateOf<Job?>(null) }
    // Number of address fields currently focused.
    var focusCount by remember { mutableStateOf(0) }
    // Recomputed from land on every recomposition.
    val suggestionsEnabled = FormValidator.INSTANCE.isSupportedCountry(land)
    val plzComplete = FormValidator.INSTANCE.isValidPostalCode(plz, land)
    val landCode = FormValidator.INSTANCE.toCountryCode(land)
    // The address as it stands now: a check that an edit or a picked suggestion overtook must not
    // bring back the hint for the old address.
    val currentAddress by rememberUpdatedState(listOf(strasse, plz, ort, land))

    // Loads suggestions for one field; a lookup still running is cancelled first.
    fun lookup(field: String, type: String, query: String, plzFilter: String = "") {
        lookupJob?.cancel()
        if (!suggestionsEnabled) {
            suggestions = emptyList()
            return
        }
        // The 280 ms delay debounces typing: the next keystroke cancels this job while it waits.
        // Typing "123" and then "1234" within 200 ms fetches only "1234".
        lookupJob = scope.launch {
            delay(280)
            val result = api.fetchAddressSuggestions(type, landCode, query, plzFilter)
            // Set only once a result arrives, so a cancelled lookup never moves the list.
            activeField = field
            // A complete postal code that yields exactly one streetless place counts as a direct
            // match. The city is filled in only if still blank, as seen by the composition that
            // built this lookup, and no list is shown.
            if (field == "plz" && FormValidator.INSTANCE.isValidPostalCode(query, land) && result.size == 1 && result[0].strasse.isEmpty()) {
                if (ort.isBlank()) {
                    onAddressChange(null, null, result[0].ort, null)
                }
                suggestions = emptyList()
            } else {
                suggestions = result
            }
        }
    }

    // Runs only with street, postal code and city all non-blank; the country may be blank.
    fun checkAddress() {
        if (strasse.isNotBlank() && plz.isNotBlank() && ort.isNotBlank()) {
            scope.launch {
                try {
                    val result = api.checkAddress(strasse, plz, ort, land, false)
                    // If the address changed while the request ran, the captured values no longer
                    // match currentAddress and the result is dropped.
                    if (currentAddress == listOf(strasse, plz, ort, land)) state.pruefung = result
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A failed check leaves the previous result in place.
                }
            }
        }
    }

    // Counts focused address fields; once none is focused, suggestions close and the address is checked.
    fun fokus(focused: Boolean) {
        // Keeps the count from going below zero when a blur arrives without a matching focus.
        if (!focused && focusCount <= 0) return
        focusCount += if (focused) 1 else -1
        if (!focused) {
            // The 150 ms wait lets focus move between address fields. Blur drops the count to 0,
            // and the next field's focus raises it back to 1, so the check sees 1 and does
            // nothing. Suggestions close and the check runs only when focus leaves all four
            // fields.
            scope.launch {
                delay(150)
                if (focusCount <= 0) {
                    suggestions = emptyList()
                    checkAddress()
                }
            }
        }
    }

    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Each street edit reports the text, clears the old check result and looks up street names
        // once the postal code is valid. Everything from the first digit on is cut first.
        // "Musterweg 5a" searches "Musterweg", while "5 Musterweg" leaves an empty name that is
        // too short to search.
        OBFeld(
            label = streetLabel,
            value = strasse,
            onValue = { value ->
                onAddressChange(value, null, null, null)
                state.pruefung = null
                val streetName = value.replace(Regex("\\s*\\d.*$"), "").trim()
                if (plzComplete && streetName.length >= 3) {
                    // The trimmed postal code is sent as a filter so only streets in that area
                    // come back.
                    lookup("strasse", "strasse", streetName, plz.trim())
                } else if (activeField == "strasse") {
                    // Clears only a list owned by the street field, so a short street edit does
                    // not wipe a city or postal-code list.
                    suggestions = emptyList()
                }
            },
            maxLen = 120,
            testTag = tagPrefix + "strasse",
            onFocusChange = ::fokus,
        )
        // Shown only where suggestions exist for the country but wait for a valid postal code.
        if (suggestionsEnabled && !plzComplete && strasse.length >= 3) {
            Text(
                "Straßen werden vorgeschlagen, sobald die PLZ eingetragen ist.",
                style = MaterialTheme.typography.labelSmall,
            )
        }
        if (activeField == "strasse") {
            // The house number survives only if whitespace precedes it. Typed "Musterw 12" plus
            // the pick "Musterweg" gives "Musterweg 12", but in "Musterw12" the number is lost.
            VorschlagListe(
                items = suggestions,
                itemWrite = { item ->
                    // Keeps the house number already typed.
                    val houseNumber = Regex("\\s\\d.*$").find(strasse)?.value ?: ""
                    onAddressChange(item.strasse + houseNumber, null, null, null)
                    suggestions = emptyList()
                },
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Column(Modifier.weight(0.4f)) {
                // Lookups start at three trimmed characters, all digits. "123" searches, while
                // "12a" clears a postal-code list instead.
                OBFeld(
                    label = "PLZ",
                    value = plz,
                    onValue = { value ->
                        onAddressChange(null, value, null, null)
                        state.pruefung = null
                        if (value.trim().length >= 3 && value.trim().all { it.isDigit() }) {
                            lookup("plz", "plz", value.trim())
                        } else if (activeField == "plz") {
                            suggestions = emptyList()
                        }
                    },
                    maxLen = 10,
                    testTag = tagPrefix + "plz",
                    keyboardType = KeyboardType.Number,
                    onFocusChange = ::fokus,
                )
            }
            Column(Modifier.weight(0.6f)) {
                // City lookups run only while the postal code is not yet valid, from three trimmed
                // characters with no digit. They use the "plz" lookup type with the city text as
                // query and mark the list as owned by "ort".
                OBFeld(
                    label = "Ort",
                    value = ort,
                    onValue = { value ->
                        onAddressChange(null, null, value, null)
                        state.pruefung = null
                        if (!plzComplete && value.trim().length >= 3 && value.none { it.isDigit() }) {
                            lookup("ort", "plz", value.trim())
                        } else if (activeField == "ort") {
                            suggestions = emptyList()
                        }
                    },
                    maxLen = 120,
                    testTag = tagPrefix + "ort",
                    onFocusChange = ::fokus,
                )
            }
        }
        // Postal-code and city lookups share this one list below the row.
        if (activeField == "plz" || activeField == "ort") {
            VorschlagListe(
                items = suggestions,
                itemWrite = { item ->
                    if (item.plz.isNotEmpty()) {
                        // A pick carrying a postal code sets code and city together; one without
                        // sets the city only and keeps the typed code.
                        onAddressChange(null, item.plz, item.ort, null)
                    } else {
                        onAddressChange(null, null, item.ort, null)
                    }
                    suggestions = emptyList()
                },
            )
        }
        // Country edits clear the check but start no lookup; the LaunchedEffect at the end reacts
        // to the new country.
        OBFeld(
            label = "Land",
            value = land,
            onValue = { value ->
                onAddressChange(null, null, null, value)
                state.pruefung = null
            },
            maxLen = 60,
            testTag = tagPrefix + "land",
            placeholder = "Deutschland",
            onFocusChange = ::fokus,
        )
        // Stays visible until any edit or a picked correction sets it to null.
        val check = state.pruefung
        if (check != null) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("adressHinweis"),
                shape = RoundedCornerShape(10.dp),
                color = Color(0xFFFFF3CD),
            ) {
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    Text(check.meldung, color = Color(0xFF1F2328), style = MaterialTheme.typography.bodyMedium)
                    if (check.vorschlaege.isNotEmpty()) {
                        Text("Meintest du:", color = Color(0xFF1F2328), style = MaterialTheme.typography.labelMedium)
                        // At most four corrections are offered.
                        for (entry in check.vorschlaege.take(4)) {
                            // Postal code and city join with a space and the parts with commas,
                            // blanks dropped. {strasse "Musterweg 5", plz "12345", ort
                            // "Musterstadt"} reads "Musterweg 5, 12345 Musterstadt".
                            val plzOrt = listOfNotNull(entry["plz"], entry["ort"]).joinToString(" ").ifBlank { null }
                            val line = listOfNotNull(entry["strasse"], plzOrt, entry["land"])
                                .filterNot { it.isBlank() }
                                .joinToString(", ")
                            // Hands over all four values at once, with missing keys as null, then
                            // clears the hint.
                            TextButton(
                                onClick = {
                                    onAddressChange(entry["strasse"], entry["plz"], entry["ort"], entry["land"])
                                    state.pruefung = null
                                },
                            ) {
                                Text(line)
                            }
                        }
                    }
                    // Offered only when the result says it can be confirmed; the label ending
                    // depends on whether feld is "land".
                    if (check.bestaetigbar) {
                        val ending = if (check.feld == "land") "das Land ist richtig geschrieben" else "die Straße fehlt nur im Verzeichnis"
                        OBHaken(
                            labelContent = "Die Adresse stimmt so (" + ending + ")",
                            checked = state.bestaetigt,
                            onChangeWrite = { state.bestaetigt = it },
                            tag = "adresseBestaetigt",
                        )
                    }
                }
            }
        }
    }
    // Restarts whenever land changes, so a list from the previous country is cleared once the new
    // one has no suggestion support, even without another edit.
    LaunchedEffect(land) {
        if (!suggestionsEnabled) {
            suggestions = emptyList()
        }
    }
}

/**
 * Draws nothing for an empty list. Each row hands its suggestion to itemWrite; closing the list is
 * left to the caller, which empties it after a pick.
 */
@Composable
fun VorschlagListe(
    items: List<AddressSuggestion>,
    itemWrite: (AddressSuggestion) -> Unit,
) {
    if (items.isEmpty()) return
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("vorschlaege"),
        shape = RoundedCornerShape(8.dp),
        tonalElevation = 3.dp,
    ) {
        Column {
            for (suggestion in items) {
                Text(
                    suggestion.label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { itemWrite(suggestion) }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
