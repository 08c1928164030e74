package unnamed

/**
 * Nachricht callback that returns at once without using its argument.
 */
object VoidConsumer2 : (Nachricht) -> Unit {
    override fun invoke(p1: Nachricht) {
        return
    }
}
