/*
 * Orders recipients by name alone through StringCompare.compareStrings, with no tie-breaking step.
 */
package unnamed

class ValueComparatorCopy:Comparator<Recipient>{
    override fun compare(
            first: Recipient,
            second: Recipient
    ): Int {
        return StringCompare.compareStrings(first.name, second.name)
    }
}
