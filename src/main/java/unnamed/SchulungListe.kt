/*
 * Shows a person's training courses through the given `OnboardingApi`: a list of cards, the
 * content of one course (a video in a `VideoView`, or a downloaded PDF shown in the app or handed
 * to a viewer app) and its quiz. `SchulungListe` owns which course is open, whether its quiz
 * shows, and a counter whose every increase reloads the course list. Opening a card records the
 * start, and finishing the content or passing the quiz bumps the counter. All server calls go
 * through one helper that clears the hint, reports an expired session to the caller and turns
 * other API errors into the hint. Content is downloaded once per course into the cache and reused
 * both in the app and by the external viewer.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Die Schulungen der angemeldeten Person (Tor "Schulung"): Liste, Inhalt (PDF oder Video) und Quiz.
 *
 * [showRelease]: abgeschlossene Schulungen bleiben in der Liste; ohne bleiben nur die offenen.
 * [fullscreenVideo]: ein Video füllt die ganze Fläche statt eines 16:9-Rahmens.
 * [onAllConfirmedChanged] meldet nach jedem Laden, ob alle Pflichtschulungen (Pflicht fürs
 * Onboarding oder überfällig) abgeschlossen sind, [onModule] die geladenen Schulungen selbst.
 * [fusszeile] steht unter der Liste.
 */
@Composable
fun SchulungListe(
    api: OnboardingApi,
    showRelease: Boolean = true,
    fullscreenVideo: Boolean = false,
    onSessionExpired: () -> Unit,
    onAllConfirmedChanged: (Boolean) -> Unit = {},
    onModule: (List<TrainingCourse>) -> Unit = {},
    fusszeile: @Composable () -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // Null means the list has not loaded yet. It stays null after a failed load, so the spinner
    // keeps showing under the error hint.
    var schulungen by remember { mutableStateOf<List<TrainingCourse>?>(null) }
    var fehler by remember { mutableStateOf<String?>(null) }
    var offen by remember { mutableStateOf<TrainingCourse?>(null) }
    var quiz by remember { mutableStateOf(false) }
    // Changing this counter restarts the loading effect; the counter's value itself is never read.
    var ladeStand by remember { mutableStateOf(0) }

    // Runs a server call; an expired session is reported, other failures become the hint.
    fun aufruf(block: suspend () -> Unit) {
        scope.launch {
            try {
                // The hint is cleared inside the coroutine, right before the call runs.
                fehler = null
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: ApiException.Unauthorized) {
                onSessionExpired()
            } catch (e: ApiException) {
                fehler = e.userMessage
            }
        }
    }

    // Runs when the list first appears and after every increase of `ladeStand`. Example: pressing
    // "Zurück" in the content raises it from 0 to 1 and reloads.
    LaunchedEffect(ladeStand) {
        try {
            val liste = api.getCourses()
            schulungen = liste
            // The open course is replaced by its fresh state, so materialsRead shows up after "fertig".
            offen = offen?.let { alt -> liste.firstOrNull { it.id == alt.id } }
            // Only mandatory or overdue courses count. With none of them the result is true,
            // because `all` on an empty list is true.
            onAllConfirmedChanged(liste.filter { it.isMandatory || it.isOverdue }.all { it.isCompleted })
            onModule(liste)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException.Unauthorized) {
            onSessionExpired()
        } catch (e: ApiException) {
            fehler = e.userMessage
        }
    }

    // A local copy lets the `when` below use `kurs` as non-null.
    val kurs = offen
    Column(Modifier.fillMaxSize()) {
        fehler?.let { Hinweis(it, true) }
        Box(Modifier.weight(1f)) {
            when {
                // The quiz is shown only while a course is open. Leaving it for the overview
                // closes both the quiz and the course and reloads the list.
                kurs != null && quiz -> SchulungQuiz(api, kurs, ::aufruf, onInhalt = { quiz = false }) {
                    quiz = false
                    offen = null
                    ladeStand++
                }

                // "Zurück" closes the course and reloads. `onFertig` reloads but keeps the course
                // open, so the effect above swaps in its updated state.
                kurs != null -> SchulungInhalt(
                    api,
                    kurs,
                    fullscreenVideo,
                    ::aufruf,
                    onZurueck = {
                        offen = null
                        ladeStand++
                    },
                    onFertig = { ladeStand++ },
                    onQuiz = { quiz = true },
                )

                else -> LazyColumn(
                    Modifier.fillMaxSize().testTag("schulungen"),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    val liste = schulungen
                    if (liste == null) {
                        item {
                            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        }
                    } else {
                        // The overdue warning stands above all cards whenever at least one course
                        // is overdue.
                        if (liste.any { it.isOverdue }) {
                            item {
                                Hinweis(
                                    "Pflichtschulung überfällig\nBis du die überfälligen Schulungen abgeschlossen hast, ist dein Dashboard gesperrt. Hier kannst du sie sofort nachholen.",
                                    true,
                                )
                            }
                        }
                        // Even with no courses, the footer item below is still added.
                        if (liste.isEmpty()) {
                            item { Hinweis("Für dich sind gerade keine Pflichtschulungen angelegt.") }
                        }
                        // Overdue first, then open, then completed; within each by deadline (as sortedByStatus).
                        val sortiert = liste.sortedWith(
                            compareBy({ TrainingCourse.Companion.statusWeight(it) }, { TrainingCourse.Companion.deadlineSortKey(it) })
                        )
                        // Completed courses are dropped after sorting unless `showRelease` is set.
                        // The id key keeps each card's state tied to its course.
                        items(sortiert.filter { showRelease || !it.isCompleted }, key = { it.id }) { schulung ->
                            SchulungKarte(schulung) {
                                // The course opens at once and the start call runs in the
                                // background; a stale quiz flag is reset.
                                offen = schulung
                                quiz = false
                                // The start is recorded before the content opens.
                                aufruf { api.startCourse(schulung.id) }
                            }
                        }
                    }
                    // The footer is added in every state, under the spinner too.
                    item { fusszeile() }
                }
            }
        }
    }
}

