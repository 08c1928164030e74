package unnamed

class IndexedItemMapper(private val transformer: (Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {

    override fun invoke(i: Any?): Any? =
        mapIndex((i as Number).toInt())

    fun mapIndex(i: Int): Any? =
        transformer(items[i])
}
