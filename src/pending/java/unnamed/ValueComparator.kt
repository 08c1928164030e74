/*
 * Orders recipients by name only, delegating to StringCompare.compareStrings.
 */
package unnamed

class ValueComparator: Comparator<Recipient> {
    override fun compare(first: Recipient, second: Recipient): Int {
        return StringCompare.compareStrings(first.name, second.name)
    }
}
