package unnamed;

public final class jk1 extends ik1 {
    /**
     * Bits 2, 4 and 8 select hf4.r, capacity -3 and iy0.SUSPEND. The flow is always taken as
     * given.
     */
    public jk1(xt4 flow, k93 context, int capacity, iy0 onBufferOverflow, int mask, gm3 marker) {
        this(flow, (mask & 2) != 0 ? hf4.r : context, (mask & 4) != 0 ? -3 : capacity,
                (mask & 8) != 0 ? iy0.SUSPEND : onBufferOverflow);
    }

    @Override
    public fk1 i(k93 context, int capacity, iy0 onBufferOverflow) {
        return new jk1(u, context, capacity, onBufferOverflow);
    }

    @Override
    public xt4 k() {
        return u;
    }

    @Override
    public Object t(yt4 collector, v63 continuation) {
        Object result = u.a(collector, continuation);
        // Only the gd6.f() value is passed through; any other result from the flow is replaced by
        // hzc.a.
        if (result == gd6.f()) {
            return result;
        }
        return hzc.a;
    }

    public jk1(xt4 flow, k93 context, int capacity, iy0 onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }
}
