/*
 * Shows the encrypted ID-check archive as a Compose screen and provides the file helpers it needs.
 * On entry the screen removes leftover export files and loads the archive status once. The user
 * then picks a key file and enters a password; unlock() derives the key, checks that it belongs to
 * this archive, and decrypts the entry index into person groups. Images and voice protocols are
 * fetched and decrypted per entry only on request, into maps keyed by entry id that lock() clears.
 * ON_STOP and leaving the screen both lock, except while a "save as" picker opened from the
 * full-screen viewer is showing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Holds no state of its own: all screen state lives in remembered Compose state inside
 * VAusweisArchiv, and the remaining functions are stateless helpers for files, key reading and
 * error text.
 */
object AusweisArchiveUi {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun VAusweisArchiv(session: AppSession) {
        val colors = LocalAppColors.current
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Remembered so the repository is created once per composition, using the client the
        // session had at that time, rather than on every recomposition.
        val repository = remember { ArchiveRepository(session.api().client()) }
        // Read on every recomposition; it disables the buttons that fetch from the network and
        // makes unlock() stop with the offline message.
        val offline = session.isOffline()
        // Stays null until the first load succeeds; together with loadError it decides which
        // branch the list shows.
        var status by remember { mutableStateOf<ArchiveStatus?>(null) }
        var loadError by remember { mutableStateOf<String?>(null) }
        // Display name and raw bytes of the chosen key file; lock() leaves it in place, so
        // unlocking again needs only the password.
        var keyFile by remember { mutableStateOf<Pair<String, ByteArray>?>(null) }
        var password by remember { mutableStateOf("") }
        var unlocking by remember { mutableStateOf(false) }
        // The unlock coroutine that is currently running; its finally block compares against this
        // to decide whether it may reset the flags.
        var unlockJob by remember { mutableStateOf<Job?>(null) }
        var message by remember { mutableStateOf<String?>(null) }
        // Non-null exactly while the archive is unlocked; every loader checks it before starting
        // and again before writing a result back.
        var archiveKey by remember { mutableStateOf<ArchiveCrypto.UnlockedKey?>(null) }
        var entries by remember { mutableStateOf<List<ArchiveEntry>?>(null) }
        var search by remember { mutableStateOf("") }
        // Keys of the person groups the user has opened by tapping; it is ignored while a search
        // term is entered.
        val expandedPersons = remember { mutableStateListOf<Any>() }
        // Entry id to a map of image name to load state; a missing entry means the images are
        // closed, and removing it is how closing and locking stop a loader that is still running.
        val images = remember { mutableStateMapOf<String, Map<String, ImageState>>() }
        // Entry id to protocol load state, with the same meaning of a missing entry as for images.
        val protocols = remember { mutableStateMapOf<String, ProtocolState>() }
        var selectedImage by remember { mutableStateOf<ArchiveImage?>(null) }
        // Set while the system "save as" screen is open, so leaving the app does not lock the archive.
        var exportInProgress by remember { mutableStateOf(false) }

        // Returns the screen to the locked state: it cancels a pending unlock and drops the key,
        // the decrypted entries and every loaded image and protocol, so running loaders find their
        // map entry gone and discard their results.
        fun lock() {
            unlockJob?.cancel()
            unlockJob = null
            unlocking = false
            password = ""
            archiveKey = null
            entries = null
            images.clear()
            protocols.clear()
            expandedPersons.clear()
            search = ""
            selectedImage = null
            message = null
            // Exported files stay for two minutes so that a running share can still read them.
            deleteOldFiles(context, 120_000L)
        }

