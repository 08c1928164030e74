package unnamed

/** Kette; Iteration. */
class HandlerChain : HandlerRunner {
    val handlers = GrowableArray<SelectionHandler?>(arrayOfNulls(16), 0)

    override suspend fun runHandlers(selection: Selection) {
        // Content and size are read once, so handlers added during this loop are not run.
        val data = handlers.content
        val size = handlers.size
        for (index in 0 until size) {
            // Nur die Elemente bis 'size' sind gesetzt; das Array ist nullbar vordeklariert.
            (data[index] as SelectionHandler).dispatch { selection }
        }
    }
}
