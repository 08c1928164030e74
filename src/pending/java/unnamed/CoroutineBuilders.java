/*
 * Runs a coroutine block while blocking the calling thread. runBlockingWith delegates to
 * BlockingBuilders.runBlocking, and its bridge swaps in EmptyCoroutineContext when bit 0 of mask
 * marks context as omitted. runWithThread builds a BlockingCoroutine bound to the current thread
 * and given dispatcher, then starts it.
 */
package unnamed;


import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
public abstract class CoroutineBuilders {
    public static final Object runBlockingWith(Options context, Function2 block) {
        return BlockingBuilders.runBlocking(context, block);
    }

    public static Object runBlockingWith$default(Options context, Function2 block, int mask, Object marker) {
        return BlockingBuilders.runBlocking((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, block);
    }

    public static final Object runWithThread(Options context, Dispatcher dispatcher, Function2 block) {
        BlockingCoroutine blockingCoroutine = new BlockingCoroutine(context, Thread.currentThread(), dispatcher);
        // The coroutine must be started before joinBlocking waits on it; it is passed as both
        // coroutine and receiver of block.
        blockingCoroutine.start(CoroutineStart.DEFAULT, blockingCoroutine, block);
        // Blocks the calling thread until the coroutine completes and returns its result.
        return blockingCoroutine.joinBlocking();
    }
}
