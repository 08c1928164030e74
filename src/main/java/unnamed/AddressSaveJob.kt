package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import unnamed.AdressFelder as PendingFileMap

/**
 * Coroutine body of the address save. Checks the `anschrift`/`plz`/`ort`/`land`
 * entries with [validateAndReport]. If they pass, it submits the entries and
 * calls [onSuccess]. The busy flag is cleared on every exit.
 */
suspend fun AddressSaveJob(onboardingApi: OnboardingApi, validation: ValidationGate, pendingFiles: PendingFileMap, onSuccess: Callback, onShareFailure: Callback, nameState: MutableState<String>, busyState: MutableState<Boolean>) {
    try {
        try {
            // A missing entry throws here, and none of the catches below handle it, so it leaves
            // the job with the busy flag still cleared.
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
                onboardingApi.submitOnboardingBilling(pendingFiles.toMap(), validation.isValid())
                // Reached only when the submit returned without throwing.
                onSuccess()
            }
        } catch (cancelled: CancellationException) {
            // Rethrown so cancelling the coroutine is not reported as an error.
            throw cancelled
        } catch (failure: ValidationFailure) {
            validation.showError(failure.errorMessage)
        } catch (e: ApiException.Unauthorized) {
            // Must stay above the ApiException catch, or share failures would get the generic
            // message.
            onShareFailure()
        } catch (e: ApiException) {
            setSelectedName(nameState, e.userMessage)
        }
    } finally {
        assignFlagState(busyState, false)
    }
}
