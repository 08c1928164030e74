/*
 * Zero-argument function object that produces a fresh FlowSource on each call; INSTANCE is the
 * shared singleton.
 */
package unnamed;


import kotlin.jvm.functions.Function0;
public final class DefaultSettingsFactory extends Lambda implements Function0 {

    public static final DefaultSettingsFactory INSTANCE = new DefaultSettingsFactory();

    public DefaultSettingsFactory() {
        // The 0 passed to Lambda is the function's arity.
        super(0);
    }

    @Override
    public final FlowSource invoke() {
        // Builds a new FlowSource on every call rather than returning a shared one.
        return new FlowSource(false, 0, 3, null);
    }
}
