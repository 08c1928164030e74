package unnamed;

public abstract class TraceUtils {
    /**
     * Opens the section only when tracing is enabled. The finally block closes it even if the
     * block throws.
     */
    public static final Object traceSection(tpc tracer, String sectionName, i75 block) {
        boolean traceEnabled = tracer.isEnabled();
        try {
            if (traceEnabled) {
                tracer.a(sectionName);
            }
            return block.a();
        } finally {
            x76.b(1);
            if (traceEnabled) {
                tracer.b();
            }
            x76.a(1);
        }
    }
}
