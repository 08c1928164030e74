/*
 * Immutable value describing an enter/exit transition as optional fade, slide, size-change and
 * scale parts, a hold flag and a map of extra effects. A veil is accepted by both constructors but
 * never stored, so getVeil, equals, hashCode and toString all treat it as null.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class TransitionData {
    public final Fade fade;
    public final Slide slide;
    public final ChangeSize changeSize;
    public final Scale scale;
    public final boolean hold;
    /**
     * Never null when built through the defaulting constructor, which substitutes an empty map;
     * hashCode calls hashCode on it directly.
     */
    public final Map effectsMap;


    /**
     * The veil argument is dropped here; only the other six values are kept.
     */
    public TransitionData(Fade fade, Slide slide, ChangeSize changeSize,
                          Scale scale, Veil veil, boolean z, Map map) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.scale = scale;
        this.hold = z;
        this.effectsMap = map;
    }

    /**
     * Mask bits 1 to 64 mark omitted arguments in declaration order: null effects, hold false and
     * an empty map.
     */
    public TransitionData(Fade fade, Slide slide, ChangeSize changeSize,
                          Scale scale, Veil veil, boolean z, Map map, int i,
                          DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : fade, (i & 2) != 0 ? null : slide, (i & 4) != 0 ? null : changeSize, (i & 8) != 0 ? null : scale, (i & 16) != 0 ? null : veil, (i & 32) != 0 ? false : z, (i & 64) != 0 ? MapsKt.emptyMap() : map);
    }

    public final ChangeSize getChangeSize() {
        return this.changeSize;
    }

    public final Map getEffectsMap() {
        return this.effectsMap;
    }

    public final Fade getFade() {
        return this.fade;
    }

    public final boolean isHold() {
        return this.hold;
    }

    public final Scale getScale() {
        return this.scale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionData)) {
            return false;
        }
        TransitionData other = (TransitionData) obj;
        if (!Intrinsics.c(this.fade, other.fade)) {
            return false;
        }
        if (!Intrinsics.c(this.slide, other.slide)) {
            return false;
        }
        if (!Intrinsics.c(this.changeSize, other.changeSize)) {
            return false;
        }
        if (!Intrinsics.c(this.scale, other.scale)) {
            return false;
        }
        // the veil is never stored, so both sides compare as null
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (this.hold != other.hold) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effectsMap, other.effectsMap)) {
            return false;
        }
        return true;
    }

    public final Slide getSlide() {
        return this.slide;
    }

    /**
     * Always null, whatever veil was passed in.
     */
    public final Veil getVeil() {
        return null;
    }

    @Override
    public int hashCode() {
        Fade fade = this.fade;
        int hashCode = (fade == null ? 0 : fade.hashCode()) * 31;
        Slide slide = this.slide;
        int hashCode2 = (hashCode + (slide == null ? 0 : slide.hashCode())) * 31;
        ChangeSize changeSize = this.changeSize;
        int hashCode3 = (hashCode2 + (changeSize == null ? 0 : changeSize.hashCode())) * 31;
        Scale scale = this.scale;
        // Multiplying by 961 (31 times 31) leaves a zero term in the veil's slot between scale and
        // hold.
        return ((((hashCode3 + (scale != null ? scale.hashCode() : 0)) * 961) + Boolean.hashCode(this.hold)) * 31) + this.effectsMap.hashCode();
    }

    @Override
    public String toString() {
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=" + this.scale + ", veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }
}
