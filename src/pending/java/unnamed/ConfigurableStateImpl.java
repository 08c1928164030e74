/*
 * Mutable PanelStyle implementation that keeps every setting in a public field and starts with
 * usable defaults. The constructor fills eight inset fields from Inset.Companion.build(), sets
 * both Transformer callbacks to no-op singletons and takes a Selection from
 * PanelStyle.DEFAULT_SELECTION_FACTORY. The interface accessors map onto fields under different
 * names: the first updater is onStateChange, the second updater is onStateEnd, and getDefaultColor
 * and setColor both use converter. Insets have only getters here, so outside code changes them
 * through the public fields.
 */
package unnamed;

public final class ConfigurableStateImpl implements PanelStyle {
    /**
     * Starts enabled; setEnabled and isEnabled read and write this field directly.
     */
    public boolean enabled = true;
    public Inset topInset;
    public Inset endInset;
    public Inset minInset;
    public Inset rightInset;
    public Inset bottomInset;
    public Inset leftInset;
    public Inset startInset;
    public Inset maxInset;
    public Transformer onStateChange;
    public Transformer onStateEnd;
    public Selection converter;

    /**
     * Each inset field gets its own build() call instead of sharing one result.
     */
    public ConfigurableStateImpl() {
        Inset.Companion companion = Inset.Companion;
        this.topInset = companion.build();
        this.endInset = companion.build();
        this.minInset = companion.build();
        this.rightInset = companion.build();
        this.bottomInset = companion.build();
        this.leftInset = companion.build();
        this.startInset = companion.build();
        this.maxInset = companion.build();
        // No-op listeners as defaults let callers invoke the updaters without null checks until
        // real ones are set.
        this.onStateChange = NoOpStartListener.INSTANCE;
        this.onStateEnd = NoOpEndListener.INSTANCE;
        // Because setColor replaces this field, getDefaultColor returns whatever was last set, not
        // necessarily the factory default.
        this.converter = PanelStyle.DEFAULT_SELECTION_FACTORY.createSelection();
    }

    @Override
    public Transformer getFirstUpdater() {
        return this.onStateChange;
    }

    @Override
    public Inset getTopInset() {
        return this.topInset;
    }

    @Override
    public Inset getRightInset() {
        return this.rightInset;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public Inset getLeftInset() {
        return this.leftInset;
    }

    @Override
    public Selection getDefaultColor() {
        return this.converter;
    }

    @Override
    public void setColor(Selection selection) {
        this.converter = selection;
    }

    @Override
    public Inset getMinInset() {
        return this.minInset;
    }

    @Override
    public Inset getMaxInset() {
        return this.maxInset;
    }

    @Override
    public Inset getBottomInset() {
        return this.bottomInset;
    }

    @Override
    public void setSecondUpdater(Transformer transformer) {
        this.onStateEnd = transformer;
    }

    @Override
    public Inset getEndInset() {
        return this.endInset;
    }

    @Override
    public Transformer getSecondUpdater() {
        return this.onStateEnd;
    }

    @Override
    public Inset getStartInset() {
        return this.startInset;
    }

    @Override
    public void setFirstUpdater(Transformer transformer) {
        this.onStateChange = transformer;
    }
}
