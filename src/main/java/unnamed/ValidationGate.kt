package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * State of the address check shown under the address fields: the last flagged result (pruefung)
 * and whether the user confirmed that the address is right as typed (bestaetigt). Both are Compose
 * state, so the form redraws when they change.
 */
class ValidationGate {
    var pruefung: ValidationError? by mutableStateOf(null)
    var bestaetigt: Boolean by mutableStateOf(false)

    /** Sent as "bestaetigt"/"adresseBestaetigt": the user confirmed the address as it is. */
    fun isLenient(): Boolean = bestaetigt
    fun isConfirmed(): Boolean = bestaetigt
    fun isValid(): Boolean = bestaetigt

    /** Shows a flagged address (from the check or from a rejected save) under the fields. */
    fun record(result: ValidationError?) {
        pruefung = result
    }

    fun showError(result: ValidationError?) = record(result)
}
