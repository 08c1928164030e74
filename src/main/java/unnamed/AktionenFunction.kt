/*
 * Binds the approve and reject flags, label, repository, profile, dialog state and conversation
 * once. The result can then stand in wherever an (Antrag) -> List<Option> is expected, and each
 * call forwards all of it plus the given antrag to buildActionList.
 */
package unnamed

import androidx.compose.runtime.MutableState

class AktionenFunction(
    private val approvable: Boolean,
    private val rejectable: Boolean,
    private val label: String,
    private val repository: PlatformRepository,
    private val ich: IchProfil,
    private val dialogState: MutableState<Boolean>,
    private val conversation: ConversationState,
) : (Antrag) -> List<Option> {
    /**
     * Both invoke and invokeAktionen produce the same list.
     */
    override fun invoke(antrag: Antrag): List<Option> = invokeAktionen(antrag)

    fun invokeAktionen(antrag: Antrag): List<Option> =
        buildActionList(
            approvable = approvable,
            rejectable = rejectable,
            label = label,
            repository = repository,
            ich = ich,
            dialogState = dialogState,
            conversation = conversation,
            antrag = antrag,
        )
}
