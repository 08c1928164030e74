package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CancellationException

suspend fun deleteCredentialsCoroutine(
    api: AccountApi,
    accountName: String,
    accounts: List<PwEntry>,
    colors: AppColors,
    passwordState: MutableState<String>,
    linkTextState: MutableState<String>,
    linkState: String,
    chatViewModel: ChatViewModel,
    stateE: MutableState<String>,
    stateF: MutableState<Boolean>,
    stateG: MutableState<String>,
    stateH: MutableState<String>,
    stateI: MutableState<Boolean>,
    stateJ: MutableState<String>,
    stateK: MutableState<String>,
    stateL: MutableState<String>,
    stateM: MutableState<String>,
    uiMessage: MutableState<Pair<String, Color>>,
    savingState: MutableState<Boolean>
) {
    try {
        // Deletes by the name in linkTextState; the next step reads that same name before
        // replacing it, and sets an empty string when no other entry exists.
        api.deleteKonto(
            accountName,
            PlatformAccessScreens.getPasswordText(passwordState),
            PlatformAccessScreens.getLinkTextAlias(linkTextState)
        )
        // Switch the selection to the first entry other than the removed one
        PlatformAccessScreens.setLinkText(linkTextState, accounts.firstOrNull { it.name != PlatformAccessScreens.getLinkTextAlias(linkTextState) }?.name.orEmpty())
        PlatformAccessScreens.saveCredentialsSuspend(
            api,
            accountName,
            linkState,
            chatViewModel,
            colors,
            stateE,
            passwordState,
            stateF,
            linkTextState,
            stateG,
            stateH,
            stateI,
            stateJ,
            stateK,
            stateL,
            stateM,
            uiMessage
        )
        // Reached only if both the delete and the refresh call returned.
        PlatformAccessScreens.setUiMessageAlias(uiMessage,"Zugangsdaten entfernt." to colors.successColor())
    } catch (error: CancellationException) {
        // Rethrown so cancellation propagates instead of becoming an error message.
        throw error
    } catch (error: Exception) {
        PlatformAccessScreens.setUiMessageAlias(uiMessage, error.toUserMessage() to colors.errorColor())
    } finally {
        // Clears the saving indicator whether the delete succeeded, failed or was cancelled.
        PlatformAccessScreens.setSavingAlias(savingState, false)
    }
}
