/*
 * Keeps a map from listeners to executors. On a connection state change, it posts one
 * DispatchRunnable per listener to that listener's executor. The map is guarded by lock, and
 * onStateChanged copies it under the lock so that dispatch runs without holding it. Only the
 * Unmetered, CaptivePortal and Roaming states dispatch, each with its own transformer; other
 * states and an empty map do nothing.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
public final class NetworkStateNotifier {

    public final Object lock = new Object();
    /**
     * A LinkedHashMap keeps insertion order, so dispatch visits listeners in that order.
     */
    public final Map listeners = new LinkedHashMap();

    public static void notifyListener(Function1 function1, NetworkInfo networkState) {
        function1.invoke(networkState);
    }

    public static Unit createUnmeteredJob(NetworkInfo it) {
        throw null;
    }

    public static Unit createCaptivePortalJob(NetworkInfo it) {
        throw null;
    }

    public static Unit createRoamingJob(NetworkInfo it) {
        throw null;
    }

    public final void onStateChanged(ConnectionState currentState) {
        Map map;
        synchronized (this.lock) {
            // The snapshot keeps this round unaffected when the map changes during dispatch.
            map = this.listeners.isEmpty() ? null : MapsKt.toMap(this.listeners);
        }
        if (map != null) {
            // Unmetered and CaptivePortal are compared as singleton instances, while Roaming is
            // matched by type, so any Roaming value dispatches.
            if (ObjectUtils.safeEquals(currentState, ConnectionState.Unmetered.INSTANCE)) {
                dispatchToAll(map, new UnmeteredTransformer());
                return;
            }
            if (ObjectUtils.safeEquals(currentState, ConnectionState.CaptivePortal.INSTANCE)) {
                dispatchToAll(map, new CaptivePortalTransformer());
            } else if (currentState instanceof ConnectionState.Roaming) {
                dispatchToAll(map, new RoamingTransformer());
            }
        }
    }

    public final void dispatchToAll(Map map, Function1 function1) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each key passes ListenerChecks.check before its executor receives the task.
            ListenerChecks.check(entry.getKey());
            Executor executor = (Executor) entry.getValue();
            executor.execute(new DispatchRunnable(function1, null));
        }
    }
}
