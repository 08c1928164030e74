/*
 * Runs a multi-step onboarding flow in Compose: the main screen loads the onboarding state from
 * the API, shows a screen that depends on its status, and hands the chosen step to a step
 * composable. Loading is driven by a counter (neuLaden). Each increment re-runs ladeStand, and a
 * separate loop polls the API every 15 or 20 seconds. Step composables report completion through
 * an onWeiter callback, which the main screen turns into clearing or keeping the active step and
 * incrementing that counter. Two PairingSyncer drafts, for the personal data and billing steps,
 * are created once here, passed into those steps, and flushed before the user switches steps or
 * signs out. Document steps replace the whole screen with ContractSigningScreen until it is closed
 * or finished.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.time.LocalDate

/**
 * Shows the onboarding for the signed-in user and leaves through onZumDashboard, onAbmelden or
 * onSitzungAbgelaufen. The status decides which of six views is drawn: an error page before any
 * state has loaded, a spinner, rejected, under review, everything done, or the step view. An open
 * document takes precedence over all of these. The zusatz share is only handed on to
 * ZusatzSchritt.
 */
@Composable
fun OnboardingBildschirm(
    api: OnboardingApi,
    nutzerName: String,
    onZumDashboard: () -> Unit,
    onAbmelden: () -> Unit,
    onSitzungAbgelaufen: () -> Unit,
    zusatz: EncryptedImageShare? = null,
) {
    // Shared by the sign-out helper, the chip clicks and the drafts, so these coroutines end when
    // this composable leaves the composition.
    val scope = rememberCoroutineScope()
    // Null until the first successful load; it is then kept across failed reloads, so later errors
    // show inline instead of replacing the page.
    val stand = remember { mutableStateOf<OnboardingStand?>(null) }
    val fehler = remember { mutableStateOf<String?>(null) }
    // Id of the step whose body is shown. It is chosen through naechsterSchritt after every load,
    // and set directly when a chip is clicked.
    val aktiverSchritt = remember { mutableStateOf<String?>(null) }
    // Reload trigger. Its value is only used as the LaunchedEffect key, so each increment restarts
    // ladeStand with the current active step as the wanted one.
    val neuLaden = remember { mutableStateOf(0) }
    // Id of the document ("regeln", "nda" or "vertrag") being read and signed. While it is
    // non-null, the signing screen covers everything else.
    val offenesDokument = remember { mutableStateOf<String?>(null) }
    // Both drafts are remembered once for this screen and outlive the step composables that edit
    // them, so typed values survive switching between steps.
    val daten = remember { PairingSyncer(scope, api, "daten") }
    val abrechnung = remember { PairingSyncer(scope, api, "abrechnung") }
    DraftBackground(daten)
    DraftBackground(abrechnung)

    // Saves both drafts (waiting at most 10 s) before signing out.
    fun abmeldenMitEntwurf() {
        scope.launch {
            withTimeoutOrNull(10000L) {
                daten.flush()
                abrechnung.flush()
            }
            // Reached after both flushes complete or after the timeout cuts them short, so signing
            // out never waits longer than the limit for the drafts.
            onAbmelden()
        }
    }

    // Runs on the first composition and again whenever the counter changes. A running load is
    // cancelled when the key changes.
    LaunchedEffect(neuLaden.value) {
        ladeStand(api, onZumDashboard, onSitzungAbgelaufen, aktiverSchritt, stand, fehler)
    }

    // Polls the onboarding state in the background; failed rounds are simply retried.
    LaunchedEffect(Unit) {
        while (isActive) {
            // The delay comes first, so the first poll happens one interval after the screen
            // opens. During review the interval is 15 s, otherwise 20 s.
            delay(if (stand.value?.status == "pruefung") 15000L else 20000L)
            try {
                val neu = api.getOnboarding()
                val alt = stand.value
                // An unchanged status and step list leaves both the state and the chosen step
                // alone, so polling does not move the user away from the step they opened.
                if (alt != null && alt.status == neu.status && alt.steps == neu.steps) {
                    continue
                }
                stand.value = neu
                // The current choice is passed as the wanted step, so it is kept unless it has
                // disappeared or become locked.
                aktiverSchritt.value = naechsterSchritt(neu, aktiverSchritt.value)
                // Polling leaves onboarding only for an active account with nothing to catch up.
                // ladeStand is broader and leaves whenever required is false, whatever the
                // status.
                if (neu.status == "aktiv" && !neu.required) {
                    onZumDashboard()
                }
            } catch (e: CancellationException) {
                // Rethrown so that leaving the screen cancels the loop instead of being swallowed
                // as a failed round by the catch below.
                throw e
            } catch (e: Exception) {
            }
        }
    }

    val dokument = offenesDokument.value
    if (dokument != null) {
        // While a document is open, the back gesture closes the document instead of leaving the
        // onboarding.
        BackHandler { offenesDokument.value = null }
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                OutlinedButton(
                    onClick = { offenesDokument.value = null },
                    modifier = Modifier.testTag("dokumentZu"),
                ) { Text("Schließen") }
            }
            // The weight gives the signing screen all the height left below the close button row.
            Box(Modifier.weight(1f)) {
                ContractSigningScreen(
                    api,
                    dokument,
                    nutzerName,
                    false,
                    {
                        // After signing, the active step is cleared, so the reload picks the
                        // server's current step instead of the document just signed.
                        offenesDokument.value = null
                        aktiverSchritt.value = null
                        neuLaden.value++
                    },
                    onSitzungAbgelaufen,
                )
            }
        }
        // Nothing else is composed while a document is open.
        return
    }

    val aktuell = stand.value
    // The full-page error is used only when no state has ever loaded; with a loaded state, the
    // error appears inside the step view further down.
    if (fehler.value != null && aktuell == null) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            MessageBox(fehler.value!!, "fehler")
            // Incrementing the counter re-runs the load effect.
            OBHauptknopf("Noch einmal versuchen", tag = "nochmal", onClick = { neuLaden.value++ })
            OutlinedButton(onClick = ::abmeldenMitEntwurf) { Text("Abmelden") }
        }
    } else if (aktuell == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else if (aktuell.status == "abgelehnt") {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp).testTag("abgelehnt"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Deine Bewerbung wurde abgeschlossen.", style = MaterialTheme.typography.headlineSmall)
            Text("Vielen Dank für dein Interesse. Eine weitere Anmeldung ist mit diesem Zugang nicht möglich.")
            // Signs out directly, without flushing the drafts the way the other sign-out buttons
            // do.
            OBHauptknopf("Abmelden", tag = "abmelden", onClick = onAbmelden)
        }
    } else if (aktuell.status == "pruefung") {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp).testTag("inPruefung"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("✓", style = MaterialTheme.typography.displaySmall)
            Text("Deine Angaben werden geprüft", style = MaterialTheme.typography.headlineSmall)
            Text("Das dauert meist nicht lange. Sobald die Verwaltung dich freischaltet, geht es hier von selbst weiter.")
            // Increments the reload counter and also calls onZumDashboard.
            OBHauptknopf(
                "Stand aktualisieren",
                tag = "standAktualisieren",
                onClick = {
                    neuLaden.value++
                    onZumDashboard()
                },
            )
            OutlinedButton(onClick = ::abmeldenMitEntwurf) { Text("Abmelden") }
        }
    } else if (aktuell.status == "aktiv" && aktuell.steps.all { it.erledigt }) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp).testTag("allesErledigt"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Alles erledigt", style = MaterialTheme.typography.headlineSmall)
            Text("Danke! Alle fehlenden Schritte sind abgeschlossen.")
            OBHauptknopf("Zum Dashboard", tag = "zumDashboard", onClick = onZumDashboard)
        }
    } else {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)
                .testTag("onboarding"),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The step whose body is drawn below. It stays null when no step is active or the id
            // is not in the list, and then no body is drawn.
            val schritt = aktuell.findStep(aktiverSchritt.value ?: "")
            Text("Willkommen bei Musteragentur", style = MaterialTheme.typography.titleLarge)
            // indexOfFirst gives -1 when no step matches, so the label then reads "Schritt 0 von
            // …". For example, an active third step gives 3.
            val nummer = aktuell.steps.indexOfFirst { it.id == aktiverSchritt.value } + 1
            Text(
                "Schritt " + nummer + " von " + aktuell.total + " · " + (schritt?.titel ?: ""),
                style = MaterialTheme.typography.labelLarge,
            )
            LinearProgressIndicator(
                progress = {
                    if (aktuell.total == 0) {
                        0f
                    } else {
                        // The denominator is total, not the list size, and the zero case
                        // above avoids division by zero. For example, 3 done of 8 gives 0.375.
                        aktuell.steps.count { it.erledigt }.toFloat() / aktuell.total
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Chip numbers are 1-based positions, and finished steps show a check mark
                // instead. Locked steps are disabled and cannot be selected.
                aktuell.steps.forEachIndexed { index, eintrag ->
                    FilterChip(
                        selected = eintrag.id == aktiverSchritt.value,
                        onClick = {
                            scope.launch {
                                // Both drafts are flushed in the background; the step switch below
                                // happens at once and does not wait for the flush.
                                daten.flush()
                                abrechnung.flush()
                            }
                            aktiverSchritt.value = eintrag.id
                        },
                        label = {
                            Text(
                                (if (eintrag.erledigt) "✓ " else "${index + 1} ") + eintrag.titel +
                                    (if (eintrag.gesperrt) " · gesperrt" else ""),
                            )
                        },
                        modifier = Modifier.testTag("schritt_" + eintrag.id),
                        enabled = !eintrag.gesperrt,
                    )
                }
            }
            // An error from a reload while a state is already shown appears above the step body,
            // with its own retry.
            fehler.value?.let {
                MessageBox(it, "fehler")
                OBHauptknopf("Noch einmal versuchen", tag = "nochmalLaden", onClick = { neuLaden.value++ })
            }
            // For a returned application, the administration's note is shown; a blank note is
            // replaced by a generic request.
            if (aktuell.status == "zurueckgestellt") {
                val anmerkung = aktuell.note
                MessageBox(
                    "Die Verwaltung bittet um Nachbesserung:\n" +
                        (if (anmerkung.isBlank()) "Bitte prüfe die markierten Schritte." else anmerkung),
                    "warn",
                )
            }
            if (schritt != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(schritt.titel, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    // "verschoben" is checked before "erledigt", so a postponed step shows that
                    // label even if it is also marked done.
                    if (schritt.verschoben) {
                        Text("verschoben", style = MaterialTheme.typography.bodySmall)
                    } else if (schritt.erledigt) {
                        Text("erledigt", style = MaterialTheme.typography.bodySmall)
                    }
                }
                // Dispatch by step id. Every callback increments the reload counter, and all
                // except "zusatz" clear the active step so the next load picks the server's
                // current step.
                when (schritt.id) {
                    "daten" -> DatenSchritt(api, aktuell, daten, onSitzungAbgelaufen) {
                        aktiverSchritt.value = null
                        neuLaden.value++
                    }
                    "abrechnung" -> AbrechnungSchritt(api, aktuell, abrechnung, onSitzungAbgelaufen) {
                        aktiverSchritt.value = null
                        neuLaden.value++
                    }
                    "schulung" -> SchulungSchritt(api, schritt.verschoben, onSitzungAbgelaufen, schritt.erledigt) {
                        aktiverSchritt.value = null
                        neuLaden.value++
                    }
                    "ausweis" -> AusweisSchritt(api, aktuell, schritt.offen, onSitzungAbgelaufen) {
                        aktiverSchritt.value = null
                        neuLaden.value++
                    }
                    "pruefung" -> PruefungSchritt(api, aktuell, onSitzungAbgelaufen) {
                        aktiverSchritt.value = null
                        neuLaden.value++
                    }
                    "zusatz" -> ZusatzSchritt(zusatz, aktuell) {
                        // Unlike the other steps, the "zusatz" step stays selected after the
                        // reload, so the user remains on it.
                        aktiverSchritt.value = "zusatz"
                        neuLaden.value++
                    }
                    "regeln", "nda", "vertrag" -> {
                        Text(
                            "Du liest " + dokumentTitel(schritt.id) +
                                " bis zum Ende und unterschreibst ganz unten mit Finger, Maus oder Stift. " +
                                "Eine Kopie mit Nachweis findest du danach unter „Meine Unterlagen“.",
                        )
                        // A finished document can still be opened again for reading, through a
                        // plainer text button.
                        if (!schritt.erledigt) {
                            OBHauptknopf(
                                "Jetzt lesen und unterschreiben",
                                tag = "lesenUnterschreiben",
                                onClick = { offenesDokument.value = schritt.id },
                            )
                        } else {
                            TextButton(onClick = { offenesDokument.value = schritt.id }) {
                                Text("Noch einmal ansehen")
                            }
                        }
                    }
                    else -> MessageBox(
                        "Diesen Schritt erledigst du bitte im Dashboard im Browser. Danach geht es hier weiter.",
                    )
                }
            }
            // Every sign-out button in the step view saves both drafts first, through
            // abmeldenMitEntwurf.
            OutlinedButton(onClick = ::abmeldenMitEntwurf, modifier = Modifier.testTag("abmelden")) {
                Text("Abmelden")
            }
        }
    }
}

