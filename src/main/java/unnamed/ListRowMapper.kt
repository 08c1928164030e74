package unnamed

/** Applies the transform to the list item at the given index. */
class ListRowMapper(
    val transform: (Any) -> Any,
    val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = mapItem(p1)

    fun mapItem(i: Int): Any = transform(items[i])
}
