/*
 * Ignores whatever item it receives and always yields null.
 */
package unnamed

object ReturnNullFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
