package unnamed

// Resolves a list index to the transformer's result for the element at that index.
class IndexedValueMapper(
    private val transformer: (Any?) -> Any?,
    private val list: List<Any?>
) : (Any?) -> Any? {
    /**
     * A non-Number key throws ClassCastException, and a fractional key is truncated, so 1.7 reads
     * index 1.
     */
    override fun invoke(item: Any?): Any? {
        // The item must be a Number. toInt truncates, so 2.9 reads list[2]; an out-of-range index
        // throws.
        return invokeAt((item as Number).toInt())
    }

    fun invokeAt(index: Int): Any? {
        return transformer(list[index])
    }
}
