/*
 * Callback that ignores the given summary and always returns null.
 */
package unnamed

private object NoOpCallback : (CaseSummary) -> Nothing? {
    override fun invoke(p1: CaseSummary): Nothing? = null
}
