/*
 * Event callback whose onEvent ignores every event it receives.
 */
package unnamed

class EmptyEventCallback(
    private val source: EventSource,
) : EventCallback {

    override fun onEvent() {
        // Intentionally does nothing.
    }
}
