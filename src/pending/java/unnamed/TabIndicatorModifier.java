/*
 * Immutable element describing a tab indicator. create builds a TabIndicatorNode from the four
 * settings. update pushes the same four settings onto an existing node through its setters instead
 * of replacing it. equals and hashCode cover all four values, so two elements with equal settings
 * compare equal.
 */
package unnamed;
import androidx.compose.ui.Modifier;

public final class TabIndicatorModifier extends NodeElement {
    public final BooleanState tabPositionsState;
    public final int selectedTabIndex;
    public final boolean followContentSize;
    public final MotionSpec animationSpec;

    public TabIndicatorModifier(BooleanState tabPositionsState, int selectedTabIndex, boolean followContentSize, MotionSpec animationSpec) {
        this.tabPositionsState = tabPositionsState;
        this.selectedTabIndex = selectedTabIndex;
        this.followContentSize = followContentSize;
        this.animationSpec = animationSpec;
    }

    @Override // unnamed.NodeElement
    public TabIndicatorNode create() {
        return new TabIndicatorNode(this.tabPositionsState, this.selectedTabIndex, this.followContentSize, this.animationSpec);
    }

    @Override // unnamed.NodeElement
    public void update(Modifier.Node node) {
        // The cast assumes the node passed in was made by create; any other node type throws
        // ClassCastException.
        updateNode((TabIndicatorNode) node);
    }

    public void updateNode(TabIndicatorNode node) {
        // Every setting is reassigned on each update, whether or not it changed.
        node.setTabPositionsState(this.tabPositionsState);
        node.setSelectedTabIndex(this.selectedTabIndex);
        node.setFollowContentSize(this.followContentSize);
        node.setAnimationSpec(this.animationSpec);
    }

    /**
     * tabPositionsState and animationSpec go through ObjectUtils.safeEquals; the index and the
     * flag compare by value.
     */
    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TabIndicatorModifier)) return false;
        TabIndicatorModifier tabIndicatorModifier = (TabIndicatorModifier) other;
        if (!ObjectUtils.safeEquals(this.tabPositionsState, tabIndicatorModifier.tabPositionsState)) return false;
        if (this.selectedTabIndex != tabIndicatorModifier.selectedTabIndex) return false;
        if (this.followContentSize != tabIndicatorModifier.followContentSize) return false;
        if (!ObjectUtils.safeEquals(this.animationSpec, tabIndicatorModifier.animationSpec)) return false;
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the four values in field order with multiplier 31, matching the fields that
        // equals checks.
        int result = this.tabPositionsState.hashCode();
        return (((((result * 31) + Integer.hashCode(this.selectedTabIndex)) * 31) + Boolean.hashCode(this.followContentSize)) * 31) + this.animationSpec.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "TabIndicatorModifier(tabPositionsState=" + this.tabPositionsState + ", selectedTabIndex=" + this.selectedTabIndex + ", followContentSize=" + this.followContentSize + ", animationSpec=" + this.animationSpec + ")";
    }
}
