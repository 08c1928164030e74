package unnamed

/**
 * Maps every item, including null, to null, whatever its type.
 */
internal object NullKeyMapper : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