// Loads the onboarding state and picks the step to show.
private suspend fun ladeStand(
    api: OnboardingApi,
    onZumDashboard: () -> Unit,
    onSitzungAbgelaufen: () -> Unit,
    aktiverSchritt: MutableState<String?>,
    stand: MutableState<OnboardingStand?>,
    fehler: MutableState<String?>,
    gewuenscht: String? = aktiverSchritt.value,
) {
    // Only ApiException and cancellation are caught here; any other exception from the call
    // propagates out of the launching effect.
    try {
        val neu = api.getOnboarding()
        // The state, the chosen step and the cleared error are all set before a possible exit, so
        // the screen is consistent if navigation does not happen at once.
        stand.value = neu
        // gewuenscht defaults to the active step at the time of the call, so a reload keeps the
        // user on their step whenever that step is still selectable.
        aktiverSchritt.value = naechsterSchritt(neu, gewuenscht)
        fehler.value = null
        // Leaves whenever the server says onboarding is not required, regardless of status.
        if (!neu.required) {
            onZumDashboard()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: ApiException.Unauthorized) {
        // Checked before the general ApiException branch, so an expired session leads to the
        // session callback and not to an error message.
        onSitzungAbgelaufen()
    } catch (e: ApiException) {
        // 404: this account has no onboarding, so the dashboard opens.
        if (e.code == 404) {
            onZumDashboard()
            return
        }
        fehler.value = e.userMessage
        // On failure, a previously loaded state stays on screen, and the step choice is re-made
        // against it so a wanted step can still be applied.
        val bisher = stand.value
        if (bisher != null) {
            aktiverSchritt.value = naechsterSchritt(bisher, gewuenscht)
        }
    }
}

// The wanted step if it is open to the user, else the server's current step,
// else the first open unlocked step, else the first step.
private fun naechsterSchritt(stand: OnboardingStand, gewuenscht: String?): String? {
    // Example: wanting "abrechnung" while it is locked skips this branch and falls to the server's
    // current step. Note that the current step itself is not checked for being locked.
    if (gewuenscht != null) {
        val schritt = stand.findStep(gewuenscht)
        if (schritt != null && !schritt.gesperrt) {
            return schritt.id
        }
    }
    stand.current?.let { return it }
    // Reached only when the server names no current step.
    stand.steps.firstOrNull { it.offen && !it.gesperrt }?.id?.let { return it }
    // Null only when the step list is empty; the main screen then shows no step body.
    return stand.steps.firstOrNull()?.id
}

/**
 * Personal data form. Values come from the shared draft or the server state, every edit writes the
 * whole form back to the draft, and saving validates locally before starting the address update
 * job.
 */
@Composable
fun DatenSchritt(
    api: OnboardingApi,
    stand: OnboardingStand,
    entwurf: PairingSyncer,
    onSitzungAbgelaufen: () -> Unit,
    onWeiter: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The eight string fields held in the map; the birth date is kept apart because it is shown in
    // a different format from the one stored in the draft.
    val felder = listOf("vorname", "nachname", "anschrift", "plz", "ort", "land", "telefon", "email")
    // Keyed on the state object, so each new state from a load or poll rebuilds the map. Typed
    // values survive that because every edit has already been pushed into the draft, which
    // datenWert prefers.
    val werte = remember(stand) {
        mutableStateMapOf<String, String>().apply {
            for (feld in felder) {
                put(feld, datenWert(entwurf, stand, feld))
            }
            // An empty country defaults to Germany, both in a new form and when the draft or
            // server holds a blank value.
            if (get("land").isNullOrBlank()) {
                put("land", "Deutschland")
            }
        }
    }
    val geburtsdatum = remember(stand) {
        val wert = datenWert(entwurf, stand, "geburtsdatum")
        // A stored value starting with four digits and a dash, such as 1990-05-01, goes through
        // formatDateGerman for display; anything else, such as a half-typed date, is shown
        // unchanged.
        mutableStateOf(if (Regex("^\\d{4}-").containsMatchIn(wert)) FormValidator.INSTANCE.formatDateGerman(wert) else wert)
    }
    val vorschlaege = remember { ValidationGate() }
    val fehler = remember { mutableStateOf<String?>(null) }
    val speichert = remember { mutableStateOf(false) }
    // Once identity is fixed, name and birth date fields are disabled; address, phone and e-mail
    // stay editable.
    val gesperrt = stand.identityFixed

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (gesperrt) {
            MessageBox(
                "Name und Geburtsdatum sind mit deinem Ausweis abgeglichen und lassen sich nicht mehr ändern. " +
                    "Stimmt etwas nicht, gib deiner Verwaltung Bescheid.",
            )
        }
        // Lists the documents that need signing again after an identity change.
        if (stand.resignAfterChange.isNotEmpty()) {
            val titel = stand.resignAfterChange.map { dokumentTitel(it) }
            MessageBox(
                "Änderst du Name oder Geburtsdatum, musst du " +
                    (if (titel.size > 1) titel.dropLast(1).joinToString(", ") + " und " + titel.last() else titel.first()) +
                    " mit den neuen Angaben noch einmal unterschreiben.",
                "warn",
            )
        }
        // Every field in felder was put into the map above, so these lookups find a value. Each
        // edit updates the map first and then saves the whole form to the draft.
        OBFeld(
            label = "Vorname",
            value = werte["vorname"]!!,
            onValue = {
                werte["vorname"] = it
                datenEntwurfAktualisieren(entwurf, werte, geburtsdatum)
            },
            maxLen = 60,
            testTag = "vorname",
            enabled = !gesperrt,
        )
        OBFeld(
            label = "Nachname",
            value = werte["nachname"]!!,
            onValue = {
                werte["nachname"] = it
                datenEntwurfAktualisieren(entwurf, werte, geburtsdatum)
            },
            maxLen = 60,
            testTag = "nachname",
            enabled = !gesperrt,
        )
        OBFeld(
            label = "Geburtsdatum",
            value = geburtsdatum.value,
            onValue = {
                geburtsdatum.value = it
                datenEntwurfAktualisieren(entwurf, werte, geburtsdatum)
            },
            maxLen = 10,
            testTag = "geburtsdatum",
            placeholder = "TT.MM.JJJJ",
            keyboardType = KeyboardType.Number,
            enabled = !gesperrt,
        )
        Text("Du musst mindestens 18 Jahre alt sein.", style = MaterialTheme.typography.bodySmall)
        OBAdresse(
            api,
            vorschlaege,
            werte["anschrift"]!!,
            werte["plz"]!!,
            werte["ort"]!!,
            werte["land"]!!,
            { anschrift, plz, ort, land ->
                if (anschrift != null) werte["anschrift"] = anschrift
                if (plz != null) werte["plz"] = plz
                if (ort != null) werte["ort"] = ort
                if (land != null) werte["land"] = land
                datenEntwurfAktualisieren(entwurf, werte, geburtsdatum)
            },
            streetLabel = "Wohnanschrift (Straße und Hausnummer)",
        )
        OBFeld(
            label = "Telefon",
            value = werte["telefon"]!!,
            onValue = {
                werte["telefon"] = it
                datenEntwurfAktualisieren(entwurf, werte, geburtsdatum)
            },
            maxLen = 40,
            testTag = "telefon",
            keyboardType = KeyboardType.Phone,
        )
        OBFeld(
            label = "E-Mail",
            value = werte["email"]!!,
            onValue = {
                werte["email"] = it
                datenEntwurfAktualisieren(entwurf, werte, geburtsdatum)
            },
            maxLen = 120,
            testTag = "email",
            keyboardType = KeyboardType.Email,
        )
        fehler.value?.let { MessageBox(it, "fehler", "fehler") }
        OBHauptknopf(
            "Speichern und weiter",
            loading = speichert.value,
            tag = "speichern",
            onClick = speichern@{
                // Validation runs synchronously on the click, against today's date, and a message
                // stops the save before the loading flag is set.
                fehler.value = FormValidator.INSTANCE.validateRegistrationAt(werte.toMap(), geburtsdatum.value, LocalDate.now())
                if (fehler.value != null) return@speichern
                speichert.value = true
                // The job gets the loading and error state, so it can report a result and reset
                // the button.
                scope.launch { AddressUpdateJob(api, vorschlaege, werte, onWeiter, onSitzungAbgelaufen, geburtsdatum, fehler.meldung, speichert) }
            },
        )
    }
}

