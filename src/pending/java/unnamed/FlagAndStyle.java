/*
 * Modifier element that carries a flag and a configurer. create builds a FlagNode, update writes
 * both values onto an existing node, and getSemanticsConfig builds a fresh config, sets the flag
 * and lets the configurer fill in the rest.
 */
package unnamed;

public final class FlagAndStyle extends ModifierElement implements SemanticsProvider {
    public final boolean flag;
    public final Transformer configurer;

    public FlagAndStyle(
            boolean flag,
            Transformer configurer
    ) {
        this.flag = flag;
        this.configurer = configurer;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlagAndStyle)) return false;
        FlagAndStyle that = (FlagAndStyle) other;
        // The configurer is compared by reference, so two elements whose configurers are distinct
        // objects are unequal even when those objects behave the same.
        return flag == that.flag && configurer == that.configurer;
    }

    @Override
    public SemanticsConfig getSemanticsConfig() {
        SemanticsConfig node = new SemanticsConfig();
        node.setFlag(flag);
        // The configurer runs after the flag is set and can therefore overwrite it.
        configurer.apply2(node);
        return node;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(flag);
        result = 31 * result + configurer.hashCode();
        return result;
    }

    @Override
    public void update(Modifier2.Node node) {
        applyTo((FlagNode) node);
    }

    @Override
    public FlagNode create() {
        return new FlagNode(flag, false, configurer);
    }

    public void applyTo(FlagNode node) {
        node.setFlag(flag);
        node.setConfigurer(configurer);
    }
}
