/*
 * Sets visible while shifts refresh. The finally block clears it even if the refresh throws or is
 * cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun ShutdownCoroutine(chat: ChatViewModel, visible: MutableState<Boolean>) {
    setVisibleFlag(visible, true)
    try {
        chat.preferences.repository.refreshShifts()
    } finally {
        setVisibleFlag(visible, false)
    }
}
