/*
 * Ignores its argument and always returns null, and INSTANCE is one shared object.
 */
package unnamed

class NoOpVoidMapperB : (Any?) -> Void? {
    override fun invoke(o: Any?): Void? = null

    companion object {
        val INSTANCE = NoOpVoidMapperB()
    }
}
