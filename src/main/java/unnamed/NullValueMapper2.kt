/*
 * Singleton function returning null for every argument, whatever its value.
 */
package unnamed

object NullValueMapper2 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
