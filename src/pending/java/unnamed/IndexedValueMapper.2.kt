package unnamed

// Resolves a list index to the transformer's result for the element at that index.
class IndexedValueMapper(
    private val transformer: (Any?) -> Any?,
    private val list: List<Any?>,
) : (Any?) -> Any? {
    /**
     * A non-Number key throws ClassCastException, and a fractional key is truncated, so 1.7 reads
     * index 1.
     */
    override fun invoke(o: Any?): Any? = mapAt((o as Number).toInt())

    fun mapAt(i: Int): Any? = transformer(list[i])
}
