package unnamed;


import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
/**
 * Collector, der bei jedem Aufruf die gespeicherte Ausnahme wirft.
 */
public final class ThrowingCompletion implements FlowCollector {
    public final Throwable cause;

    public ThrowingCompletion(Throwable th) {
        super();
        this.cause = th;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // The stored cause is rethrown unchanged for every value, checked or not. A null cause
        // makes the throw fail with NullPointerException.
        throw ThrowingCompletion.<RuntimeException>sneakyThrow(this.cause);
    }

    // Wirft auch gepruefte Ausnahmen ohne throws-Deklaration weiter.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
