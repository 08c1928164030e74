/*
 * Finds the main dispatcher once, while the class initializes. All MainDispatcherFactory providers
 * are loaded through ServiceLoader and the one with the highest load priority is picked.
 * MainDispatcherHelper then builds the dispatcher from it, with the full list available. Any
 * failure or empty result goes to handleError and leaves mainDispatcher null.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class MainDispatcherLoader {
    public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();

    /**
     * Assigned once in the static block, and null when no dispatcher could be made.
     */
    public static final MainDispatcher mainDispatcher;

    static {
        SystemPropsKt.getBoolean("kotlinx.coroutines.fast.service.loader", true);
        mainDispatcher = INSTANCE.loadMainDispatcher();
    }

    public final MainDispatcher loadMainDispatcher() {
        try {
            // Collect all MainDispatcherFactory implementations
            List factories = Sequences.toList(
                    Iterators.asSequence(
                            ServiceLoader
                                    .load(
                                            MainDispatcherFactory.class,
                                            MainDispatcherFactory.class.getClassLoader()
                                    )
                                    .iterator()
                    )
            );

            MainDispatcherFactory factory = null;

            // Pick the factory with the highest load priority
            if (!factories.isEmpty()) {
                Iterator it = factories.iterator();
                Object best = it.next();
                // With a single factory the loop is skipped and that factory is used as it is.
                if (it.hasNext()) {
                    // find the one with max loadPriority
                    int bestPriority = ((MainDispatcherFactory) best).getLoadPriority();
                    while (it.hasNext()) {
                        Object candidate = it.next();
                        int p = ((MainDispatcherFactory) candidate).getLoadPriority();
                        // The strict comparison keeps the earliest of equal priorities. For
                        // priorities 1, 3, 3 the second entry wins.
                        if (bestPriority < p) {
                            bestPriority = p;
                            best = candidate;
                        }
                    }
                }
                factory = (MainDispatcherFactory) best;
            }

            MainDispatcher dispatcher;
            if (factory != null) {
                dispatcher = MainDispatcherHelper.createDispatcher(factory, factories);
                if (dispatcher != null) {
                    return dispatcher;
                }
            }

            // No factory produced a dispatcher
            MainDispatcherHelper.handleError(null, null, 3, null);
            return null;
        } catch (Throwable t) {
            // Report the failure and return null
            MainDispatcherHelper.handleError(t, null, 2, null);
            return null;
        }
    }
}
