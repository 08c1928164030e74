package unnamed;

/**
 * Collector, der alle Werte ignoriert.
 */
public final class ResumeUnit implements yt4 {
    public static final ResumeUnit INSTANCE = new ResumeUnit();

    @Override
    public Object d(Object obj, v63 continuation) {
        // Returns hzc.a at once for every value without inspecting it.
        return hzc.a;
    }
}
