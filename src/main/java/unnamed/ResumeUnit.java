package unnamed;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
/**
 * Collector, der alle Werte ignoriert.
 */
public final class ResumeUnit implements FlowCollector {
    public static final ResumeUnit INSTANCE = new ResumeUnit();

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // Returns Unit.INSTANCE at once for every value without inspecting it.
        return Unit.INSTANCE;
    }
}
