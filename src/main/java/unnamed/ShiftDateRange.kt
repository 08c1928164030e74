/*
 * Forwards the start and end dates unchanged to the repository's shiftDate call.
 */
package unnamed

import java.time.LocalDate

suspend fun shiftDateRange(
    repository: PlatformRepository,
    start: LocalDate,
    end: LocalDate,
) {
    repository.shiftDate(start, end)
}