        // Unlock runs only with a key file, a non-empty password, no unlock already in progress
        // and a network connection; it then does key derivation, index download and decryption in
        // one coroutine.
        fun unlock() {
            val file = keyFile ?: return
            if (password.isEmpty()) return
            if (unlocking) return
            if (offline) {
                message = ApiException.Offline().userMessage
                return
            }
            unlocking = true
            message = null
            // The password and expected key id are copied before launching because the coroutine
            // runs later, while lock() or the text field may already have changed the state.
            val enteredPassword = password
            // With no status or an empty key id the expected id is empty, and the ownership check
            // below is skipped.
            val expectedKeyId = status?.keyId ?: ""
            unlockJob = scope.launch {
                try {
                    val key = repository.unlockKeyFile(file.second, enteredPassword)
                    // The key file must belong to this archive.
                    if (expectedKeyId.isNotEmpty() && key.keyId != expectedKeyId) {
                        throw ArchiveCrypto.ConnectionException(ArchiveCrypto.UnlockError.GEHOERT_NICHT)
                    }
                    // The key and entries are published only after both the index download and
                    // decryption succeed, so a failure never leaves a half-unlocked screen.
                    val index = repository.loadEntryIndex(key)
                    val decrypted = repository.decryptEntries(index, key)
                    archiveKey = key
                    entries = decrypted
                    // The password is cleared only on success; after a failure it stays in the
                    // field for another try.
                    password = ""
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation by lock() ends the job quietly and is not
                    // shown as an error message.
                    throw e
                } catch (e: Exception) {
                    message = exceptionMessage(e)
                } finally {
                    // Only the job that is still registered resets the flags; a cancelled job that
                    // finishes after lock() or after a newer unlock started would otherwise clear
                    // the newer job's busy state.
                    if (unlockJob == coroutineContext[Job]) {
                        unlocking = false
                        unlockJob = null
                    }
                }
            }
        }

        // Loads and decrypts all images of one entry in sequence, updating one tile at a time; it
        // does nothing while locked.
        fun loadImages(entry: ArchiveEntry) {
            val key = archiveKey ?: return
            // The loading placeholder is stored before the key is derived, so every tile shows a
            // spinner and the button switches to "close" at once.
            images[entry.id] = entry.imageNames.associateWith { ImageState.Loading }
            // The per-entry key is derived on the calling thread; if that fails, every image of
            // the entry is marked failed and no coroutine starts.
            val dataKey = try {
                repository.entryKey(entry, key)
            } catch (e: Exception) {
                images[entry.id] = entry.imageNames.associateWith { ImageState.Failed("Schlüssel passt nicht") }
                return
            }
            scope.launch {
                try {
                    for (name in entry.imageNames) {
                        // Stops early when the user closed the images (map entry removed) or the
                        // archive was locked in the meantime.
                        if (images[entry.id] == null || archiveKey == null) return@launch
                        val state = try {
                            ImageState.Loaded(repository.loadBlob(entry, name, dataKey))
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: ApiException.Http) {
                            // HTTP 404 is shown as "not present", any other HTTP status as "not
                            // readable"; offline counts as not present.
                            ImageState.Failed(if (e.statusCode == 404) "nicht vorhanden" else "nicht lesbar")
                        } catch (e: ApiException.Offline) {
                            ImageState.Failed("nicht vorhanden")
                        } catch (e: Exception) {
                            ImageState.Failed("nicht lesbar")
                        }
                        // The map is read again here instead of reusing an earlier copy, so
                        // results of earlier iterations are kept and a close during the download
                        // is respected.
                        val current = images[entry.id]
                        if (current != null && archiveKey != null) {
                            images[entry.id] = current + (name to state)
                        }
                    }
                } finally {
                    // The entry key bytes are zeroed when the loop ends, fails or is cancelled.
                    dataKey.fill(0)
                }
            }
        }

