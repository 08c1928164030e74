/*
 * Singleton function that ignores its argument and always returns null.
 */
package unnamed

object NullValueMapper : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
