/*
 * Validates the four address entries, parses the birth-date text held in Compose state and saves;
 * validation errors go to the gate, unauthorized API errors go to the share-failure callback, and
 * other API errors go into the formatted state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import unnamed.AdressFelder as PendingFileMap
import unnamed.FormValidator.INSTANCE as FormValidator

/**
 * Coroutine body of the address update. Checks the `anschrift`/`plz`/`ort`/`land`
 * entries with [validateAndReport]. If they pass, it parses the entered birth date
 * and saves everything through [OnboardingApi.saveOnboardingData].
 * The busy flag is cleared on every exit.
 */
suspend fun AddressUpdateJob(onboardingApi: OnboardingApi, validation: ValidationGate, pendingFiles: PendingFileMap, onSuccess: Callback, onShareFailure: Callback, birthDateState: MutableState<String>, formattedState: MutableState<String>, busyState: MutableState<Boolean>) {
    try {
        try {
            // A missing key makes `!!` throw, which none of the catches below handles, so only the
            // finally step runs.
            val anschrift = pendingFiles["anschrift"]!!
            val plz = pendingFiles["plz"]!!
            val ort = pendingFiles["ort"]!!
            val land = pendingFiles["land"]!!
            val valid = validateAndReport(
                onboardingApi,
                validation,
                anschrift,
                plz,
                ort,
                land,
            )
            if (valid) {
                val entries = pendingFiles.toMap()
                // Runs only after validation passed; a null parse result throws here before
                // anything is saved.
                val birthDate = FormValidator.parseBirthDate(readBirthDate(birthDateState))!!
                onboardingApi.saveOnboardingData(entries, birthDate, validation.isValid())
                onSuccess()
            }
        } catch (cancelled: CancellationException) {
            // Rethrown so that cancellation is not handled as an ordinary failure.
            throw cancelled
        } catch (failure: ValidationFailure) {
            validation.showError(failure.errorMessage)
        } catch (e: ApiException.Unauthorized) {
            onShareFailure()
        } catch (e: ApiException) {
            setUpdateError(formattedState, e.userMessage)
        }
    } finally {
        // Runs on every exit, including cancellation and uncaught exceptions.
        setUpdateBusy(busyState, false)
    }
}
