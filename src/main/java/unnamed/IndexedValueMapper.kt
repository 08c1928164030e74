package unnamed

class IndexedValueMapper(
    private val transformer: (Any?) -> Any?,
    private val list: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        // The item must be a Number. toInt truncates, so 2.9 reads list[2]; an out-of-range index
        // throws.
        return invokeAt((item as Number).toInt())
    }

    fun invokeAt(index: Int): Any? {
        return transformer(list[index])
    }
}
