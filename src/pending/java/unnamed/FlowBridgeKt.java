/*
 * Static helpers that first adapt a FlowSource into a ParseSource through SourceAdapter, then pass
 * it with a Context2 to either the JSON or the list flow adapter.
 */
package unnamed;

public abstract class FlowBridgeKt {

    public static final JsonFlow toJsonFlow(FlowSource flowSource, Context2 context) {
        ParseSource parseSource = SourceAdapter.adapt(flowSource);
        JsonFlow jsonFlow = JsonFlowAdapter.adapt(parseSource, context);
        return jsonFlow;
    }

    public static final ListFlow toListFlow(FlowSource flowSource, Context2 context) {
        ParseSource parseSource = SourceAdapter.adapt(flowSource);
        ListFlow listFlow = ListFlowAdapter.adapt(parseSource, context);
        return listFlow;
    }
}
