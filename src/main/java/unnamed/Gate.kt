package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * Eine Schranke für Wartende: [await] kehrt sofort zurück, solange sie offen ist, sonst erst nach
 * [open]. Sie beginnt offen.
 */
class Gate {
    private val offen = MutableStateFlow(true)

    suspend fun await() {
        offen.first { it }
    }

    fun close() {
        offen.value = false
    }

    fun open() {
        offen.value = true
    }
}
