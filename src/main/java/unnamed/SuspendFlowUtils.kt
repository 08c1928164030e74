package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

object SuspendFlowUtils {
    suspend fun awaitDone(
        flow: Flow<Any?>
    ) {
        // Values are discarded; this returns only when the flow completes, and never for an
        // endless flow.
        flow.collect { }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun <T> collectLatestIn(
        flow: Flow<T>,
        action: suspend (T) -> Unit
    ) {
        // Ein neuer Wert bricht die laufende Aktion ab; ohne Puffer gesammelt.
        flow.mapLatest(action).buffer(0).collect()
    }

    suspend fun <T> collectAndWait(
        collector: FlowCollector<T>,
        flow: Flow<T>
    ) {
        currentCoroutineContext().ensureActive()
        flow.collect(collector)
    }

    fun launchCollectIn(
        flow: Flow<Any?>,
        scope: CoroutineScope
    ): Job {
        // Cancelling the returned Job stops the collection.
        return scope.launch {
            flow.collect { }
        }
    }
}