// Draft value wins, except for identity fields once they are locked to the ID.
private fun datenWert(entwurf: PairingSyncer, stand: OnboardingStand, feld: String): String {
    // A missing draft or missing key gives null here and falls through to the server value.
    val ausEntwurf = (entwurf.getLatest()?.get(feld) as String?)
    if (ausEntwurf != null &&
        !(stand.identityFixed && setOf("vorname", "nachname", "geburtsdatum").contains(feld))
    ) {
        return ausEntwurf
    }
    return stand.getDraftValue("daten", feld)
}

/**
 * Writes the current form into the draft, with the birth date converted back from the displayed
 * form.
 */
private fun datenEntwurfAktualisieren(
    entwurf: PairingSyncer,
    werte: Map<String, String>,
    geburtsdatum: MutableState<String>,
) {
    val iso = FormValidator.INSTANCE.parseBirthDate(geburtsdatum.value)
    // When parseBirthDate cannot read the text, the raw input is stored instead, so a partly typed
    // date is not lost from the draft. The explicit pair overrides any birth date key in the map.
    entwurf.update(werte.toMap() + ("geburtsdatum" to (iso ?: geburtsdatum.value)))
}

/**
 * Billing data form. Name and address are prefilled from the personal data step when empty, and
 * the small-business choice decides whether a tax number is required.
 */
