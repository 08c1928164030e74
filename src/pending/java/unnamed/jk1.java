/*
 * Wraps an upstream Flow as a channel-based flow operator whose context, buffer capacity and
 * overflow policy can change while the upstream stays the same. Fusion through i builds a new jk1
 * around the same u, k exposes that upstream, and t collects it straight into the downstream
 * collector and normalises the returned value.
 */
package unnamed;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;
public final class jk1 extends ChannelFlowOperator {
    /**
     * Bits 2, 4 and 8 select hf4.r, capacity -3 and iy0.SUSPEND. The flow is always taken as
     * given.
     */
    public jk1(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces the passed argument with its default. For example, mask 6
        // keeps onBufferOverflow but uses the empty context and capacity -3.
        this(flow, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity,
                (mask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    @Override
    public ChannelFlow i(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new jk1(u, context, capacity, onBufferOverflow);
    }

    @Override
    public Flow k() {
        return u;
    }

    @Override
    public Object t(FlowCollector collector, Continuation continuation) {
        Object result = u.a(collector, continuation);
        // Only the gd6.f() value is passed through; any other result from the flow is replaced by
        // hzc.a.
        if (result == gd6.f()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public jk1(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }
}
