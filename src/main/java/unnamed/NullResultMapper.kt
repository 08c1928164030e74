package unnamed

/** Always returns null. */
internal object NullResultMapper : (Any?) -> Any? {
    /**
     * The argument is ignored, and the object keeps no state.
     */
    override fun invoke(p1: Any?): Any? = null
}
