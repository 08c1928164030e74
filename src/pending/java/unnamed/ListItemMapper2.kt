/*
 * Maps an index to a Nachricht by passing items[i] to transform; indexes outside items fail.
 */
package unnamed

class ListItemMapper2(
    private val transform: (Nachricht) -> Nachricht,
    private val items: List<Nachricht>,
) : (Int) -> Nachricht {
    override fun invoke(i: Int): Nachricht = mapItem(i)

    fun mapItem(i: Int): Nachricht = transform(items[i])
}
