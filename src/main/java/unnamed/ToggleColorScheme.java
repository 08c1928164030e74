/*
 * Immutable table of twelve long color values, one each for container, border and content in every
 * pairing of selected or unselected with enabled or disabled. The three lookup methods take the
 * same two flags: z picks the selected or unselected fields and z2 picks enabled or disabled. They
 * return a stored value and compute nothing. The fields are final and set once by the constructor,
 * so a scheme never changes after creation. equals and hashCode cover all twelve values, so two
 * schemes built from the same arguments match.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class ToggleColorScheme {
    /**
     * Fields are declared alphabetically, which differs from the constructor's parameter order;
     * nothing reads them by position, so this order has no effect.
     */
    public final long borderColorSelectedDisabled;
    public final long borderColorSelectedEnabled;
    public final long borderColorUnselectedDisabled;
    public final long borderColorUnselectedEnabled;
    public final long containerColorSelectedDisabled;
    public final long containerColorSelectedEnabled;
    public final long containerColorUnselectedDisabled;
    public final long containerColorUnselectedEnabled;
    public final long contentColorSelectedDisabled;
    public final long contentColorSelectedEnabled;
    public final long contentColorUnselectedDisabled;
    public final long contentColorUnselectedEnabled;

    /**
     * Parameters are grouped by state in the order selected-enabled, selected-disabled,
     * unselected-enabled, unselected-disabled, and each group runs container, border, content.
     * Positional callers must keep this order, because swapping two long arguments still compiles.
     */
    public ToggleColorScheme(long containerColorSelectedEnabled, long borderColorSelectedEnabled,
            long contentColorSelectedEnabled, long containerColorSelectedDisabled, long borderColorSelectedDisabled,
            long contentColorSelectedDisabled, long containerColorUnselectedEnabled, long borderColorUnselectedEnabled,
            long contentColorUnselectedEnabled, long containerColorUnselectedDisabled,
            long borderColorUnselectedDisabled, long contentColorUnselectedDisabled) {
        // Each parameter is copied unchanged to the field of the same name; no value is checked or
        // converted.
        this.containerColorSelectedEnabled = containerColorSelectedEnabled;
        this.borderColorSelectedEnabled = borderColorSelectedEnabled;
        this.contentColorSelectedEnabled = contentColorSelectedEnabled;
        this.containerColorSelectedDisabled = containerColorSelectedDisabled;
        this.borderColorSelectedDisabled = borderColorSelectedDisabled;
        this.contentColorSelectedDisabled = contentColorSelectedDisabled;
        this.containerColorUnselectedEnabled = containerColorUnselectedEnabled;
        this.borderColorUnselectedEnabled = borderColorUnselectedEnabled;
        this.contentColorUnselectedEnabled = contentColorUnselectedEnabled;
        this.containerColorUnselectedDisabled = containerColorUnselectedDisabled;
        this.borderColorUnselectedDisabled = borderColorUnselectedDisabled;
        this.contentColorUnselectedDisabled = contentColorUnselectedDisabled;
    }

    /**
     * With z and z2 both true this returns contentColorSelectedEnabled, and with z true and z2
     * false it returns contentColorSelectedDisabled. With z false, z2 chooses between
     * contentColorUnselectedEnabled and contentColorUnselectedDisabled, so contentColor(false,
     * true) returns contentColorUnselectedEnabled.
     */
    public final long contentColor(boolean z, boolean z2) {
        return z ? z2 ? this.contentColorSelectedEnabled : !z2 ? this.contentColorSelectedDisabled : this.contentColorUnselectedDisabled : z2 ? this.contentColorUnselectedEnabled : this.contentColorUnselectedDisabled;
    }

    /**
     * Makes the same nested choice over the container fields; containerColor(true, false) yields
     * containerColorSelectedDisabled.
     */
    public final long containerColor(boolean z, boolean z2) {
        return z ? z2 ? this.containerColorSelectedEnabled : !z2 ? this.containerColorSelectedDisabled : this.containerColorUnselectedDisabled : z2 ? this.containerColorUnselectedEnabled : this.containerColorUnselectedDisabled;
    }

    /**
     * Makes the same nested choice over the border fields; borderColor(false, false) yields
     * borderColorUnselectedDisabled.
     */
    public final long borderColor(boolean z, boolean z2) {
        return z ? z2 ? this.borderColorSelectedEnabled : !z2 ? this.borderColorSelectedDisabled : this.borderColorUnselectedDisabled : z2 ? this.borderColorUnselectedEnabled : this.borderColorUnselectedDisabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so requiring the exact runtime class rejects null and every other
        // type before the cast.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ToggleColorScheme toggleColorScheme = (ToggleColorScheme) obj;
        // Compares the twelve pairs through IdGenerator.areEqual, taking content, border and
        // container for each state in turn. Because || stops early, no later pair is compared once
        // one is rejected.
        if (!IdGenerator.areEqual(this.contentColorSelectedEnabled, toggleColorScheme.contentColorSelectedEnabled) || !IdGenerator.areEqual(this.borderColorSelectedEnabled, toggleColorScheme.borderColorSelectedEnabled) || !IdGenerator.areEqual(this.containerColorSelectedEnabled, toggleColorScheme.containerColorSelectedEnabled) || !IdGenerator.areEqual(this.contentColorSelectedDisabled, toggleColorScheme.contentColorSelectedDisabled) || !IdGenerator.areEqual(this.borderColorSelectedDisabled, toggleColorScheme.borderColorSelectedDisabled) || !IdGenerator.areEqual(this.containerColorSelectedDisabled, toggleColorScheme.containerColorSelectedDisabled) || !IdGenerator.areEqual(this.contentColorUnselectedEnabled, toggleColorScheme.contentColorUnselectedEnabled) || !IdGenerator.areEqual(this.borderColorUnselectedEnabled, toggleColorScheme.borderColorUnselectedEnabled) || !IdGenerator.areEqual(this.containerColorUnselectedEnabled, toggleColorScheme.containerColorUnselectedEnabled) || !IdGenerator.areEqual(this.contentColorUnselectedDisabled, toggleColorScheme.contentColorUnselectedDisabled) || !IdGenerator.areEqual(this.borderColorUnselectedDisabled, toggleColorScheme.borderColorUnselectedDisabled) || !IdGenerator.areEqual(this.containerColorUnselectedDisabled, toggleColorScheme.containerColorUnselectedDisabled)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the twelve IdGenerator.hash results in the same order equals checks them,
        // multiplying the running total by 31 before each addition, with int arithmetic wrapping
        // on overflow. If every hash were 1, the total would go 1, then 1*31+1 = 32, then 32*31+1
        // = 993, and so on.
        return (((((((((((((((((((((IdGenerator.hash(this.contentColorSelectedEnabled) * 31) + IdGenerator.hash(this.borderColorSelectedEnabled)) * 31) + IdGenerator.hash(this.containerColorSelectedEnabled)) * 31) + IdGenerator.hash(this.contentColorSelectedDisabled)) * 31) + IdGenerator.hash(this.borderColorSelectedDisabled)) * 31) + IdGenerator.hash(this.containerColorSelectedDisabled)) * 31) + IdGenerator.hash(this.contentColorUnselectedEnabled)) * 31) + IdGenerator.hash(this.borderColorUnselectedEnabled)) * 31) + IdGenerator.hash(this.containerColorUnselectedEnabled)) * 31) + IdGenerator.hash(this.contentColorUnselectedDisabled)) * 31) + IdGenerator.hash(this.borderColorUnselectedDisabled)) * 31) + IdGenerator.hash(this.containerColorUnselectedDisabled);
    }

    // Overload taking a constructor marker; delegates to the main constructor.
    public ToggleColorScheme(long containerColorSelectedEnabled, long borderColorSelectedEnabled,
            long contentColorSelectedEnabled, long containerColorSelectedDisabled, long borderColorSelectedDisabled,
            long contentColorSelectedDisabled, long containerColorUnselectedEnabled, long borderColorUnselectedEnabled,
            long contentColorUnselectedEnabled, long containerColorUnselectedDisabled,
            long borderColorUnselectedDisabled, long contentColorUnselectedDisabled, DefaultConstructorMarker marker) {
        // The marker argument is never read, and all twelve values are forwarded in their original
        // positions, so both constructors produce the same object.
        this(containerColorSelectedEnabled, borderColorSelectedEnabled, contentColorSelectedEnabled,
                containerColorSelectedDisabled, borderColorSelectedDisabled, contentColorSelectedDisabled,
                containerColorUnselectedEnabled, borderColorUnselectedEnabled, contentColorUnselectedEnabled,
                containerColorUnselectedDisabled, borderColorUnselectedDisabled, contentColorUnselectedDisabled);
    }
}
