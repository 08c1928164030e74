package unnamed

import androidx.compose.runtime.MutableState

/** Die Zustände der Zugänge-Seite, wie ihre Jobs (resetAccountPassword) sie setzen. */
object ZugaengeUi {
    /** Das Ergebnis einer Zeile (z. B. das neue Startpasswort) in [state]. */
    fun setRowState(state: MutableState<Any?>, value: Any?) {
        state.value = value
    }

    /** Die Fehlermeldung der Seite in [state]. */
    fun setQueryState(state: MutableState<Any?>, message: String?) {
        state.value = message
    }
}
