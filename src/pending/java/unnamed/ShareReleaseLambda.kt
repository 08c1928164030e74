/*
 * Triggers a full chat sync with rotation enabled.
 */
package unnamed

private suspend fun shareReleaseLambda(chat: ChatViewModel) {
    chat.syncAll(rotation = true)
}
