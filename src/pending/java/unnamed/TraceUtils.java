/*
 * Runs a block inside a named trace section when the tracer is enabled. The section is ended in a
 * finally block, so it closes even if the block throws.
 */
package unnamed;


import kotlin.jvm.functions.Function0;
public abstract class TraceUtils {
    public static final Object traceSection(tpc tracer, String sectionName, Function0 block) {
        boolean traceEnabled = tracer.isEnabled();
        try {
            if (traceEnabled) {
                tracer.a(sectionName);
            }
            return block.invoke();
        } finally {
            x76.b(1);
            if (traceEnabled) {
                tracer.b();
            }
            x76.a(1);
        }
    }
}
