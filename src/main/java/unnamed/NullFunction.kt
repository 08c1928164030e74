/*
 * Function object that ignores its argument and always returns null.
 */
package unnamed

object NullFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
