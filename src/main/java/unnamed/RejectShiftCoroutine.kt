/*
 * Suspending action passing its shift, status "abgelehnt" and the optional comment to selectStop.
 */
package unnamed

class RejectShiftCoroutine(
    private val repository: SchichtenZustand,
    private val schicht: Schicht
) : suspend (String?) -> Unit {
    override suspend fun invoke(comment: String?) {
        repository.selectStop(schicht, "abgelehnt", comment)
    }
}
