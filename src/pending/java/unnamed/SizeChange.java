/*
 * Value type describing an animated size change. It holds an alignment, a size transformer, an
 * animation spec and a clip flag. equals, hashCode and toString all cover these four fields.
 */
package unnamed;

public final class SizeChange {

    public final Alignment alignment;
    public final Transformer size;
    public final SizeAnimationSpec animationSpec;
    public final boolean clip;

    public SizeChange(Alignment alignment, Transformer size, SizeAnimationSpec animationSpec, boolean clip) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }

    public final Alignment getAlignment() {
        return this.alignment;
    }

    public final SizeAnimationSpec getAnimationSpec() {
        return this.animationSpec;
    }

    public final boolean isClip() {
        return this.clip;
    }

    public final Transformer getSize() {
        return this.size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SizeChange)) {
            return false;
        }
        SizeChange sizeChange = (SizeChange) other;
        return ObjectUtils.safeEquals(this.alignment, sizeChange.alignment) && ObjectUtils.safeEquals(this.size, sizeChange.size) && ObjectUtils.safeEquals(this.animationSpec, sizeChange.animationSpec) && this.clip == sizeChange.clip;
    }

    @Override
    public int hashCode() {
        // All three object fields are dereferenced, so a null alignment, size or animationSpec
        // throws NullPointerException here.
        return (((((this.alignment.hashCode() * 31) + this.size.hashCode()) * 31) + this.animationSpec.hashCode()) * 31) + Boolean.hashCode(this.clip);
    }

    @Override
    public String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=" + this.clip + ")";
    }
}
