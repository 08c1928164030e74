package unnamed

@Suppress("UNCHECKED_CAST")
class IndexedItemMapper(
    private val vergroesserer: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    /**
     * Value must be a Number within items' bounds; fractions truncate, so 1.8 selects items[1].
     */
    override fun invoke(value: Any?): Any? =
        vergroesserer(items[(value as Number).toInt()])
}
