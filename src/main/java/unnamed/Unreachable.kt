package unnamed

/** Thrown by a `when`/`switch` branch that no value can reach. */
object Unreachable {
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}
