/*
 * Holds a suspend block that invokeInScope runs directly, without using the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedBlockRunner(private val block: suspend () -> Any?) {
    suspend fun invokeInScope(scope: CoroutineScope): Any? = block()
}
