package unnamed

/** Applies the transform to the list item at the given index. */
class ListItemMapper(
    val transform: (Any) -> Any,
    val items: List<Any>,
) : (Int) -> Any {
    /**
     * Maps a list index through transform; an index outside items throws.
     */
    override fun invoke(p1: Int): Any = mapItem(p1)

    /**
     * Throws IndexOutOfBoundsException when i is outside 0 until items.size.
     */
    fun mapItem(i: Int): Any = transform(items[i])
}
