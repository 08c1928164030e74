package unnamed

@Suppress("UNCHECKED_CAST")
object NullKeyMapper : (Any?) -> Any? {
    /**
     * Returns null for every key, whatever value is given.
     */
    override fun invoke(value: Any?): Nothing? = null
}
