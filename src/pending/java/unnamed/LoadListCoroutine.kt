/*
 * Stores in the state whatever Sender.loadList returns for the given repository.
 */
package unnamed

internal class LoadListCoroutine(val state: MutableState<List<String>?>) : suspend (ChatRepository) -> Unit {
    override suspend fun invoke(repo: ChatRepository) {
        ChatScreenKt.setListItems(state, Sender.loadList(repo))
    }
}
