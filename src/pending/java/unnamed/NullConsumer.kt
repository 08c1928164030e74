/*
 * Card callback that ignores its argument, for slots that need a handler doing nothing.
 */
package unnamed

object NullConsumer : (Card) -> Unit {
    override fun invoke(p1: Card) {
        return
    }
}
