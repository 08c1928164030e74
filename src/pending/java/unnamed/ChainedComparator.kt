/*
 * Wraps a base recipient comparator and breaks its ties by comparing the recipients' roles with
 * StringCompare.compareStrings.
 */
package unnamed

class ChainedComparator(private val base: Comparator<Recipient>):Comparator<Recipient>{
    override fun compare(
            first: Recipient,
            second: Recipient
    ): Int {
        val result = base.compare(first, second)
        return if (result != 0) result else StringCompare.compareStrings(first.role, second.role)
    }
}