        // Fetches the blob named "protokoll" for one entry, parses it and stores the result; it
        // follows the same lifecycle as loadImages but with a single state per entry.
        fun loadProtocol(entry: ArchiveEntry) {
            val key = archiveKey ?: return
            protocols[entry.id] = ProtocolState.Loading
            val dataKey = try {
                repository.entryKey(entry, key)
            } catch (e: Exception) {
                protocols[entry.id] = ProtocolState.Failed("Schlüssel passt nicht")
                return
            }
            scope.launch {
                val state = try {
                    // A parser result of null counts as unreadable, just like a decrypt or
                    // download failure.
                    val protocol = ProtocolParser.parse(repository.loadBlob(entry, "protokoll", dataKey))
                    if (protocol != null) ProtocolState.Loaded(protocol) else ProtocolState.Failed("nicht lesbar")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: ApiException.Http) {
                    // Same status mapping as for images, written with the condition reversed: 404
                    // gives "not present", other codes "not readable".
                    ProtocolState.Failed(if (e.statusCode != 404) "nicht lesbar" else "nicht vorhanden")
                } catch (e: ApiException.Offline) {
                    ProtocolState.Failed("nicht vorhanden")
                } catch (e: Exception) {
                    ProtocolState.Failed("nicht lesbar")
                } finally {
                    // The key is zeroed before the result is stored, whether the fetch succeeded,
                    // failed or was cancelled.
                    dataKey.fill(0)
                }
                // The result is dropped if the protocol was closed or the archive locked while it
                // was loading.
                if (protocols[entry.id] != null && archiveKey != null) {
                    protocols[entry.id] = state
                }
            }
        }

