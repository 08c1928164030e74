package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CancellationException

suspend fun saveCredentialsCoroutine(
    api: AccountApi,
    accountName: String,
    linkAlias: String,
    link: AccountLinks.LinkResult,
    revealed: Boolean,
    linkText: String,
    colors: AppColors,
    passwordText: MutableState<String>,
    passwordAlias: MutableState<String>,
    revealedState: MutableState<Boolean>,
    linkTextAlias: MutableState<String>,
    someFlag: MutableState<Boolean>,
    passwordLabel: String,
    chatViewModel: ChatViewModel,
    stateK: MutableState<String>,
    stateL: MutableState<String>,
    stateM: MutableState<String>,
    stateN: MutableState<String>,
    stateO: MutableState<String>,
    stateP: MutableState<String>,
    uiMessage: MutableState<Pair<String, Color>>,
    savingState: MutableState<Boolean>
) {
    try {
        // The revealed flag is sent only when both the stored state and the revealed argument are
        // true.
        api.saveConfiguration(
            accountName,
            PlatformAccessScreens.getPasswordText(passwordText),
            linkAlias,
            PlatformAccessScreens.getPasswordAlias(passwordAlias),
            link.link,
            PlatformAccessScreens.getRevealedState(revealedState) && revealed,
            PlatformAccessScreens.getLinkTextAlias(linkTextAlias),
            linkText
        )
        // Reached only after the save call returned; a failed save leaves this flag unchanged.
        PlatformAccessScreens.setSomeFlag(someFlag, false)
        PlatformAccessScreens.saveCredentialsSuspend(
            api,
            accountName,
            passwordLabel,
            chatViewModel,
            colors,
            stateK,
            passwordText,
            someFlag,
            linkTextAlias,
            stateL,
            passwordAlias,
            revealedState,
            stateM,
            stateN,
            stateO,
            stateP,
            uiMessage
        )
        PlatformAccessScreens.setUiMessageAlias(uiMessage,"Gespeichert – die Person sieht die Daten jetzt im Dashboard." to colors.successColor())
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the coroutine still cancels; the generic catch below would
        // otherwise turn it into an error message.
        throw error
    } catch (error: Exception) {
        PlatformAccessScreens.setUiMessageAlias(uiMessage, ((if(AccountLinks.INSTANCE.isAccountsFull(error)) AccountLinks.INSTANCE.errorMessage(error) else error.toUserMessage())) to colors.errorColor())
    } finally {
        // Runs on success, failure and cancellation, so the saving indicator never stays on.
        PlatformAccessScreens.setSavingAlias(savingState, false)
    }
}