@Composable
private fun SchulungKarte(schulung: TrainingCourse, onOeffnen: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onOeffnen).testTag("schulung-" + schulung.id)) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(schulung.title, style = MaterialTheme.typography.titleSmall)
            // Only parts that exist are joined with " · ". Example: no deadline, 15 minutes and no
            // best score give "<status> · ca. 15 Min.".
            val zeile = listOfNotNull(
                schulung.statusLabel,
                schulung.deadline.takeIf { it.isNotEmpty() }?.let { "bis $it" },
                schulung.minutes.takeIf { it > 0 }?.let { "ca. $it Min." },
                schulung.bestScore?.let { "bestes Ergebnis $it %" },
            ).joinToString(" · ")
            Text(zeile, style = MaterialTheme.typography.bodySmall)
            if (schulung.description.isNotEmpty()) {
                Text(schulung.description, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

@Composable
private fun SchulungInhalt(
    api: OnboardingApi,
    schulung: TrainingCourse,
    fullscreenVideo: Boolean,
    aufruf: (suspend () -> Unit) -> Unit,
    onZurueck: () -> Unit,
    onFertig: () -> Unit,
    onQuiz: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on the course id, so opening another course starts without a file and without the
    // loading flag.
    var datei by remember(schulung.id) { mutableStateOf<Pair<File, String?>?>(null) }
    var laedt by remember(schulung.id) { mutableStateOf(false) }

    // Loads the content into the cache once; the session cookie goes with the client.
    fun laden(danach: (File, String?) -> Unit) {
        // A file already downloaded goes straight to the callback, with no second download.
        datei?.let { return danach(it.first, it.second) }
        laedt = true
        aufruf {
            try {
                // Only letters, digits and '-' of the id are kept in the file name. Example: id
                // "a/b.1" gives "schulung-ab1".
                val ziel = File(context.cacheDir, "schulung-" + schulung.id.filter { it.isLetterOrDigit() || it == '-' })
                // The returned content type may be null; later steps treat null as PDF.
                val typ = api.getClient().downloadToFile(schulung.adresse, ziel)
                datei = ziel to typ
                danach(ziel, typ)
            } finally {
                // The flag is reset even when the download fails; the exception then reaches the
                // `aufruf` handling.
                laedt = false
            }
        }
    }

    Column(Modifier.fillMaxSize().padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(schulung.title, style = MaterialTheme.typography.titleMedium)
        if (schulung.isVideo) {
            val geladen = datei
            if (geladen == null) {
                // The download starts once per course id; the empty callback only fills `datei`,
                // which recomposes into the player.
                LaunchedEffect(schulung.id) { laden { _, _ -> } }
                CircularProgressIndicator()
            } else {
                // A full-screen video takes the remaining height; otherwise the frame has a 16:9
                // aspect ratio at full width.
                val rahmen = if (fullscreenVideo) Modifier.fillMaxWidth().weight(1f) else Modifier.fillMaxWidth().aspectRatio(16f / 9f)
                SchulungVideo(geladen.first, schulung.videoHighest, rahmen,
                    onPosition = { sekunden -> aufruf { api.saveProgress(schulung.id, sekunden) } },
                    onEnde = { aufruf { api.markCourseFinished(schulung.id); onFertig() } })
            }
        } else {
            if (schulung.description.isNotEmpty()) Text(schulung.description)
            // A PDF is shown page below page; the pages scrolled to are saved as they come.
            val gesehen = remember(schulung.id) { mutableStateListOf<Int>().apply { addAll(schulung.pagesSeen.filterIsInstance<Int>()) } }
            // Set to false when the viewer reports a negative page count; after that only the
            // "Inhalt öffnen" button remains.
            var lesbar by remember(schulung.id) { mutableStateOf(true) }
            LaunchedEffect(schulung.id) { laden { _, _ -> } }
            val geladen = datei
            // A missing type counts as PDF; `startsWith` also accepts types with parameters, such
            // as "application/pdf; …".
            if (geladen != null && lesbar && (geladen.second ?: "application/pdf").startsWith("application/pdf")) {
                PdfViewer(
                    geladen.first,
                    Modifier.fillMaxWidth().weight(1f),
                    onPageCount = { if (it < 0) lesbar = false },
                    onPageReached = { seite ->
                        val neu = (1..seite).filter { it !in gesehen }
                        if (neu.isNotEmpty()) {
                            // Reaching a page also counts every earlier page. Example: with {1, 2}
                            // seen, reaching page 5 adds 3, 4 and 5 and saves [1, 2, 3, 4, 5].
                            gesehen.addAll(neu)
                            // The list is copied before launching, so the call sends the pages as
                            // they were at this moment.
                            val seiten = gesehen.toList()
                            aufruf { api.saveCoursePages(schulung.id, seiten) }
                        }
                    },
                )
            }
            // Without an in-app view (or to read it elsewhere) the content opens in a viewer app.
            OutlinedButton(
                onClick = { laden { file, typ -> oeffnen(context, file, typ ?: "application/pdf") } },
                enabled = !laedt,
                modifier = Modifier.fillMaxWidth().testTag("schulungOeffnen"),
            ) { Text("Inhalt öffnen") }
            // Offered until the server reports the content as read, and only once the file exists.
            // An empty page list is sent as null.
            if (!schulung.isMaterialsRead) {
                Button(
                    onClick = { aufruf { api.markCourseFinished(schulung.id, gesehen.toList().ifEmpty { null }); onFertig() } },
                    enabled = datei != null,
                    modifier = Modifier.fillMaxWidth().testTag("schulungGelesen"),
                ) { Text("Inhalt gelesen") }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onZurueck, modifier = Modifier.weight(1f)) { Text("Zurück") }
            // The quiz opens once the content counts as read, and only for courses that have one.
            if (schulung.isMaterialsRead && schulung.quizQuestions > 0 && !schulung.isCompleted) {
                Button(onClick = onQuiz, modifier = Modifier.weight(1f).testTag("zumQuiz")) { Text("Zum Quiz") }
            }
        }
    }
}

@Composable
private fun SchulungVideo(
    datei: File,
    startSekunden: Double,
    modifier: Modifier,
    onPosition: (Double) -> Unit,
    onEnde: () -> Unit,
) {
    // Keeps the player so the cleanup below can read its last position.
    var ansicht by remember { mutableStateOf<VideoView?>(null) }
    AndroidView(
        factory = { ctx ->
            VideoView(ctx).apply {
                setMediaController(MediaController(ctx).also { it.setAnchorView(this) })
                setVideoPath(datei.absolutePath)
                // Continues where the furthest watched point was.
                setOnPreparedListener { seekTo((startSekunden * 1000).toInt()); start() }
                // Reaching the end marks the course finished and then reloads the list.
                setOnCompletionListener { onEnde() }
                ansicht = this
            }
        },
        modifier = modifier,
    )
    // The position is saved when the player leaves the screen.
    DisposableEffect(datei) {
        // On leaving, the position goes back in seconds (12500 ms gives 12.5), then playback
        // stops. The key `datei` makes a new file restart the effect.
        onDispose { ansicht?.let { onPosition(it.currentPosition / 1000.0); it.stopPlayback() } }
    }
}

private fun oeffnen(context: Context, datei: File, typ: String) {
    try {
        // The authority is the package name plus ".dateien", so the app's FileProvider must be
        // declared under that name.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.dateien", datei)
        // Only the MIME type before ';' is passed. `FLAG_ACTIVITY_NEW_TASK` lets the start work
        // from a non-Activity context, and the read grant lets the viewer open the content URI.
        context.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, typ.substringBefore(';'))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    } catch (e: Exception) {
        // Without a viewer app the content stays closed; "Inhalt öffnen" can be tried again.
    }
}

@Composable
private fun SchulungQuiz(
    api: OnboardingApi,
    schulung: TrainingCourse,
    aufruf: (suspend () -> Unit) -> Unit,
    onInhalt: () -> Unit,
    onUebersicht: () -> Unit,
) {
    var daten by remember { mutableStateOf<QuizData?>(null) }
    var ergebnis by remember { mutableStateOf<QuizResult?>(null) }
    var frage by remember { mutableStateOf(0) }
    // Each increase starts a new attempt: the effect clears the answers and the result, returns to
    // the first question and fetches the quiz again.
    var versuch by remember { mutableStateOf(0) }
    val antworten = remember { mutableStateMapOf<String, String>() }

    LaunchedEffect(versuch) {
        daten = null
        ergebnis = null
        frage = 0
        antworten.clear()
        aufruf { daten = api.getQuiz(schulung.id) }
    }

    Column(
        Modifier.fillMaxSize().padding(8.dp).verticalScroll(rememberScrollState()).testTag("quiz"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(schulung.title, style = MaterialTheme.typography.titleMedium)
        val quiz = daten
        val fertig = ergebnis
        when {
            // A result takes priority over the questions. Passing offers the way to the overview;
            // failing offers a fresh quiz or the content again.
            fertig != null -> {
                Hinweis(
                    "${fertig.punkte} von ${fertig.gesamt} richtig (${fertig.prozent} %) – " +
                        if (fertig.bestanden) "bestanden." else "nicht bestanden.",
                    !fertig.bestanden,
                )
                if (fertig.bestanden) {
                    Button(onClick = onUebersicht, modifier = Modifier.fillMaxWidth().testTag("zurUebersicht")) { Text("Zur Übersicht") }
                } else {
                    Button(onClick = { versuch++ }, modifier = Modifier.fillMaxWidth()) { Text("Quiz neu laden") }
                    OutlinedButton(onClick = onInhalt, modifier = Modifier.fillMaxWidth()) { Text("Inhalt noch einmal ansehen") }
                }
            }

            quiz == null -> CircularProgressIndicator()

            // A quiz without questions offers only the way back to the content.
            quiz.fragen.isEmpty() -> OutlinedButton(onClick = onInhalt) { Text("Zurück") }

            else -> {
                // `frage` indexes into the question list.
                val f = quiz.fragen[frage]
                Text("Frage ${frage + 1} von ${quiz.fragen.size}", style = MaterialTheme.typography.labelMedium)
                Text(f.text)
                for ((id, text) in f.antworten) {
                    Row(
                        Modifier.fillMaxWidth()
                            .selectable(selected = antworten[f.id] == id, role = Role.RadioButton) { antworten[f.id] = id },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = antworten[f.id] == id, onClick = null)
                        Text(text, Modifier.padding(start = 8.dp))
                    }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(
                        onClick = { if (frage == 0) onInhalt() else frage-- },
                        modifier = Modifier.weight(1f),
                    ) { Text("Zurück") }
                    // "Weiter" needs an answer to the current question. On the last question,
                    // "Auswerten" needs every question answered and sends a copy of the answers
                    // with the attempt id.
                    if (frage < quiz.fragen.size - 1) {
                        Button(onClick = { frage++ }, enabled = antworten[f.id] != null, modifier = Modifier.weight(1f)) { Text("Weiter") }
                    } else {
                        Button(
                            onClick = { aufruf { ergebnis = api.submitQuiz(schulung.id, quiz.versuchId, antworten.toMap()) } },
                            enabled = quiz.fragen.all { antworten[it.id] != null },
                            modifier = Modifier.weight(1f).testTag("auswerten"),
                        ) { Text("Auswerten") }
                    }
                }
            }
        }
    }
}
