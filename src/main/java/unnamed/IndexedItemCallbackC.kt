/*
 * Returns transform applied to the item at the given index; an out-of-range index throws.
 */
package unnamed

private class IndexedItemCallbackC<T, Result>(
    private val transform: (T) -> Result,
    private val items: List<T>,
) : (Int) -> Result {
    override fun invoke(index: Int): Result = transform(items[index])
}
