/*
 * Loads the email contacts through the given context and publishes them to the recent-address
 * cache, as a suspend function of a CoroutineScope that can be handed to a coroutine launcher.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class LoadEmailContactsCoroutine(
    private val target: RecentAddressCache?,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.invokeScoped()

    suspend fun CoroutineScope.invokeScoped() {
        // Without a cache, contacts are never loaded.
        target?.publish(AttachmentUtils.loadEmailContacts(context))
    }
}
