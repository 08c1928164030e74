/*
 * Its coroutine body takes a repository and does nothing with it.
 */
package unnamed

class ClearStatusCoroutine {
    suspend fun invokeCoroutine(repo: ChatRepository2) {}
}
