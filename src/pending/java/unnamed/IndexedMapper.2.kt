package unnamed

class IndexedMapper(
    private val transformer: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * Applies transformer to items[index]; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = transformer(items[index])
}
