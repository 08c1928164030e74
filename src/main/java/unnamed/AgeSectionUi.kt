package unnamed

import android.graphics.BitmapFactory
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Erzeugt die Vorschau für ein Dokument aus seinen rohen Datei-Bytes. */
internal fun vorschauErzeugen(
    bytes: ByteArray,
    dateiName: String,
    quelle: PreviewSource
): suspend CoroutineScope.() -> Any? = {
    beschreibung(bytes, dateiName, quelle.typ(), quelle.bezeichnung())
}

/** Lädt die Bewerbungsdaten neu und hält währenddessen den Ladezustand gesetzt. */
internal fun neuLadenMitAnzeige(
    laedt: MutableState<Boolean>,
    chat: ChatModell,
    dienst: BewerbungenDienst,
    bewerbungId: String,
    detailsZustand: MutableState<*>,
    dokumenteZustand: MutableState<*>,
    statusZustand: MutableState<*>,
    fehlerZustand: MutableState<*>
): suspend CoroutineScope.() -> Unit = {
    laedt.value = true
    try {
        ladeDetails(
            chat,
            dienst,
            bewerbungId,
            detailsZustand,
            dokumenteZustand,
            statusZustand,
            fehlerZustand,
            true
        )
    } finally {
        // Resets the flag even when loading fails or is cancelled, so the indicator cannot stay
        // on.
        laedt.value = false
    }
}

/** Lädt die Bewerbungsdaten ohne Ladeanzeige. */
internal fun neuLaden(
    chat: ChatModell,
    dienst: BewerbungenDienst,
    bewerbungId: String,
    detailsZustand: MutableState<*>,
    dokumenteZustand: MutableState<*>,
    statusZustand: MutableState<*>,
    fehlerZustand: MutableState<*>
): suspend CoroutineScope.() -> Unit = {
    ladeDetails(
        chat,
        dienst,
        bewerbungId,
        detailsZustand,
        dokumenteZustand,
        statusZustand,
        fehlerZustand,
        true
    )
}

/** Klick-Aktion, die die Bewerbung freigibt. */
internal fun freigabeAktion(
    scope: CoroutineScope,
    freigabeLaeuft: MutableState<*>,
    freigabeMeldung: MutableState<*>,
    dienst: BewerbungenDienst,
    bewerbungId: String,
    chat: ChatModell,
    farben: AppFarben,
    detailsZustand: MutableState<*>,
    dokumenteZustand: MutableState<*>,
    statusZustand: MutableState<*>,
    fehlerZustand: MutableState<*>
): () -> Unit = {
    freigeben(
        scope,
        freigabeLaeuft,
        freigabeMeldung,
        dienst,
        bewerbungId,
        chat,
        farben,
        detailsZustand,
        dokumenteZustand,
        statusZustand,
        fehlerZustand
    )
}

/** Räumt beim Verlassen den Vorschau-Cache und das geöffnete Dokument auf. */
internal fun <T> DisposableEffectScope.vorschauAufraeumen(
    cache: mib,
    geoeffnet: MutableState<T?>
): DisposableEffectResult = onDispose {
    // Runs when the effect leaves composition or its keys change.
    cache.clear()
    geoeffnet.value = null
}

/** Führt die übergebene Aktion im Coroutine-Kontext aus. */
internal fun aktionStarten(aktion: suspend () -> Any?): suspend CoroutineScope.() -> Unit = {
    aktion()
}

/**
 * Vorschaubild aus rohen Datei-Bytes. Liefert null, wenn die Bytes kein lesbares Bild sind.
 */
internal fun bildVorschauDekodieren(bytes: ByteArray): suspend CoroutineScope.() -> ImageBitmap? = {
    try {
        val grenzen = BitmapFactory.Options()
        var teiler = 1
        grenzen.inJustDecodeBounds = true
        // Reads only the dimensions and allocates no pixels. For unreadable bytes the sizes stay
        // negative, the loop is skipped and the decode below returns null.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, grenzen)
        // Zweierpotenz als Verkleinerungsfaktor, solange die längere Seite danach noch mindestens 1600 px hat
        while (maxOf(grenzen.outWidth, grenzen.outHeight) / (teiler * 2) >= 1600) {
            // For example, a 5000 px longer side gives divisor 2 (2500 px), since 5000 / 4 = 1250
            // is below 1600.
            teiler *= 2
        }
        // A fresh Options object is used because reusing the one above would keep
        // inJustDecodeBounds set and decode no pixels.
        val optionen = BitmapFactory.Options().apply { inSampleSize = teiler }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, optionen)?.asImageBitmap()
    } catch (e: CancellationException) {
        // Cancellation must be rethrown before the general catch below, otherwise a cancelled
        // coroutine would silently return null and keep running.
        throw e
    } catch (e: Exception) {
        null
    }
}
