/*
 * Its coroutine body takes a repository and performs no work.
 */
package unnamed

class FlagResetCoroutine {
    suspend fun invokeCoroutine(repo: ChatRepository2) {}
}
