package unnamed

/** Maps a list index to the transformer's result for the item at that index. */
class IndexedItemMapper(private val transformer: (Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {

    /**
     * Value must be a Number within items' bounds; fractions truncate, so 1.8 selects items[1].
     */
    override fun invoke(i: Any?): Any? =
        mapIndex((i as Number).toInt())

    /**
     * Maps an index to transformer(list[index]); an out-of-range index throws before the transformer
     * is called.
     */
    fun mapIndex(i: Int): Any? =
        transformer(items[i])
}
