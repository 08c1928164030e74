/*
 * Suspending action passing its shift and constructor-supplied status string to selectStop.
 */
package unnamed

class SetShiftStatusCoroutine(
    private val repository: SchichtenZustand,
    private val schicht: Schicht,
    private val status: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.selectStop(schicht, status)
    }
}
