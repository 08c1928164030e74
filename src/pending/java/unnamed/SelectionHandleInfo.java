/*
 * Immutable value describing one selection handle for drawing; equality and hash code use all four
 * fields, with the position compared, hashed and printed through PackedOffsets because it is
 * stored as a packed long.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * Information about a selection handle for rendering: handle type,
 * packed position, anchor and visibility.
 */
public final class SelectionHandleInfo {

    public final HandleType handle;
    public final long position;
    public final AnchorType anchor;
    public final boolean visible;

    public SelectionHandleInfo(
        HandleType handle,
        long position,
        AnchorType anchor,
        boolean visible
    ) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectionHandleInfo)) return false;

        SelectionHandleInfo that = (SelectionHandleInfo) other;
        // handle and anchor are compared by reference, so equality relies on them being shared
        // instances such as enum constants.
        if (handle != that.handle) return false;
        if (!PackedOffsets.packedEquals(position, that.position)) return false;
        if (anchor != that.anchor) return false;
        if (visible != that.visible) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = handle.hashCode();
        result = 31 * result + PackedOffsets.packedHashCode(position);
        result = 31 * result + anchor.hashCode();
        result = 31 * result + Boolean.hashCode(visible);
        return result;
    }

    @Override
    public String toString() {
        // The position is shown through PackedOffsets.toDisplayString rather than as its raw long
        // value.
        return "SelectionHandleInfo(" +
            "handle=" + handle +
            ", position=" + PackedOffsets.toDisplayString(position) +
            ", anchor=" + anchor +
            ", visible=" + visible +
            ")";
    }

    /**
     * The marker is ignored; the call delegates to the main constructor with the same values.
     */
    public SelectionHandleInfo(HandleType handle, long position, AnchorType anchor, boolean visible, DefaultConstructorMarker marker) {
        this(handle, position, anchor, visible);
    }
}