@Composable
fun AbrechnungSchritt(
    api: OnboardingApi,
    stand: OnboardingStand,
    entwurf: PairingSyncer,
    onSitzungAbgelaufen: () -> Unit,
    onWeiter: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val werte = remember(stand) {
        mutableStateMapOf<String, String>().apply {
            for (feld in listOf(
                "vorname", "nachname", "anschrift", "plz", "ort",
                "land", "steuernummer", "ustId", "kontoinhaber", "iban", "bankName", "bic",
            )) {
                // Sources are tried in order: the live draft, then the server's billing draft, and
                // then, only for name and address, the personal data values.
                var wert = (entwurf.getLatest()?.get(feld) as String?) ?: stand.getDraftValue("abrechnung", feld)
                if (wert.isEmpty()) {
                    // Address and name fall back to the personal data step.
                    wert = if (setOf("vorname", "nachname", "anschrift", "plz", "ort", "land").contains(feld)) {
                        // Example: an empty billing postcode with a personal data postcode of
                        // 10115 starts the form with 10115.
                        stand.getDraftValue("daten", feld)
                    } else {
                        ""
                    }
                }
                put(feld, wert)
            }
            if (get("land").isNullOrBlank()) {
                put("land", "Deutschland")
            }
            if (get("kontoinhaber").isNullOrBlank()) {
                // Defaults the account holder to first and last name. Trim removes the space when
                // one of them is empty: "Anna" with an empty last name gives "Anna".
                put("kontoinhaber", "${get("vorname")} ${get("nachname")}".trim())
            }
            // The small-business answer is read only from saved server data, and it is removed
            // from every draft update below, so it never enters the draft.
            put("kleinunternehmer", stand.data["abrechnung"]?.get("kleinunternehmer") ?: "")
        }
    }
    val vorschlaege = remember { ValidationGate() }
    val fehler = remember { mutableStateOf<String?>(null) }
    val speichert = remember { mutableStateOf(false) }
    // Recomputed on every recomposition from the current map, so the hint follows the
    // small-business choice and the country as they change.
    val steuerHinweis =
        if (werte["kleinunternehmer"] == "nein" && FormValidator.INSTANCE.toCountryCode(werte["land"] ?: "") == "DE") {
            "(Steuernummer oder USt-IdNr. Pflicht)"
        } else {
            "(optional)"
        }

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            "An diese Anschrift gehen deine Rechnungen; die Auszahlung geht auf dieses Konto.",
            style = MaterialTheme.typography.bodyMedium,
        )
        OBFeld(
            label = "Vorname",
            value = werte["vorname"]!!,
            onValue = { abrechnungFeldSetzen(werte, entwurf, "vorname", it) },
            maxLen = 80,
            testTag = "rVorname",
        )
        OBFeld(
            label = "Nachname",
            value = werte["nachname"]!!,
            onValue = { abrechnungFeldSetzen(werte, entwurf, "nachname", it) },
            maxLen = 80,
            testTag = "rNachname",
        )
        OBAdresse(
            api,
            vorschlaege,
            werte["anschrift"]!!,
            werte["plz"]!!,
            werte["ort"]!!,
            werte["land"]!!,
            { anschrift, plz, ort, land ->
                if (anschrift != null) werte["anschrift"] = anschrift
                if (plz != null) werte["plz"] = plz
                if (ort != null) werte["ort"] = ort
                if (land != null) werte["land"] = land
                // The address callback updates only the parts it passes as non-null, and then
                // writes the draft without the small-business key.
                entwurf.update(werte.toMap() - "kleinunternehmer")
            },
            tagPrefix = "r",
        )
        OBFeld(
            label = "Steuernummer",
            value = werte["steuernummer"]!!,
            onValue = { abrechnungFeldSetzen(werte, entwurf, "steuernummer", it) },
            maxLen = 40,
            testTag = "steuernummer",
            labelSuffix = steuerHinweis,
        )
        OBFeld(
            label = "USt-IdNr.",
            value = werte["ustId"]!!,
            onValue = { abrechnungFeldSetzen(werte, entwurf, "ustId", it) },
            maxLen = 40,
            testTag = "ustId",
            labelSuffix = steuerHinweis,
            allCaps = true,
        )
        Text("Kleinunternehmer nach § 19 UStG?", style = MaterialTheme.typography.labelLarge)
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            listOf("ja" to "Ja", "nein" to "Nein").forEachIndexed { index, (wert, text) ->
                SegmentedButton(
                    selected = werte["kleinunternehmer"] == wert,
                    onClick = { werte["kleinunternehmer"] = wert },
                    shape = SegmentedButtonDefaults.itemShape(index, 2),
                    modifier = Modifier.testTag("ku_" + wert),
                    label = { Text(text) },
                )
            }
        }
        // A hint is shown while neither option has been chosen.
        if (werte["kleinunternehmer"].isNullOrEmpty()) {
            Text("Bitte wählen", style = MaterialTheme.typography.bodySmall)
        }
        Text("Auszahlung", style = MaterialTheme.typography.titleSmall)
        OBFeld(
            label = "Kontoinhaber",
            value = werte["kontoinhaber"]!!,
            onValue = { abrechnungFeldSetzen(werte, entwurf, "kontoinhaber", it) },
            maxLen = 120,
            testTag = "kontoinhaber",
        )
        OBFeld(
            label = "IBAN",
            value = werte["iban"]!!,
            onValue = { abrechnungFeldSetzen(werte, entwurf, "iban", it) },
            maxLen = 42,
            testTag = "rIban",
            placeholder = "DE12 3456 7890 1234 5678 90",
            allCaps = true,
        )
        OBFeld(
            label = "Bankinstitut",
            value = werte["bankName"]!!,
            onValue = { abrechnungFeldSetzen(werte, entwurf, "bankName", it) },
            maxLen = 120,
            testTag = "bankName",
        )
        OBFeld(
            label = "BIC",
            value = werte["bic"]!!,
            onValue = { abrechnungFeldSetzen(werte, entwurf, "bic", it) },
            maxLen = 11,
            testTag = "bic",
            placeholder = "COBADEFFXXX",
            allCaps = true,
        )
        fehler.value?.let { MessageBox(it, "fehler", "fehler") }
        OBHauptknopf(
            "Speichern und weiter",
            loading = speichert.value,
            tag = "speichern",
            onClick = speichern@{
                // Validation sees the full map, including the small-business answer, and a message
                // stops the save before anything is sent.
                fehler.value = FormValidator.INSTANCE.validateSubmission(werte.toMap())
                if (fehler.value != null) return@speichern
                speichert.value = true
                scope.launch { AddressSaveJob(api, vorschlaege, werte, onWeiter, onSitzungAbgelaufen, fehler.meldung, speichert) }
            },
        )
    }
}

