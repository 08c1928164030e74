package unnamed;

public abstract class RangeCopies {
    /**
     * item must be a non-null jsb. The copy keeps start, end and tag and replaces item with its
     * string.
     */
    public static final hl.d copyRange(hl.d $this$copy) {
        Object item = $this$copy.g();
        item.getClass();
        String string = ((jsb) item).f();
        int start = $this$copy.h();
        int end = $this$copy.f();
        String tag = $this$copy.i();
        return new hl.d(string, start, end, tag);
    }
}
