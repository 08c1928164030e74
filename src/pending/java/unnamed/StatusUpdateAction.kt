/*
 * Callback that writes its fixed item into selectedMeldung via setSelectedMeldung.
 */
package unnamed

class StatusUpdateAction(
    private val item: ChatCase,
    private val selectedMeldung: pd8<ChatCase?>
) : () -> Unit {

    override fun invoke() {
        setSelectedMeldung(selectedMeldung, item)
    }
}