/**
 * Single-field edit for the billing form: updates the map and saves the whole form to the draft,
 * minus the small-business key.
 */
private fun abrechnungFeldSetzen(
    werte: MutableMap<String, String>,
    entwurf: PairingSyncer,
    feld: String,
    wert: String,
) {
    werte[feld] = wert
    entwurf.update(werte.toMap() - "kleinunternehmer")
}

/**
 * Training step. It embeds the course list, advances when every module is completed, and offers
 * postponing through the API unless the step was already postponed.
 */
@Composable
fun SchulungSchritt(
    api: OnboardingApi,
    verschoben: Boolean,
    onSitzungAbgelaufen: () -> Unit,
    erledigt: Boolean = false,
    onWeiter: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val fehler = remember { mutableStateOf<String?>(null) }
    val verschiebt = remember { mutableStateOf(false) }
    if (verschoben) {
        MessageBox(
            "Verschoben: Du findest die Pflichtschulung unter „Unterlagen“. " +
                "Bis sie abgeschlossen ist, kannst du dich nicht für Schichten eintragen.",
            "warn",
        )
    }
    // The fixed height gives the embedded list a bounded height inside the parent's vertical
    // scroll.
    Box(Modifier.fillMaxWidth().height(460.dp)) {
        SchulungListe(
            api,
            true,
            false,
            onSitzungAbgelaufen,
            onModule = { module ->
                // Moves on once every module is completed, unless the training was postponed or already done.
                if (module.isNotEmpty() && module.all { it.isCompleted } && !verschoben && !erledigt) {
                    onWeiter()
                }
            },
            fusszeile = {
                if (!verschoben) {
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        fehler.value?.let { MessageBox(it, "fehler") }
                        // Postponing disables the button while the request runs; finally
                        // re-enables it whether the call succeeded, failed or the session expired.
                        TextButton(
                            onClick = {
                                verschiebt.value = true
                                scope.launch {
                                    try {
                                        api.postponeCourse()
                                        // After a successful postpone, the parent reloads, and the
                                        // step then shows as postponed with this footer hidden.
                                        onWeiter()
                                    } catch (e: ApiException.Unauthorized) {
                                        onSitzungAbgelaufen()
                                    } catch (e: ApiException) {
                                        fehler.value = e.userMessage
                                    } finally {
                                        verschiebt.value = false
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxWidth().testTag("schulungSpaeter"),
                            enabled = !verschiebt.value,
                        ) { Text("Später erledigen") }
                        Text(
                            "Bis die Pflichtschulung abgeschlossen ist, kannst du dich nicht für Schichten eintragen.",
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            },
        )
    }
}

/**
 * ID photo step. Photos are taken through a full-screen camera dialog and kept in memory by slot
 * key, and submission requires every slot for the chosen document type plus consent before the
 * encrypt-and-upload job starts.
 */
@Composable
fun AusweisSchritt(
    api: OnboardingApi,
    stand: OnboardingStand,
    offen: Boolean,
    onSitzungAbgelaufen: () -> Unit,
    onWeiter: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Set by "Neu aufnehmen" to show the capture form again even though photos were already
    // submitted.
    val neuAufnehmen = remember { mutableStateOf(false) }
    val art = remember { mutableStateOf("personalausweis") }
    // Photo bytes by slot key, held only in memory. They are cleared when the document type
    // changes, because the required slots differ.
    val fotos = remember { mutableStateMapOf<String, ByteArray>() }
    val zustimmung = remember { mutableStateOf(false) }
    val fehler = remember { mutableStateOf<String?>(null) }
    val kameraHinweis = remember { mutableStateOf<String?>(null) }
    val kameraGesperrt = remember { mutableStateOf(false) }
    val laedtHoch = remember { mutableStateOf(false) }
    // Key of the slot being captured; a non-null value opens the camera dialog.
    val aufnahme = remember { mutableStateOf<String?>(null) }
    val datenschutzOffen = remember { mutableStateOf(false) }

    // Clears earlier errors and camera hints before opening the camera, so a new attempt starts
    // from a clean message state.
    fun fotoAufnehmen(schluessel: String) {
        fehler.value = null
        kameraHinweis.value = null
        kameraGesperrt.value = false
        aufnahme.value = schluessel
    }

    val aufnahmeSchluessel = aufnahme.value
    if (aufnahmeSchluessel != null) {
        // The selfie is taken on its own; the document sides are taken together.
        val selfie = aufnahmeSchluessel == "selfie"
        // Example: tapping the selfie slot opens the camera with only selfie slots; tapping a
        // document side opens it with all non-selfie slots together.
        val slots = IdDocumentSteps.INSTANCE.getRequiredSteps(art.value).filter { if (selfie) it.selfie else !it.selfie }
        // Photos already taken for these slots are passed in, so the camera can show or keep them.
        val vorhanden = slots.mapNotNull { foto ->
            fotos[foto.key]?.let { foto.key to it }
        }.toMap()
        Dialog(
            onDismissRequest = { aufnahme.value = null },
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
        ) {
            KameraAufnahme(
                slots,
                aufnahmeSchluessel,
                vorhanden,
                { bilder ->
                    aufnahme.value = null
                    for ((schluessel, bild) in bilder) {
                        // The limit is 15728640 bytes, that is 15 × 1024 × 1024. An oversized
                        // photo is skipped with an error, while the other photos from the same
                        // capture are still stored.
                        if (bild.size > 15728640) {
                            fehler.value = "Ein Foto ist zu groß (höchstens 15 MB)."
                            continue
                        }
                        fotos[schluessel] = bild
                    }
                },
                { meldung ->
                    aufnahme.value = null
                    // Only this exact message counts as a denied permission and offers the
                    // settings button; any other camera failure gets the generic hint.
                    kameraGesperrt.value = meldung == "Die Kamera ist nicht freigegeben."
                    kameraHinweis.value = if (kameraGesperrt.value) {
                        meldung + " Die Altersprüfung geht nur mit der Kamera. Erlaube den Kamerazugriff in den " +
                            "Einstellungen (Musteragentur Dashboard > Berechtigungen > Kamera) – oder melde dich bei " +
                            "deiner Verwaltung."
                    } else {
                        meldung + " Die Altersprüfung geht nur mit der Kamera. Öffne das Dashboard auf deinem Handy " +
                            "und erlaube den Kamerazugriff – oder melde dich bei deiner Verwaltung."
                    }
                },
            )
        }
    }

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        when (stand.ageStatus) {
            "bestaetigt" -> {
                MessageBox("Dein Alter ist bestätigt.", "gut")
                return@Column
            }
            "manuell" -> MessageBox("Deine Bilder werden noch geprüft.")
            "fehlgeschlagen", "nicht_bestaetigt" -> MessageBox(
                "Dein Alter wurde nicht bestätigt. Bitte nimm neue, deutlich lesbare Ausweisbilder auf.",
                "warn",
            )
        }
        // Counts as submitted if the server says so or the step is already done. The summary is
        // shown unless the step is open again or the user asked to retake.
        val eingereicht = stand.idSubmitted || stand.findStep("ausweis")?.erledigt == true
        if (eingereicht && !offen && !neuAufnehmen.value) {
            Text("Deine Ausweisbilder sind verschlüsselt eingereicht.")
            TextButton(
                onClick = { neuAufnehmen.value = true },
                modifier = Modifier.testTag("neuAufnehmen"),
            ) { Text("Neu aufnehmen") }
            return@Column
        }
        Text(
            "Zur Altersprüfung brauchen wir Fotos deines Ausweises und ein Selfie. " +
                "Die Bilder werden auf diesem Gerät verschlüsselt – lesen kann sie nur die Verwaltung.",
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            "Nimm die Fotos direkt mit der Kamera auf (kein Hochladen aus der Galerie). " +
                "Achte auf gutes Licht und darauf, dass alles lesbar ist.",
            style = MaterialTheme.typography.bodyMedium,
        )
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            listOf("personalausweis" to "Personalausweis", "reisepass" to "Reisepass").forEachIndexed { index, (wert, text) ->
                SegmentedButton(
                    selected = art.value == wert,
                    onClick = {
                        art.value = wert
                        fotos.clear()
                    },
                    shape = SegmentedButtonDefaults.itemShape(index, 2),
                    modifier = Modifier.testTag("art_" + wert),
                    label = { Text(text) },
                )
            }
        }
        Text(
            if (art.value == "reisepass") "nur die Bildseite" else "Vorder- und Rückseite",
            style = MaterialTheme.typography.bodySmall,
        )
        // One row per required slot; its button text switches to retake once a photo exists for
        // that slot.
        for (foto in IdDocumentSteps.INSTANCE.getRequiredSteps(art.value)) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                tonalElevation = 2.dp,
            ) {
                Row(
                    modifier = Modifier.padding(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val bild = fotos[foto.key]
                    Box(Modifier.size(64.dp), contentAlignment = Alignment.Center) {
                        if (bild != null) {
                            BildVorschau(bild, "Musteragentur Altersprüfung", modifier = Modifier.fillMaxSize())
                        } else {
                            Text("–")
                        }
                    }
                    Text(foto.titel, Modifier.weight(1f))
                    // Disabled during upload, so the photos cannot change while the job reads
                    // them.
                    TextButton(
                        onClick = { fotoAufnehmen(foto.key) },
                        modifier = Modifier.testTag("foto_" + foto.key),
                        enabled = !laedtHoch.value,
                    ) { Text(if (bild == null) "Foto aufnehmen" else "Neu aufnehmen") }
                }
            }
        }
        OBHaken(
            "Ich stimme zu, dass mein Ausweis zur Altersprüfung abgelichtet und die Kopie als Nachweis " +
                "aufbewahrt wird (§ 20 Abs. 2 PAuswG / § 18 Abs. 3 PassG).",
            zustimmung.value,
            { zustimmung.value = it },
            tag = "ausweisZustimmung",
        )
        Text(
            "Rechtsgrundlage und Speicherdauer stehen in den Datenschutzhinweisen.",
            style = MaterialTheme.typography.bodySmall,
        )
        OutlinedButton(
            onClick = { datenschutzOffen.value = true },
            modifier = Modifier.testTag("ausweisDatenschutz"),
        ) { Text("Datenschutzhinweise") }
        PrivacyPolicyKt.PrivacyDialog(datenschutzOffen.value, { datenschutzOffen.value = false }, "/datenschutz.html", currentComposer, 0, 0)
        kameraHinweis.value?.let { MessageBox(it, "warn", "kameraWarnung") }
        // The settings shortcut appears only for a denied permission that still has its hint
        // shown.
        if (kameraGesperrt.value && kameraHinweis.value != null) {
            TextButton(
                onClick = { AppEinstellungen.oeffnen(context) },
                modifier = Modifier.testTag("kameraEinstellungen"),
            ) { Text("Zu den Einstellungen") }
        }
        fehler.value?.let { MessageBox(it, "fehler", "fehler") }
        // Recomputed on each composition from the current photos and document type.
        val vollstaendig = IdDocumentSteps.INSTANCE.getRequiredSteps(art.value).all { fotos[it.key] != null }
        OBHauptknopf(
            if (laedtHoch.value) "Wird verschlüsselt und hochgeladen …" else "Bilder verschlüsselt einreichen",
            loading = laedtHoch.value,
            // bereit = vollstaendig: OBHauptknopf has no look for it; the button stays tappable so missing photos are reported.
            tag = "ausweisEinreichen",
            onClick = einreichen@{
                // Missing photos are reported before missing consent, so the user sees one message
                // at a time in that order.
                if (!vollstaendig) {
                    fehler.value = IdDocumentSteps.INSTANCE.getMissingMessage(art.value)
                    return@einreichen
                }
                if (!zustimmung.value) {
                    fehler.value = "Bitte bestätige, dass dein Ausweis abgelichtet werden darf."
                    return@einreichen
                }
                // The loading flag is set and the error cleared before launching, so a second tap
                // shows the busy state; the job receives both so it can reset them.
                laedtHoch.value = true
                fehler.value = null
                scope.launch { ImageEncryptJob(fotos, onWeiter, onSitzungAbgelaufen, api, art, neuAufnehmen, fehler, laedtHoch) }
            },
        )
    }
}

/**
 * Final step: lets the user submit the whole onboarding for review once every other step is done.
 */
@Composable
fun PruefungSchritt(
    api: OnboardingApi,
    stand: OnboardingStand,
    onSitzungAbgelaufen: () -> Unit,
    onWeiter: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val fehler = remember { mutableStateOf<String?>(null) }
    val sendet = remember { mutableStateOf(false) }
    // The review step itself is left out, so it never blocks its own submission. With no other
    // steps, all is true and the button is shown.
    val vorige = stand.steps.filter { it.id != "pruefung" }
    if (!vorige.all { it.erledigt }) {
        MessageBox("Erst wenn alle vorigen Schritte erledigt sind, kannst du deine Angaben einreichen.")
        return
    }
    Text("Alle Schritte sind erledigt. Reiche deine Angaben jetzt zur Prüfung ein.")
    fehler.value?.let { MessageBox(it, "fehler", "fehler") }
    OBHauptknopf(
        "Zur Prüfung einreichen",
        loading = sendet.value,
        tag = "einreichen",
        onClick = {
            sendet.value = true
            fehler.value = null
            scope.launch {
                try {
                    // On success, onWeiter makes the parent reload, and the screen then follows
                    // the status the server reports. The sending flag is reset in finally in every
                    // case.
                    api.completeOnboarding()
                    onWeiter()
                } catch (e: ApiException.Unauthorized) {
                    onSitzungAbgelaufen()
                } catch (e: ApiException) {
                    fehler.value = e.userMessage
                } finally {
                    sendet.value = false
                }
            }
        },
    )
}
