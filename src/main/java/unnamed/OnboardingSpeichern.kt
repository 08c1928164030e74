package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

// The names under which the onboarding's save jobs (AddressUpdateJob for the personal data step,
// AddressSaveJob for the billing step) read and set the states of OnboardingScreen's steps.

/** The entries of a step's form (field to text), as the save jobs check and send them. */
typealias AdressFelder = SnapshotStateMap<String, String>

/** A rejected address; its [errorMessage] is the result that the address fields show. */
typealias ValidationFailure = ValidationException

val ValidationException.errorMessage: ValidationError? get() = result

/** A step's error text, as the save jobs write it: they only ever set a message. */
@Suppress("UNCHECKED_CAST")
val MutableState<String?>.meldung: MutableState<String> get() = this as MutableState<String>

fun readBirthDate(state: MutableState<String>): String = state.value

/** The billing step's error text. */
fun setSelectedName(state: MutableState<String>, value: String) {
    state.value = value
}

/** The personal data step's error text. */
fun setUpdateError(state: MutableState<String>, value: String) {
    state.value = value
}

fun assignFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setUpdateBusy(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
