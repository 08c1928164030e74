/*
 * Each method passes its arguments unchanged to one builder method and returns that result. The
 * *Default variants also hand over mask and marker, so choosing default arguments happens in the
 * target method.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

/**
 * Statische Weiterleitungen an die Builder-Klassen
 * ([LaunchBuilders], [CoroutineBuilders], [ValueBuilders]).
 */
public abstract class RequestHelpersKt {
    /**
     * Forwards to LaunchBuilders.launch and returns the DocumentLoader it produces.
     */
    public static final DocumentLoader openSession(CoroutineScope scope, Options options,
                                                   StartMode start, SuspendBlock block) {
        return LaunchBuilders.launch(scope, options, start, block);
    }

    public static DocumentLoader openSessionDefault(CoroutineScope scope, Options opts, StartMode startMode, SuspendBlock block, int mask, Object marker) {
        return LaunchBuilders.launchDefault(scope, opts, startMode, block, mask, marker);
    }

    /**
     * Forwards to LaunchBuilders.async, returning a ConnectionRef instead.
     */
    public static final ConnectionRef openSessionDeferred(CoroutineScope scope, Options options,
                                                          StartMode start, SuspendBlock block) {
        return LaunchBuilders.async(scope, options, start, block);
    }

    public static ConnectionRef openSessionDeferredDefault(CoroutineScope scope, Options opts, StartMode startMode, SuspendBlock block, int mask, Object marker) {
        return LaunchBuilders.asyncDefault(scope, opts, startMode, block, mask, marker);
    }

    /**
     * Forwards to CoroutineBuilders.runBlockingWith with the options and block as given.
     */
    public static final Object awaitResult(Options options, SuspendBlock block) {
        return CoroutineBuilders.runBlockingWith(options, block);
    }

    public static Object awaitResultDefault(Options options, SuspendBlock block, int mask, Object marker) {
        return CoroutineBuilders.runBlockingWithDefault(options, block, mask, marker);
    }

    /**
     * Like awaitResult but with an explicit dispatcher passed to runWithThread.
     */
    public static final Object awaitResultWith(Options options, Dispatcher dispatcher, SuspendBlock block) {
        return CoroutineBuilders.runWithThread(options, dispatcher, block);
    }

    public static final Object awaitValue(Options options, SuspendBlock block) {
        return ValueBuilders.run(options, block);
    }

    public static Object awaitValueDefault(Options options, SuspendBlock block, int mask, Object marker) {
        return ValueBuilders.runDefault(options, block, mask, marker);
    }

    /**
     * Routes to LaunchBuilders.await rather than ValueBuilders, passing the completion handle
     * along.
     */
    public static final Object awaitValueWith(Options options, SuspendBlock block, ResumeHandle completion) {
        return LaunchBuilders.await(options, block, completion);
    }
}