        @Composable
        fun bildKachel(entry: ArchiveEntry, name: String) {
            // Image names without a known label are shown as they are.
            val label = ArchiveEntry.imageLabels[name] ?: name
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Box(
                    Modifier
                        .size(120.dp, 90.dp)
                        .background(colors.tileBackground, RoundedCornerShape(8.dp))
                        .testTag("vaKachel_" + entry.id + "_" + name),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null state means the images of this entry were never requested or were
                    // closed, so the tile shows the locked placeholder.
                    when (val state = images[entry.id]?.get(name)) {
                        is ImageState.Loaded -> Box(
                            Modifier.fillMaxSize().clickable {
                                // Tapping a loaded tile opens the viewer; the export file name is
                                // built from the entry, the image name and the bytes.
                                selectedImage = ArchiveImage(
                                    label,
                                    ArchiveFormat.exportFileName(entry, name, state.bytes),
                                    state.bytes,
                                )
                            },
                        ) {
                            ImageFromBytes(state.bytes, Modifier.fillMaxSize())
                        }
                        is ImageState.Failed -> Text(
                            state.message,
                            color = colors.error,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        ImageState.Loading -> CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                        null -> Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.Lock, null, Modifier.size(14.dp), tint = colors.textMuted)
                            Spacer(Modifier.width(4.dp))
                            Text(
                                "verschlüsselt",
                                color = colors.textMuted,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
                Text(label, color = colors.textSecondary, style = MaterialTheme.typography.labelSmall)
            }
        }

        @Composable
        fun bildZeile(entry: ArchiveEntry) {
            Column(
                Modifier.fillMaxWidth().padding(vertical = 4.dp).testTag("vaEintrag_" + entry.id),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row(verticalAlignment = Alignment.Top) {
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        // Title falls back first to the raw document type and then to "Ausweis";
                        // an empty documentType with no label gives "Ausweis".
                        val title = ArchiveEntry.documentTypeLabels[entry.documentType]
                            ?: entry.documentType.ifEmpty { "Ausweis" }
                        Text(title, color = colors.textPrimary, fontWeight = FontWeight.SemiBold)
                        // The " von …" part is left out when checkedBy is empty, e.g. "geprüft
                        // <date> · aufbewahrt bis <date>".
                        Text(
                            "geprüft " + ArchiveFormat.formatDate(entry.checkedAt) +
                                (if (entry.checkedBy.isEmpty()) "" else " von " + entry.checkedBy) +
                                " · aufbewahrt bis " + ArchiveFormat.formatDate(entry.retainUntil),
                            color = colors.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        entry.note?.let {
                            Text(it, color = colors.error, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                    // The button toggles on the presence of the map entry; opening needs the
                    // network, closing is always allowed.
                    if (images[entry.id] == null) {
                        SecondaryButton(
                            "Bilder ansehen",
                            enabled = !offline,
                            tag = "vaBilder_" + entry.id,
                            onClick = { loadImages(entry) },
                        )
                    } else {
                        // Removing the map entry also stops a running loader before its next image
                        // and makes late results be discarded.
                        SecondaryButton(
                            "Bilder schließen",
                            tag = "vaBilderZu_" + entry.id,
                            onClick = { images.remove(entry.id) },
                        )
                    }
                }
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Every image name gets a tile, whether or not it has been requested yet.
                    for (name in entry.imageNames) {
                        bildKachel(entry, name)
                    }
                }
            }
        }

        @Composable
        fun protokollZeile(entry: ArchiveEntry) {
            Column(
                Modifier.fillMaxWidth().padding(vertical = 4.dp).testTag("vaProtokoll_" + entry.id),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row(verticalAlignment = Alignment.Top) {
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        val day = entry.day
                        // An entry without a day falls back to its check date.
                        Text(
                            "Discord-Protokoll " + ArchiveFormat.formatDate(day.ifEmpty { entry.checkedAt }),
                            color = colors.textPrimary,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // Singular only for exactly one: 1 gives "1 Sitzung", while 0 and 2 give
                        // "0 Sitzungen" and "2 Sitzungen".
                        Text(
                            entry.sessionCount.toString() + " Sitzung" + (if (entry.sessionCount == 1) "" else "en") +
                                " · aufbewahrt bis " + ArchiveFormat.formatDate(entry.retainUntil),
                            color = colors.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Toggles on the presence of the protocol state, with the same offline rule as
                    // the image button.
                    if (protocols[entry.id] == null) {
                        SecondaryButton(
                            "Protokoll ansehen",
                            enabled = !offline,
                            tag = "vaProtokollAuf_" + entry.id,
                            onClick = { loadProtocol(entry) },
                        )
                    } else {
                        SecondaryButton(
                            "Protokoll schließen",
                            tag = "vaProtokollZu_" + entry.id,
                            onClick = { protocols.remove(entry.id) },
                        )
                    }
                }
                // A null state means the protocol has not been requested or was closed.
                when (val state = protocols[entry.id]) {
                    ProtocolState.Loading -> CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                    is ProtocolState.Failed -> Text(
                        state.message,
                        color = colors.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    is ProtocolState.Loaded -> {
                        // An empty session list is shown as a message, so a loaded protocol never
                        // appears as a blank area.
                        if (state.protocol.sessions.isEmpty()) {
                            Text(
                                "Keine Sitzungen.",
                                color = colors.textMuted,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        for (voiceSession in state.protocol.sessions) {
                            // Makes the session name, channel and times selectable for copying.
                            SelectionContainer {
                                Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
                                    Row(verticalAlignment = Alignment.Top) {
                                        Text(
                                            voiceSession.displayName,
                                            Modifier.weight(1f),
                                            color = colors.textPrimary,
                                            fontWeight = FontWeight.Medium,
                                        )
                                        // Minutes are turned into milliseconds for the formatter;
                                        // 90 minutes becomes 5,400,000.
                                        Text(
                                            DurationFormat.format(voiceSession.durationMinutes * 60000L),
                                            color = colors.textPrimary,
                                        )
                                    }
                                    // Start and end are formatted in the protocol's own time zone,
                                    // e.g. "<channel> · <start>–<end> Uhr".
                                    Text(
                                        voiceSession.channel + " · " +
                                            ProtocolParser.formatTime(voiceSession.startedAt, state.protocol.timeZone) +
                                            "–" +
                                            ProtocolParser.formatTime(voiceSession.endedAt, state.protocol.timeZone) +
                                            " Uhr",
                                        color = colors.textSecondary,
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                }
                            }
                        }
                    }
                    null -> Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Filled.Lock, null, Modifier.size(14.dp), tint = colors.textMuted)
                        Spacer(Modifier.width(4.dp))
                        Text(
                            "verschlüsselt",
                            color = colors.textMuted,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }

        // Runs once when the screen enters composition: with no age limit given, deleteOldFiles
        // removes every file in the archive folder, and then the status is loaded.
        LaunchedEffect(Unit) {
            deleteOldFiles(context)
            try {
                status = repository.loadStatus()
                loadError = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                loadError = exceptionMessage(e)
                // A 403 also emits an access-denied event for the current account; the error
                // banner is shown either way.
                if (e is ApiException.Http && e.statusCode == 403) {
                    SessionEvents.emit(AccessDenied.of(session.accountId()))
                }
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Ties locking to the lifecycle of the hosting screen and removes the observer again when
        // this composable leaves.
        DisposableEffect(lifecycleOwner) {
            // ON_STOP locks unless a save picker is open; ON_RESUME clears that flag, so the next
            // stop after returning locks again.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP && !exportInProgress) {
                    lock()
                }
                if (event == Lifecycle.Event.ON_RESUME) {
                    exportInProgress = false
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Leaving the screen always locks, whether or not an export was in progress.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
                lock()
            }
        }

        // Opens the system document picker; a cancelled pick returns null and changes nothing.
        val keyFileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri == null) return@rememberLauncherForActivityResult
            scope.launch {
                // Reading runs on the IO dispatcher; null covers an unreadable file as well as a
                // file over the size limit.
                val file = readKeyFile(context, uri)
                if (file == null) {
                    message = "Schlüsseldatei konnte nicht gelesen werden."
                } else {
                    keyFile = file
                    message = null
                }
            }
        }

        // One lazy list carries the whole screen; which items it holds depends on the load error,
        // the status and whether the archive is unlocked.
        LazyColumn(
            modifier = Modifier.fillMaxSize().testTag("vAusweisArchiv"),
            contentPadding = screenPadding(),
        ) {
            // Copied to local values so the branches below can smart-cast them.
            val error = loadError
            val currentStatus = status
            // A load error takes precedence; then a missing status shows the loading row, then an
            // accessible archive gets the full UI, and anything else falls to the last branch.
            if (error != null) {
                item {
                    Section {
                        MessageBanner(error, false, "vaLadeFehler")
                    }
                }
            } else if (currentStatus == null) {
                item {
                    Section {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                            Spacer(Modifier.width(8.dp))
                            Text("Lädt …", color = colors.textSecondary)
                        }
                    }
                }
            } else if (currentStatus.isAccessible) {
                item {
                    Section(tag = "vaKopf") {
                        HintText(
                            "Ausweis und Selfie jeder bestätigten Altersprüfung, je Person sortiert. Einträge werden nach 7 Jahren automatisch gelöscht. Dazu das Discord-Protokoll (Sprachkanal-Sitzungen je Tag), das nach 2 Monaten automatisch gelöscht wird.",
                        )
                        // With a key present the header shows the unlocked notice and the lock
                        // button instead of the unlock form.
                        if (archiveKey != null) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    Icons.Filled.LockOpen,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = colors.textSecondary,
                                )
                                Spacer(Modifier.width(6.dp))
                                Text(
                                    "Entsperrt. Beim Verlassen dieser Seite oder mit „Sperren“ ist der Schlüssel wieder weg.",
                                    Modifier.weight(1f),
                                    color = colors.textSecondary,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                                SecondaryButton("Sperren", tag = "vaSperren", onClick = { lock() })
                            }
                        } else {
                            HintText(
                                "Das Archiv ist gesperrt. Zum Öffnen der Personenliste und der Bilder: Schlüsseldatei ausweis-archiv-privat.json wählen und dein Archiv-Passwort eingeben. Entschlüsselt wird nur auf diesem Gerät, nichts davon geht an den Server.",
                            )
                            // Tapping the row opens the picker for any MIME type; it is disabled
                            // while an unlock is running.
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .clickable(enabled = !unlocking) { keyFileLauncher.launch(arrayOf("*/*")) }
                                    .padding(vertical = 6.dp)
                                    .testTag("vaDatei"),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text("Schlüsseldatei", Modifier.weight(1f), color = colors.textPrimary)
                                Text(
                                    keyFile?.first ?: "Datei wählen …",
                                    color = if (unlocking) colors.textMuted else colors.accent,
                                )
                            }
                            // Pressing Done calls unlock(), which applies its own guards, so an
                            // empty password or a missing file does nothing there.
                            OutlinedTextField(
                                value = password,
                                onValueChange = { password = it },
                                modifier = Modifier.fillMaxWidth().testTag("vaPasswort"),
                                enabled = !unlocking,
                                label = uncheckedCast(VAusweisArchivSingletons.archivPasswortLabelLambda),
                                visualTransformation = PasswordVisualTransformation(),
                                keyboardOptions = KeyboardOptions(
                                    autoCorrectEnabled = false,
                                    keyboardType = KeyboardType.Password,
                                    imeAction = ImeAction.Done,
                                ),
                                keyboardActions = KeyboardActions(onDone = { unlock() }),
                                singleLine = true,
                            )
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The enabled condition matches the guards in unlock(), so the
                                // button is never active when unlock() would return at once.
                                PrimaryButton(
                                    if (unlocking) "Entsperre … (einige Sekunden)" else "Entsperren",
                                    enabled = !unlocking && keyFile != null && password.isNotEmpty() && !offline,
                                    tag = "vaEntsperren",
                                    onClick = { unlock() },
                                )
                                if (unlocking) {
                                    CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                                }
                            }
                        }
                        // The message banner appears in both locked and unlocked states, below the
                        // header.
                        message?.let {
                            MessageBanner(it, false, "vaMeldung")
                        }
                    }
                }
                val allEntries = entries
                // The person list appears only when both the key and the decrypted entries are
                // set, which after unlock() happen together.
                if (archiveKey != null && allEntries != null) {
                    // The search field appears only with more than three entries.
                    if (allEntries.size > 3) {
                        item {
                            Section(title = "Suchen") {
                                OutlinedTextField(
                                    value = search,
                                    onValueChange = { search = it },
                                    modifier = Modifier.fillMaxWidth().testTag("vaSuche"),
                                    label = uncheckedCast(VAusweisArchivSingletons.namePasswortLabelLambda),
                                    keyboardOptions = KeyboardOptions(autoCorrectEnabled = false),
                                    singleLine = true,
                                )
                            }
                        }
                    }
                    // Groups the decrypted entries by person and keeps only the groups that match
                    // the search text.
                    val groups = PersonGroup.groupAndFilter(allEntries, search)
                    // An empty result is told apart: no entries at all, or entries that only the
                    // search filtered out.
                    if (groups.isEmpty()) {
                        item {
                            Section {
                                Text(
                                    if (allEntries.isEmpty()) {
                                        "Noch keine Einträge. Einträge entstehen, sobald ein Alter bestätigt wird."
                                    } else {
                                        "Kein Treffer."
                                    },
                                    color = colors.textMuted,
                                )
                            }
                        }
                    } else {
                        item {
                            Text(
                                "Personen",
                                Modifier.padding(start = 20.dp, top = 8.dp),
                                color = colors.textSecondary,
                                style = MaterialTheme.typography.titleSmall,
                            )
                        }
                        // Items are keyed by the group key, so expansion and scroll position
                        // follow the person when the filter changes the list.
                        items(groups, key = { it.key }) { group ->
                            // While searching every matching person is shown expanded.
                            val expanded = search.isNotEmpty() || group.key in expandedPersons
                            Section {
                                Text(
                                    group.title,
                                    Modifier.fillMaxWidth().clickable {
                                        // remove() returns false when the key was absent, so one
                                        // tap toggles: an open group closes and a closed one
                                        // opens.
                                        if (!expandedPersons.remove(group.key)) expandedPersons.add(group.key)
                                    },
                                    color = colors.textPrimary,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                if (expanded) {
                                    for (entry in group.entries) {
                                        // Each entry is drawn as a protocol row or as an image
                                        // row, according to its isProtocol flag.
                                        if (entry.isProtocol) protokollZeile(entry) else bildZeile(entry)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                item {
                    Box {
                        uncheckedCast<@Composable BoxScope.() -> Unit>(VAusweisArchivSingletons.speichernOderTeilenDialogLambda)(this)
                    }
                }
            }
        }

        // The viewer is composed outside the list, as a dialog over the whole screen, while an
        // image is selected.
        val image = selectedImage
        if (image != null) {
            ArchivBildGross(
                image,
                onSaveStarted = { exportInProgress = true },
                onClose = { selectedImage = null },
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ArchivBildGross(image: ArchiveImage, onSaveStarted: () -> Unit, onClose: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        var showExport by remember { mutableStateOf(false) }
        var exportError by remember { mutableStateOf<String?>(null) }
        // The MIME type is PNG when the bytes are detected as PNG and JPEG for anything else; it
        // is passed to the save picker.
        val mimeType = if (ArchiveCrypto.isPng(image.bytes)) "image/png" else "image/jpeg"
        // The save picker suggests image.fileName; a cancelled pick returns null and writes
        // nothing.
        val saveLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(mimeType)) { uri ->
                if (uri == null) return@rememberLauncherForActivityResult
                scope.launch {
                    try {
                        val meldung = mutableStateOf("")
                        // SaveFileJob reports failure through the state it is given; non-empty
                        // text is shown in the error dialog, and any thrown exception shows a
                        // fixed message instead.
                        SaveFileJob(context, uri, image.archiveFile, meldung).run()
                        if (meldung.value.isNotEmpty()) exportError = meldung.value
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        exportError = "Speichern fehlgeschlagen."
                    }
                }
            }

        // Not limited to the platform default width, so the black viewer fills the screen.
        Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(image.title, color = Color.White) },
                        navigationIcon = {
                            TextButton(onClick = onClose, modifier = Modifier.testTag("vaGrossFertig")) {
                                archivText(VAusweisArchivSingletons.fertigButtonLambda)
                            }
                        },
                        actions = {
                            TextButton(
                                onClick = { showExport = true },
                                modifier = Modifier.testTag("vaHerunterladen"),
                            ) {
                                archivText(VAusweisArchivSingletons.herunterladenButtonLambda)
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Black),
                    )
                },
                containerColor = Color.Black,
            ) { innerPadding ->
                Box(Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.Center) {
                    ImageFromBytes(image.bytes, Modifier.fillMaxWidth().testTag("vaGrossBild"))
                }
            }
        }

        if (showExport) {
            // The confirm button saves and the dismiss button shares; onSaveStarted runs before
            // the picker opens so the ON_STOP it causes does not lock the archive.
            AlertDialog(
                onDismissRequest = { showExport = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            showExport = false
                            onSaveStarted()
                            saveLauncher.launch(image.fileName)
                        },
                        modifier = Modifier.testTag("vaSpeichernUnter"),
                    ) {
                        archivText(VAusweisArchivSingletons.speichernUnterLabelLambda)
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            showExport = false
                            scope.launch {
                                try {
                                    val meldung = mutableStateOf("")
                                    // Sharing reports failure the same way as saving, with its own
                                    // fixed fallback message for thrown exceptions.
                                    ShareImageJob(context, image.archiveFile, image.title, meldung).run()
                                    if (meldung.value.isNotEmpty()) exportError = meldung.value
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    exportError = "Teilen fehlgeschlagen."
                                }
                            }
                        },
                        modifier = Modifier.testTag("vaTeilen"),
                    ) {
                        archivText(VAusweisArchivSingletons.teilenButtonLambda)
                    }
                },
                title = { Text(image.fileName) },
                text = uncheckedCast(VAusweisArchivSingletons.teilenOderSpeichernLabelLambda),
            )
        }

        // One error dialog serves both save and share failures; dismissing it clears the error.
        val error = exportError
        if (error != null) {
            AlertDialog(
                onDismissRequest = { exportError = null },
                confirmButton = {
                    TextButton(onClick = { exportError = null }) {
                        archivText(VAusweisArchivSingletons.okButtonLambda)
                    }
                },
                title = uncheckedCast(VAusweisArchivSingletons.fehlgeschlagenLabelLambda),
                text = { Text(error) },
            )
        }
    }

    private suspend fun saveImage(context: Context, uri: Uri, image: ArchiveImage) {
        withContext(Dispatchers.IO) {
            val stream = checkNotNull(context.contentResolver.openOutputStream(uri))
            stream.use { it.write(image.bytes) }
        }
    }

    private suspend fun shareImage(context: Context, image: ArchiveImage, mimeType: String) {
        val file = withContext(Dispatchers.IO) {
            val dir = getArchiveDir(context)
            dir.mkdirs()
            File(dir, image.fileName).apply { writeBytes(image.bytes) }
        }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Export folder: the "archiv" subfolder of the app's storage base directory.
     */
    fun getArchiveDir(context: Context): File =
        File(StorageHelper.baseDir(context), "archiv")

    /**
     * Turns an error into user text: unlock errors give their reason text, API errors their user
     * message, and any other exception its own message only when non-empty and its class is under
     * one fixed package prefix; all else becomes "Entsperren fehlgeschlagen.".
     */
    fun exceptionMessage(e1: Throwable): String =
        when (e1) {
            is ArchiveCrypto.ConnectionException -> e1.reason.text
            is ApiException -> e1.userMessage
            else -> e1.message?.takeIf { it.isNotEmpty() && e1.javaClass.name.startsWith("com.eldano.") }
                ?: "Entsperren fehlgeschlagen."
        }

    /**
     * Deletes files in the export folder; 0 means no age limit and deletes all, otherwise only
     * files last modified before now minus the limit, so 120,000 keeps files from the last two
     * minutes.
     */
    fun deleteOldFiles(context: Context, l1: Long = 0L) {
        val l2 = System.currentTimeMillis() - l1
        // listFiles() returns null when the folder does not exist, and then nothing happens.
        getArchiveDir(context).listFiles()
            ?.filter { l1 == 0L || it.lastModified() < l2 }
        ?.forEach(File::delete)
    }

    /**
     * Moves the blocking content resolver work onto the IO dispatcher.
     */
    suspend fun readKeyFile(context: Context, uri: Uri): Pair<String, ByteArray>? =
        withContext(Dispatchers.IO) { readKeyFileData(context, uri) }

    /**
     * Reads a picked key file as a pair of display name and bytes, or null when the file cannot be
     * opened or read or is larger than 64 KiB.
     */
    private fun readKeyFileData(context: Context, uri: Uri): Pair<String, ByteArray>? = try {
        var name: String? = null
        // Takes the display name from the first row when the provider has one; otherwise the name
        // stays null.
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0) }
        // A null stream gives null bytes and so a null result.
        val bytes = context.contentResolver.openInputStream(uri)?.use { stream ->
            // Reads at most one byte more than 64 KiB; larger files are rejected.
            val buffer = ByteArray(65537)
            var length = 0
            // The loop is needed because a single read may return fewer bytes than asked for; it
            // stops at end of stream or once 65,537 bytes are in.
            while (length < 65537) {
                val read = stream.read(buffer, length, 65537 - length)
                if (read < 0) break
                length += read
            }
            // Exactly 65,536 bytes is accepted; one byte more means the file is too large; copyOf
            // trims the buffer to the bytes actually read.
            if (length > 65536) null else buffer.copyOf(length)
        }
        // Falls back to the label "Schlüsseldatei" when the provider gave no name.
        if (bytes == null) null else (name ?: "Schlüsseldatei") to bytes
    } catch (e: CancellationException) {
        // Cancellation is passed on so the calling coroutine can end.
        throw e
    } catch (e: Exception) {
        // Any other failure, such as a provider or permission error, is reported as null.
        null
    }
}
