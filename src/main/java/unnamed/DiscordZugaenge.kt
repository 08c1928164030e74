/*
 * Lists the Zugänge of one month from DiscordService and lets the user relink one of them to a
 * Discord member. A LaunchedEffect keyed on the month text and a reload counter fills the list.
 * Only one entry is open at a time, and its search state changes only through DiscordLinkHelper. A
 * search returns a map from each result to its id: the keys become the matches, and the value of
 * the chosen key is sent on save. A successful save closes the entry, reports the affected months
 * and bumps the counter so the list reloads.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import java.time.YearMonth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.DiscordLinkHelper.INSTANCE as LinkHelper

/*
 * Die Zugänge eines Monats im Discord-Dashboard (DiscordScreen): je Zugang die verknüpfte
 * Discord-Person, neu verknüpft über die Suche unter den Mitgliedern des Servers (DiscordLinkHelper).
 */

/**
 * Die Zugänge des Monats (JJJJ-MM, zuerst der laufende); "Discord-Verknüpfung ändern" sucht unter
 * den Mitgliedern des Servers, der gewählte Treffer wird gespeichert und die betroffenen Monate gezeigt.
 */
@Composable
fun DiscordZugaenge(discord: DiscordService) {
    val colors = LocalDashboardColors.current
    val scope = rememberCoroutineScope()
    var monat by remember { mutableStateOf(YearMonth.now().toString()) }
    // null means nothing has loaded yet, so the empty-month text is skipped; a failed load sets an
    // empty list, which does show that text.
    var zugaenge by remember { mutableStateOf<List<DiscordData.Zugang>?>(null) }
    // Only read as an effect key, so incrementing it reloads the same month.
    var neuLaden by remember { mutableIntStateOf(0) }
    // The Boolean picks the error colour when true and the success colour when false; no step here
    // sets it back to null, so it stays until replaced.
    var meldung by remember { mutableStateOf<Pair<String, Boolean>?>(null) }
    // Der Zugang, dessen Verknüpfung gerade gesucht wird, der Stand seiner Suche und die Kennungen der Treffer.
    var offen by remember { mutableStateOf<String?>(null) }
    var suche by remember { mutableStateOf(DiscordLinkHelper.SearchState("", emptyList<Any>(), null, null, false, null)) }
    // Replaced only by a successful search and not cleared when another entry is opened.
    var kennungen by remember { mutableStateOf(emptyMap<DiscordModels.DiscordSearchResult, String>()) }

    // A new month or counter value cancels the running load; rethrowing CancellationException
    // keeps a cancelled load from setting an error message.
    LaunchedEffect(monat, neuLaden) {
        // Erst ein vollständiger Monat wird geladen; solange er getippt wird, bleibt die Liste.
        if (!Regex("\\d{4}-\\d{2}").matches(monat)) return@LaunchedEffect
        zugaenge = try {
            discord.loadZugaenge(monat)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            meldung = (e.message ?: "Laden gescheitert.") to true
            emptyList()
        }
    }

    Section(title = "Discord-Zugänge im Monat", testTag = "vDiscordZugaenge") {
        OutlinedTextField(monat, { monat = it }, Modifier.fillMaxWidth().testTag("vDiscordMonat"),
            label = { Text("Monat (JJJJ-MM)") }, singleLine = true)
        meldung?.let { (text, fehler) ->
            Text(text, Modifier.testTag("vDiscordZugangMeldung"), color = if (fehler) colors.error else colors.success,
                style = MaterialTheme.typography.bodySmall)
        }
        if (zugaenge?.isEmpty() == true) {
            Text("Keine Zugänge in diesem Monat.", color = colors.textMuted)
        }
        // The divider goes before every entry except the first, so it only appears between
        // entries.
        zugaenge.orEmpty().forEachIndexed { index, zugang ->
            if (index > 0) {
                HorizontalDivider()
            }
            Column(Modifier.fillMaxWidth().testTag("vDiscordZugang_" + zugang.id)) {
                Text(zugang.name, color = colors.text, fontWeight = FontWeight.SemiBold)
                Text(if (zugang.discordName.isEmpty()) "Discord nicht verknüpft" else "Discord: @" + zugang.discordName,
                    color = colors.textMuted, style = MaterialTheme.typography.bodySmall)
                // offen holds a single id, so opening another entry closes this one, and the
                // search starts again from an empty state.
                if (offen != zugang.id) {
                    TextButton(onClick = {
                        offen = zugang.id
                        suche = DiscordLinkHelper.SearchState("", emptyList<Any>(), null, null, false, null)
                    }, modifier = Modifier.testTag("vDiscordZugangAendern_" + zugang.id)) {
                        Text("Discord-Verknüpfung ändern")
                    }
                } else {
                    OutlinedTextField(suche.name, { suche = LinkHelper.withSearchName(suche, it) },
                        Modifier.fillMaxWidth().testTag("vDiscordSucheName"), label = { Text("Discord-Name") }, singleLine = true)
                    // The state is captured when the button is pressed, and the results are merged
                    // into that captured state. If the search fails, kennungen keeps the map from
                    // the previous search.
                    TextButton(onClick = {
                        val gesucht = suche
                        scope.launch {
                            suche = try {
                                kennungen = discord.searchMembers(gesucht.name)
                                LinkHelper.withSearchResults(gesucht, kennungen.keys.toList(), null)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                LinkHelper.withSearchResults(gesucht, emptyList<Any>(), e)
                            }
                        }
                    }, enabled = suche.name.isNotBlank(), modifier = Modifier.testTag("vDiscordSuchen")) {
                        Text("Suchen")
                    }
                    // matches is untyped (it starts as List<Any>), so only DiscordSearchResult
                    // items are shown; results already linked are shown but cannot be picked.
                    for (treffer in suche.matches.filterIsInstance<DiscordModels.DiscordSearchResult>()) {
                        TextButton(onClick = { suche = LinkHelper.withChosen(suche, treffer) }, enabled = !treffer.isLinked,
                            modifier = Modifier.testTag("vDiscordTreffer_" + treffer.username)) {
                            Text((if (treffer == suche.chosen) "✓ " else "") + treffer.displayName + " · @" + treffer.username +
                                (if (treffer.isLinked) " · schon verknüpft" else ""))
                        }
                    }
                    (suche.hint ?: LinkHelper.searchHint(suche))?.let {
                        // An explicit hint in the state wins; otherwise searchHint derives one
                        // from the state, and nothing is shown when both are null.
                        Text(it, Modifier.testTag("vDiscordSucheHinweis"), color = colors.warning, style = MaterialTheme.typography.bodySmall)
                    }
                    // The early return guards the click even though the button is disabled without
                    // a choice.
                    TextButton(onClick = {
                        val gewaehlt = suche.chosen ?: return@TextButton
                        scope.launch {
                            try {
                                // The id comes from the map of the latest search; a chosen result
                                // missing from it sends orEmpty's empty string.
                                val monate = discord.relinkZugang(zugang.id, kennungen[gewaehlt].orEmpty())
                                // With two affected months the message ends with "Betroffene
                                // Monate: " followed by both joined with ", "; with none, that
                                // part is left out.
                                meldung = ("Discord-Verknüpfung von " + zugang.name + " gespeichert." +
                                    (if (monate.isEmpty()) "" else " Betroffene Monate: " + monate.joinToString(", "))) to false
                                offen = null
                                // The reload shows the new discordName for this entry.
                                neuLaden++
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                // Eine nicht mehr passende Discord-Person verlangt eine neue Suche; sonst bleibt der Fehler stehen.
                                val neu = LinkHelper.withSelectionError(suche, e)
                                // A non-null state from withSelectionError replaces the search so
                                // a new one can be made; otherwise the error text goes to the
                                // message line.
                                if (neu != null) suche = neu else meldung = (e.message ?: "Gescheitert.") to true
                            }
                        }
                    }, enabled = suche.chosen != null, modifier = Modifier.testTag("vDiscordZugangSpeichern")) {
                        Text("Speichern")
                    }
                }
            }
        }
    }
}
