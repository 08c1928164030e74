/*
 * A callback that accepts any value and always returns null.
 */
package unnamed

object DiscardingCallback : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
