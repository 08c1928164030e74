/*
 * Shows the onboarding step for the extra verification photo as one composable. The step's hint
 * comes from stand.extraHint, and its art field picks the camera slot. A photo taken in a
 * full-screen camera dialog is held in foto until it is submitted. Submitting stamps a copy with
 * the current time, hands copy and original to zusatz, then clears the photo and calls onWeiter.
 * Without zusatz the step shows only a warning.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Der Onboarding-Schritt „zusatz“: die zusätzliche Verifizierung, die die Verwaltung verlangt
 * (stand.extraHint). Ein Foto mit der Kamera (Ausweis in der Hand oder Zettel mit Datum, je nach
 * "art" des Hinweises), gestempelte Kopie und Original werden über [zusatz] verschlüsselt
 * eingereicht. Danach bleibt der Schritt offen ([onWeiter] lädt neu), bis die Verwaltung entscheidet.
 */
@Composable
fun ZusatzSchritt(zusatz: EncryptedImageShare?, stand: OnboardingStand, onWeiter: () -> Unit) {
    val scope = rememberCoroutineScope()
    val foto = remember { mutableStateOf<ByteArray?>(null) }
    val aufnahme = remember { mutableStateOf(false) }
    val fehler = remember { mutableStateOf<String?>(null) }
    val laedtHoch = remember { mutableStateOf(false) }
    val hinweis = stand.extraHint?.json
    val art = JsonHelper.string(hinweis, "art")
    // The value of the hint's art field selects the slot whose key, title and help text the camera
    // and headings use.
    val slot = IdDocumentSteps.INSTANCE.getAdditionalStep(art)

    // The camera dialog is composed only while aufnahme is true; each of its callbacks sets
    // aufnahme back to false first.
    if (aufnahme.value) {
        Dialog(
            onDismissRequest = { aufnahme.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
        ) {
            // A photo already taken goes in under slot.key; otherwise an empty map is passed.
            KameraAufnahme(
                listOf(slot),
                slot.key,
                foto.value?.let { mapOf(slot.key to it) } ?: emptyMap(),
                { bilder ->
                    aufnahme.value = false
                    // A result without slot.key changes nothing. 15728640 bytes is 15 × 1024 ×
                    // 1024. A larger picture sets the error and leaves the earlier photo in place,
                    // while exactly 15728640 bytes is accepted.
                    bilder[slot.key]?.let { bild ->
                        // Same limit as the ID photos: 15 MB.
                        if (bild.size > 15728640) fehler.value = "Das Foto ist zu groß (höchstens 15 MB)." else foto.value = bild
                    }
                },
                { meldung ->
                    aufnahme.value = false
                    // Shows the camera's own message with a note that this step works only through
                    // the camera.
                    fehler.value = meldung + " Die Zusatz-Prüfung geht nur mit der Kamera."
                },
            )
        }
    }

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        JsonHelper.string(hinweis, "text").takeIf { it.isNotEmpty() }?.let { MessageBox(it) }
        // Entries already handed in ("zusatz") wait for the administration's decision.
        if (stand.extra.isNotEmpty()) {
            MessageBox("Dein Zusatz-Foto wird noch geprüft. Du kannst bei Bedarf ein neues einreichen.")
        }
        // The hint and the pending notice still show above this; the return ends the column before
        // any photo controls.
        if (zusatz == null) {
            MessageBox(
                "Die Zusatz-Prüfung ist auf diesem Gerät gerade nicht möglich. Bitte melde dich bei deiner Verwaltung.",
                "warn",
            )
            return@Column
        }
        Text(slot.titel, style = MaterialTheme.typography.titleSmall)
        Text(slot.hinweis, style = MaterialTheme.typography.bodyMedium)
        foto.value?.let { BildVorschau(it, slot.titel, Modifier.size(120.dp)) }
        // Clearing the error first removes an old message when a new capture starts; the button is
        // disabled while an upload runs.
        TextButton(
            onClick = {
                fehler.value = null
                aufnahme.value = true
            },
            modifier = Modifier.testTag("zusatzFoto"),
            enabled = !laedtHoch.value,
        ) { Text(if (foto.value == null) "Foto aufnehmen" else "Neu aufnehmen") }
        fehler.value?.let { MessageBox(it, "fehler", "fehler") }
        OBHauptknopf(
            if (laedtHoch.value) "Wird verschlüsselt und hochgeladen …" else "Foto verschlüsselt einreichen",
            loading = laedtHoch.value,
            tag = "zusatzEinreichen",
            onClick = einreichen@{
                val original = foto.value
                // Submitting without a photo only sets an error and starts no upload.
                if (original == null) {
                    fehler.value = "Bitte nimm zuerst das Foto auf."
                    return@einreichen
                }
                // Set before the coroutine starts, so the capture button is already disabled and
                // the label already switched on the next frame.
                laedtHoch.value = true
                fehler.value = null
                scope.launch {
                    try {
                        // As with the ID photos: a stamped copy plus the unchanged original.
                        val kopie = ImageTimestamper.stamp(original, ImageTimestamper.timestamp())
                        zusatz.shareWithRecipients(art, kopie, original)
                        // The photo is cleared only after a successful share; after any failure it
                        // stays for another attempt.
                        foto.value = null
                        onWeiter()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: ApiException) {
                        // ApiException carries its own user-facing text; other errors use their
                        // message or, when they have none, a fixed text.
                        fehler.value = e.userMessage
                    } catch (e: Exception) {
                        fehler.value = e.message ?: "Das Foto ließ sich nicht einreichen."
                    } finally {
                        // Runs after success, error and cancellation alike, so the controls never
                        // stay locked.
                        laedtHoch.value = false
                    }
                }
            },
        )
    }
}
