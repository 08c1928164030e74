/*
 * Keeps an observable list of messages and reads the title and sender from its last entry.
 */
package unnamed;


import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
public final class SessionState {
    public static final int $stable = 0;
    public final StateList messages = StateFactory.newStateList();

    public SessionState() {
    }

    public final StateList getMessages() {
        return this.messages;
    }

    public final String getTitle() {
        // The last entry is cast to Pair: its first element is the title and its second the
        // sender. An empty list yields null for both getters.
        final Pair pair2 = (Pair) CollectionsKt.lastOrNull(this.messages);
        return (pair2 != null) ? (String) pair2.getFirst() : null;
    }

    public final Function0 getSender() {
        final Pair pair2 = (Pair) CollectionsKt.lastOrNull(this.messages);
        return (Function0)((pair2 != null) ? pair2.getSecond() : null);
    }
}
