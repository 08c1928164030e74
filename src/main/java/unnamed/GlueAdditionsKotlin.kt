// Joins names that the Kotlin files use to the real libraries (Compose, kotlinx.coroutines):
// typealiases and forwarding members, only those the files use.
package unnamed

/** Compose `MutableState` under its shrunk name (`pd8<T>`, `.value` read and written). */
typealias pd8<T> = androidx.compose.runtime.MutableState<T>

/** Compose `MutatePriority` (Default < UserInput < PreventUserInput) under its shrunk name. */
typealias Priority = androidx.compose.foundation.MutatePriority
