package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Liest das PDF im Hintergrund ein und setzt danach entweder die Fehlermeldung
 * oder den eingelesenen Eintrag.
 */
internal suspend fun loadPdfCoroutine(
    context: Context, uri: Uri,
    passwordError: pd8<String?>,
    signatureEntry: pd8<Pair<String, ByteArray>?>,
) {
    // Blocking reads run on the IO dispatcher; results are applied back in the caller's context.
    val res = withContext(Dispatchers.IO) { readPdfFileCoroutine(context, uri) }
    when (res) {
        is String -> setPasswordError(passwordError, res)
        is Pair<*, *> -> {
            // Clear an earlier error before storing the entry.
            setPasswordError(passwordError, null)
            @Suppress("UNCHECKED_CAST")
            val cast = res as Pair<String, ByteArray>
            setSignatureEntry(signatureEntry, cast)
        }
    }
}
