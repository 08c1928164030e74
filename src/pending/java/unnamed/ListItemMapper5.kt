/*
 * Applies transform to the Tag found at index i in items and returns the Any result.
 */
package unnamed

class ListItemMapper5(
    private val transform: (Tag) -> Any,
    private val items: List<Tag>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = mapItem(i)

    fun mapItem(i: Int): Any = transform(items[i])
}
