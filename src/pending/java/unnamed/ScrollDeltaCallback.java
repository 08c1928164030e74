package unnamed;

/** Node that passes each changed value on to its callback. */
public final class ScrollDeltaCallback extends Modifier2.Node implements ChangeListener {
    public Transformer offsetProvider;
    public final boolean enabled;
    /**
     * Last value passed to the callback. It starts at the same marker value that updateSource
     * restores.
     */
    public long lastDelta;

    public ScrollDeltaCallback(Transformer offsetProvider) {
        this.offsetProvider = offsetProvider;
        enabled = true;
        lastDelta = PackedSize.of(-9223372034707292160L);
    }

    public final void updateSource(Transformer source) {
        offsetProvider = source;
        // reset so that the next value is passed on
        lastDelta = PackedSize.of(-9223372034707292160L);
    }

    @Override
    public void onChanged(long offset) {
        if (!PackedSize.same(lastDelta, offset)) {
            // process the delta only if it actually changed
            offsetProvider.apply(PackedSize.box(offset));
            // The value is stored only after the callback returns, so if the callback throws, the
            // same value is passed again next time.
            lastDelta = offset;
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
