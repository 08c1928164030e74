/*
 * Immutable value object pairing a float vector value, an easing and an int arc mode. equals and
 * hashCode compare all three, so two instances with equal parts are interchangeable as keys. The
 * arc mode is a raw int that only the ArcMode helpers interpret for text, hashing and equality.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class KeyframeElementInfo {
    public final AbstractFloatStore vectorValue;
    public final Easing easing;
    public final int arcMode;

    public KeyframeElementInfo(AbstractFloatStore vectorValue, Easing easing, int arcMode) {
        this.vectorValue = vectorValue;
        this.easing = easing;
        this.arcMode = arcMode;
    }

    public final int getArcMode() {
        return this.arcMode;
    }

    public final Easing getEasing() {
        return this.easing;
    }

    public final AbstractFloatStore getVectorValue() {
        return this.vectorValue;
    }

    /**
     * The marker argument is ignored; this overload only delegates to the three-argument
     * constructor.
     */
    public KeyframeElementInfo(AbstractFloatStore vectorValue, Easing easing, int arcMode, DefaultConstructorMarker marker) {
        this(vectorValue, easing, arcMode);
    }

    public String toString() {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=" + ArcMode.toStringImpl(this.arcMode) + ')';
    }

    /**
     * Standard 31-multiplier combination of the three parts; vectorValue and easing are
     * dereferenced here, so both must be non-null before hashCode is called.
     */
    public int hashCode() {
        return (((this.vectorValue.hashCode() * 31) + this.easing.hashCode()) * 31) + ArcMode.hashCodeImpl(this.arcMode);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KeyframeElementInfo)) return false;
        KeyframeElementInfo keyframeElementInfo = (KeyframeElementInfo) other;
        if (!ObjectUtils.safeEquals(this.vectorValue, keyframeElementInfo.vectorValue)) return false;
        if (!ObjectUtils.safeEquals(this.easing, keyframeElementInfo.easing)) return false;
        // Arc modes are compared through ArcMode.equalsImpl0 rather than ==, matching how hashCode
        // and toString also route the int through ArcMode.
        boolean sameArcMode = ArcMode.equalsImpl0(this.arcMode, keyframeElementInfo.arcMode);
        if (!sameArcMode) return false;
        return true;
    }
}
