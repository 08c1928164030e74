/*
 * Builds producer coroutines that each own a channel, and lets a producer block wait until its
 * channel closes. createProducer makes the channel and merges the caller's scope context with the
 * extra context. It wraps both in a ProducerCoroutine, starts it, and returns that coroutine as
 * the receiving side. produceWithDefaults only pins the overflow policy, the start mode and the
 * completion handler. awaitClose must run inside the producer's own coroutine, where it parks
 * until the channel reports closing and then runs its cleanup block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * 	•	Wird direkt im produce { ... }-Block aufgerufen.
 *	•	Wartet, bis der Kanal geschlossen wird.
 *	•	Führt block im finally { } aus.
 */
suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
    // A producer coroutine is its own Job and ProducerScope at once, so this identity check
    // rejects calls made from child or unrelated coroutines.
    if (coroutineContext[Job] !== scope) {
        error("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            scope.invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // Runs after a normal close and also when the waiting coroutine is cancelled, so cleanup
        // is not skipped.
        block()
    }
}

/**
 * Startet eine Producer-Coroutine mit eigenem Kanal;
 * Kapazität, Overflow, Start und onCompletion sind einstellbar.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <E> createProducer(
  scope: CoroutineScope,
  context: CoroutineContext = EmptyCoroutineContext,
  capacity: Int = 0,                    // Kanalkapazität
  onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
  start: CoroutineStart = CoroutineStart.DEFAULT,
  onCompletion: ((Throwable?) -> Unit)? = null,
  block: suspend ProducerScope<E>.() -> Unit,
): ReceiveChannel<E> {
    // With the defaults, capacity 0 with SUSPEND gives a rendezvous channel, where each send waits
    // for a matching receive.
    val channel = Channel<E>(capacity, onBufferOverflow)
    // Entries in context override those inherited from the scope.
    val newContext = scope.newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    if (onCompletion != null) {
        // The handler receives null on normal completion, or the cause of failure or cancellation.
        coroutine.invokeOnCompletion(onCompletion)
    }
    coroutine.start(start, coroutine, block)
    // The coroutine delegates to channel, so cancelling the returned channel also cancels the
    // producer.
    return coroutine
}

/**
 * Kurzform mit SUSPEND-Overflow, DEFAULT-Start und ohne onCompletion.
 */
fun <E> produceWithDefaults(
  scope: CoroutineScope,
  context: CoroutineContext,
  capacity: Int,                   // Kanalgröße
  block: suspend ProducerScope<E>.() -> Unit,
): ReceiveChannel<E> {
    return createProducer(
        scope = scope,
        context = context,
        capacity = capacity,
        onBufferOverflow = BufferOverflow.SUSPEND,
        start = CoroutineStart.DEFAULT,
        onCompletion = null,
        block = block,
    )
}
