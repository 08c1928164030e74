/*
 * Submits a report from form states: it reads the optional picked file off the main thread, builds
 * the text from subject and message, and calls ApiCalls.createReport. On success it sets a status
 * line, clears the form and calls onSuccess. Errors go to errorMessage, and loading is set to
 * false on every exit path.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportSubmitter(
    private val client: ApiClient,
    private val onSuccess: () -> Unit,
    private val selection: pd8<Pair<String, Uri>?>,
    private val context: Context,
    private val betreff: pd8<String>,
    private val meldungText: pd8<String>,
    private val kontoDisplay: pd8<String>,
    private val statusText: pd8<String?>,
    private val errorMessage: pd8<String?>,
    private val loading: pd8<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Runs only when a selection exists; the selection's String is paired with the file
            // bytes to form the attachment.
            val attachment = getKontoSelection(selection)?.let {
                val uri = it.second
                // Reading a content stream blocks, so it runs on Dispatchers.IO; use closes the
                // stream even if readBytes throws.
                withContext(Dispatchers.IO) {
                    val bytes = context.contentResolver.openInputStream(uri)
                        ?.use { stream -> stream.readBytes() }
                    // openInputStream can return null; this branch and the size check each record
                    // an error and yield a null attachment.
                    if (bytes == null) {
                        showError("Die Datei ließ sich nicht laden.")
                        null
                    } else if (bytes.size > 104857600) { // 100 MB
                        showError("Die Datei ist zu groß (höchstens 100 MB).")
                        null
                    } else {
                        it.first to bytes
                    }
                }
            }

            val betreffTrim = getBetreffValue(betreff).trim()
            // A non-blank subject adds a first line, so " A " and "hi " give "Profil: A\nhi". A
            // blank subject leaves the message untrimmed.
            val text = if (betreffTrim.isNotBlank()) {
                "Profil: $betreffTrim\n${getMeldungText(meldungText).trim()}"
            } else getMeldungText(meldungText)
            val name = getKontoDisplay(kontoDisplay)

            ApiCalls.createReport(client, name, text, attachment)

            // These resets come after createReport returns, so a thrown error leaves the user's
            // input in place for another try.
            setStatusText(statusText, "Danke – deine Meldung ist bei der Verwaltung angekommen.")
            setKontoNameValue(kontoDisplay, "")
            setBetreffValue(betreff, "")
            setMeldungTextValue(meldungText, "")
            setKontoSelection(selection, null)

            onSuccess()
        } catch (ex: ApiException) {
            setKontoStateValue(errorMessage, ex.userMessage)
        } catch (ex: CopyFailedException) {
            setKontoStateValue(errorMessage, ex.message)
        } catch (ex: java.io.IOException) {
            // The picked file is gone or can't be opened: nothing is sent.
            showError("Die Datei ließ sich nicht laden.")
        } finally {
            // Runs after success, after caught errors and before uncaught ones propagate, so this
            // call never leaves loading true.
            setSendEnabled(loading, false)
        }
    }

    private fun showError(message: String) = setKontoStateValue(errorMessage, message)
}

/**
 * Thin helpers that read or write the value property of a pd8 state.
 */
private fun <T> getKontoSelection(state: pd8<T>): T = state.value
private fun getBetreffValue(state: pd8<String>): String = state.value
private fun getMeldungText(state: pd8<String>): String = state.value
private fun getKontoDisplay(state: pd8<String>): String = state.value
private fun setKontoNameValue(state: pd8<String>, value: String) { state.value = value }
private fun setBetreffValue(state: pd8<String>, value: String) { state.value = value }
private fun setMeldungTextValue(state: pd8<String>, value: String) { state.value = value }
private fun <T> setKontoSelection(state: pd8<T>, value: T) { state.value = value }
private fun setKontoStateValue(state: pd8<String?>, value: String?) { state.value = value }
private fun setSendEnabled(state: pd8<Boolean>, value: Boolean) { state.value = value }
