package unnamed

/** Der Stand eines Datei-Imports des Schulungsformulars (ein Int-State, wie `mutableIntStateOf`). */
typealias ImportProgress = androidx.compose.runtime.MutableIntState

/**
 * Zeigt [text] als Fehler des Formulars: der Text steht in [error], [formError] markiert das
 * Formular, und der Import ([importing]) ist beendet.
 */
fun showMessage(error: pd8<String?>, formError: pd8<Boolean>, importing: ImportProgress, text: String) {
    error.value = text
    formError.value = true
    importing.intValue = 0
}
