package unnamed

/** Compose `MutableState` under its shrunk name (`pd8<T>`, `.value` read and written). */
typealias pd8<T> = androidx.compose.runtime.MutableState<T>

/** Compose `MutatePriority` (Default < UserInput < PreventUserInput) under its shrunk name. */
typealias Priority = androidx.compose.foundation.MutatePriority
