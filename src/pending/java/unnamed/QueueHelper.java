package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
public abstract class QueueHelper {

    public static n29 queue;

    public static final n29 getQueue() {
        return queue;
    }

    public static final Pair startSession(n29 items, ugb urlOf, boolean disabled, Function1 first, Function1 onDelivered) {
        if (items.size() > 0) {
            // A non-empty list always ends in an exception.
            yvb.a(items.get(0));
            throw null;
        }
        return luc.a(new ehb(first, onDelivered), null);
    }

    public static final void handleQueue(n29 items, ugb urlOf, ugb dataOf, Map map) {
        if (items.size() > 0) {
            // A non-empty list always ends in an exception.
            yvb.a(items.get(0));
            if (map != null) {
                ehb entry = (ehb) map.get(null);
            }
            throw null;
        }
    }

    public static final void flush(ugb urlOf, fha target) {
        n29 current = queue;
        if (current != null && !current.isEmpty()) {
            if (target == null || iha.a(target) == null) {
                c4b.e();
            }
            if (current.size() > 0) {
                // A non-empty list always ends in an exception.
                yvb.a(current.get(0));
                throw null;
            }
        }
    }

    public static final void drain(ugb urlOf) {
        n29 current = queue;
        if (current != null && current.size() > 0) {
            // A non-empty list always ends in an exception.
            yvb.a(current.get(0));
            throw null;
        }
    }
}
