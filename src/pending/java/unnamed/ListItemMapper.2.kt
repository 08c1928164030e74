package unnamed

/**
 * Maps a list index through transform; an index outside items throws.
 */
class ListItemMapper(
    private val transform: (String) -> String,
    private val items: List<String>,
) : (Int) -> String {
    override fun invoke(i: Int): String = mapItem(i)

    fun mapItem(i: Int): String = transform(items[i])
}
