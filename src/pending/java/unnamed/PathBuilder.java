/*
 * Collects path drawing commands in call order. Each method wraps its arguments, unchanged, in one
 * PathCommand node, appends it, and returns the same builder so calls chain. The list is exposed
 * directly, so readers see every later append.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PathBuilder
{
    /**
     * Starts with room for 32 nodes and grows as needed. Nothing in this class removes or reorders
     * nodes.
     */
    public final ArrayList commands = new ArrayList(32);

    /**
     * The seven arguments are stored in the ArcTo node in the order given.
     */
    public final PathBuilder arcTo(float v, float v2, float v3, boolean b, boolean b2, float v4, float v5) {
                final PathCommand.ArcTo node = new PathCommand.ArcTo(v, v2, v3, b, b2, v4, v5);
        this.commands.add(node);
        return this;
    }

    public final PathBuilder close() {
        // Close carries no data, so one shared instance is appended each time.
        this.commands.add(PathCommand.Close.INSTANCE);
        return this;
    }

    public final PathBuilder curveTo(float v, float v2, float v3, float v4, float v5, float v6) {
        final Object o = new PathCommand.CurveTo(v, v2, v3, v4, v5, v6);
        this.commands.add(o);
        return this;
    }

    public final List getCommands() {
        // Returns the builder's own list, not a copy; changes made through it alter the builder's
        // commands.
        return this.commands;
    }

    /**
     * Stores just one value; nothing here supplies the other axis.
     */
    public final PathBuilder horizontalLineTo(float v) {
        this.commands.add(new PathCommand.HorizontalTo(v));
        return this;
    }

    public final PathBuilder lineTo(float v, float v2) {
        final PathCommand.LineTo node = new PathCommand.LineTo(v, v2);
        this.commands.add(node);
        return this;
    }

    /**
     * No check is made that a path starts with a move; nodes are appended in whatever order the
     * methods are called.
     */
    public final PathBuilder moveTo(float v, float v2) {
        final PathCommand.MoveTo node = new PathCommand.MoveTo(v, v2);
        this.commands.add(node);
        return this;
    }

    public final PathBuilder quadTo(float v, float v2, float v3, float v4) {
        final PathCommand.QuadTo node = new PathCommand.QuadTo(v, v2, v3, v4);
        this.commands.add(node);
        return this;
    }

    /**
     * Records a PathCommand.RelativeCurveTo node with the six values.
     */
    public final PathBuilder reflectiveCurveTo(float v, float v2, float v3, float v4, float v5, float v6) {
        final PathCommand.RelativeCurveTo node = new PathCommand.RelativeCurveTo(v, v2, v3, v4, v5, v6);
        this.commands.add(node);
        return this;
    }

    /**
     * Records a PathCommand.RelativeQuadTo node with the four values.
     */
    public final PathBuilder reflectiveQuadTo(float v, float v2, float v3, float v4) {
        final PathCommand.RelativeQuadTo node = new PathCommand.RelativeQuadTo(v, v2, v3, v4);
        this.commands.add(node);
        return this;
    }

    public final PathBuilder relativeHorizontalLineTo(float v) {
        this.commands.add(new PathCommand.RelativeHorizontalTo(v));
        return this;
    }

    public final PathBuilder relativeLineTo(float v, float v2) {
        final PathCommand.RelativeLineTo node = new PathCommand.RelativeLineTo(v, v2);
        this.commands.add(node);
        return this;
    }

    public final PathBuilder relativeMoveTo(float v, float v2) {
        final PathCommand.RelativeMoveTo node = new PathCommand.RelativeMoveTo(v, v2);
        this.commands.add(node);
        return this;
    }

    public final PathBuilder relativeVerticalLineTo(float v) {
        this.commands.add(new PathCommand.RelativeVerticalTo(v));
        return this;
    }

    public final PathBuilder verticalLineTo(float v) {
        this.commands.add(new PathCommand.VerticalTo(v));
        return this;
    }
}
