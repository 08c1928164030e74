package unnamed

import java.util.concurrent.CancellationException

/** Entfernt den Vertrag und meldet das Ergebnis. Der Sendestatus wird in jedem Fall zurückgesetzt. */
internal suspend fun contractRemoveCoroutine(
    client: RowState,
    onRemoved: suspend () -> Unit,
    usernameText: pd8<String?>,
    passwordError: pd8<String?>,
    sendingState: pd8<Boolean>,
) {
    try {
        client.deleteContracts()
        setUsernameText(usernameText, "Vertrag entfernt.")
        onRemoved()
    } catch (ex: CancellationException) {
        // Rethrow cancellation so the catch below never reports it as an error; the finally still
        // clears the sending flag.
        throw ex
    } catch (ex: Exception) {
        setPasswordError(passwordError, ex.toUserMessage())
    } finally {
        setFlagValue2(sendingState, false)
    }
}
