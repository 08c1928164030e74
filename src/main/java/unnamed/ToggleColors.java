/*
 * Holds seven packed color values for a toggle and picks the content and border colors from two
 * flags. When the second flag is false, getContent and getBorder return the disabled color
 * whatever the first flag is. Otherwise they return the checked or the unchecked color. The
 * container color never varies. equals and hashCode go through IdGenerator.colorEquals and
 * colorHash for every field.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class ToggleColors {

    public final long checkedContent;
    public final long checkedBorder;
    public final long defaultContainer;
    public final long uncheckedContent;
    public final long uncheckedBorder;
    public final long disabledContent;
    public final long disabledBorder;

    /**
     * Argument order is checkedContent, checkedBorder, defaultContainer, uncheckedContent,
     * uncheckedBorder, disabledContent, disabledBorder. This differs from the order hashCode and
     * equals walk, so match by name when building one.
     */
    public ToggleColors(long j, long j2, long j3, long j4, long j5, long j6, long j7) {
        this.checkedContent = j;
        this.checkedBorder = j2;
        this.defaultContainer = j3;
        this.uncheckedContent = j4;
        this.uncheckedBorder = j5;
        this.disabledContent = j6;
        this.disabledBorder = j7;
    }

    /**
     * The marker argument only tells this signature apart; all seven values are forwarded
     * unchanged.
     */
    public /*synthetic*/ ToggleColors(long j, long j2, long j3, long j4, long j5, long j6, long j7, DefaultConstructorMarker defaultConstructorMarker) {
        this(j, j2, j3, j4, j5, j6, j7);
    }

    public final long getContainer() {
        return this.defaultContainer;
    }

    /**
     * Example: (true, false) gives disabledContent, (true, true) gives checkedContent and (false,
     * true) gives uncheckedContent.
     */
    public final long getContent(boolean z, boolean z2) {
        return !z2 ? this.disabledContent : z ? this.checkedContent : this.uncheckedContent;
    }

    /**
     * Uses the same selection rule as getContent, applied to the border colors.
     */
    public final long getBorder(boolean z, boolean z2) {
        return !z2 ? this.disabledBorder : z ? this.checkedBorder : this.uncheckedBorder;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes checked and unchecked content first, then the two borders, then the container,
        // then the disabled colors; equals compares the fields in this same order.
        return (((((((((((IdGenerator.colorHash(this.checkedContent) * 31) + IdGenerator.colorHash(this.uncheckedContent)) * 31) + IdGenerator.colorHash(this.checkedBorder)) * 31) + IdGenerator.colorHash(this.uncheckedBorder)) * 31) + IdGenerator.colorHash(this.defaultContainer)) * 31) + IdGenerator.colorHash(this.disabledContent)) * 31) + IdGenerator.colorHash(this.disabledBorder);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ToggleColors)) {
            return false;
        }
        if (!IdGenerator.colorEquals(this.checkedContent, ((ToggleColors) other).checkedContent)) {
            return false;
        }
        if (!IdGenerator.colorEquals(this.uncheckedContent, ((ToggleColors) other).uncheckedContent)) {
            return false;
        }
        if (!IdGenerator.colorEquals(this.checkedBorder, ((ToggleColors) other).checkedBorder)) {
            return false;
        }
        if (!IdGenerator.colorEquals(this.uncheckedBorder, ((ToggleColors) other).uncheckedBorder)) {
            return false;
        }
        if (!IdGenerator.colorEquals(this.defaultContainer, ((ToggleColors) other).defaultContainer)) {
            return false;
        }
        if (!IdGenerator.colorEquals(this.disabledContent, ((ToggleColors) other).disabledContent)) {
            return false;
        }
        return IdGenerator.colorEquals(this.disabledBorder, ((ToggleColors) other).disabledBorder);
    }
}
