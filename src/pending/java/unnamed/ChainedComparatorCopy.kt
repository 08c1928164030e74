/*
 * Applies the base comparator first; only when it returns zero does it compare the two recipients'
 * roles as strings.
 */
package unnamed

class ChainedComparatorCopy(private val base: Comparator<Recipient>):Comparator<Recipient>{
    override fun compare(
            first: Recipient,
            second: Recipient
    ): Int {
        val result = base.compare(first, second)
        return if (result != 0) result else StringCompare.compareStrings(first.role, second.role)
    }
}
