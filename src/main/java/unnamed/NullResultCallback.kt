/*
 * Ignores its argument and always returns null, typed as Void?.
 */
package unnamed

internal class NullResultCallback : (Any?) -> Void? {
    override fun invoke(value: Any?): Void? = null
}
