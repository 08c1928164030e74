package unnamed

class IndexedMapper(private val transformer: (Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {

    /**
     * The argument must be a Number, or a ClassCastException is thrown. toInt truncates, so 2.7
     * selects index 2.
     */
    override fun invoke(i: Any?): Any? =
        mapIndex((i as Number).toInt())

    /**
     * Applies transformer to items[index]; an out-of-range index throws.
     * An index outside 0 until items.size throws IndexOutOfBoundsException.
     */
    fun mapIndex(i: Int): Any? =
        transformer(items[i])
}
