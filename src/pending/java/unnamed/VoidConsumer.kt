package unnamed

/**
 * Card callback that returns at once, leaving its argument untouched.
 */
object VoidConsumer : (Card) -> Unit {
    override fun invoke(p1: Card) {
        return
    }
}
