package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateMap

/** Je Vertragsart die Meldung der Seite (ein Fehler beim Wählen oder Entfernen). */
typealias VorlagenFehler = SnapshotStateMap<String, String>

/** Je Vertragsart die gewählte PDF, bis sie hochgeladen ist. */
typealias VorlagenDateien = SnapshotStateMap<String, PdfFile>
