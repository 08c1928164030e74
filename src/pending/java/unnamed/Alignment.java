/*
 * Declares two-dimensional positioning (align on long size and space values, with a layout
 * direction) and one-dimensional positioning through Horizontal and Vertical. Companion gathers
 * the standard positions as constants, reachable through COMPANION. Every constant is a
 * BiasAlignment built from biases of -1, 0 or 1.
 */
package unnamed;

public interface Alignment {
    Companion COMPANION = Companion.INSTANCE;

    long align(long size, long space, LayoutDirection layoutDirection);

    public interface Horizontal {
        /**
         * Horizontal takes the layout direction and Vertical does not, so only horizontal
         * positions can depend on it.
         */
        int align(int size, int space, LayoutDirection layoutDirection);
    }

    public interface Vertical {
        int align(int size, int space);
    }

    public static final class Companion {
        /**
         * Horizontal biases are -1 for start, 0 for center and 1 for end; the vertical ones are -1
         * for top, 0 for center and 1 for bottom.
         */
        public static final Horizontal centerHorizontal = new BiasAlignment.Horizontal(0.0f);
        public static final Vertical centerVertical = new BiasAlignment.Vertical(0.0f);
        public static final Horizontal end = new BiasAlignment.Horizontal(1.0f);
        public static final Horizontal start = new BiasAlignment.Horizontal(-1.0f);
        public static final Companion INSTANCE = new Companion();
        /**
         * In the two-argument constants, the first bias changes with start, center and end and the
         * second with top, center and bottom; for example, bottomStart is (-1, 1).
         */
        public static final Alignment topStart = new BiasAlignment(-1.0f, -1.0f);
        public static final Alignment topCenter = new BiasAlignment(0.0f, -1.0f);
        public static final Alignment topEnd = new BiasAlignment(1.0f, -1.0f);
        public static final Alignment centerStart = new BiasAlignment(-1.0f, 0.0f);
        public static final Alignment center = new BiasAlignment(0.0f, 0.0f);
        public static final Alignment centerEnd = new BiasAlignment(1.0f, 0.0f);
        public static final Alignment bottomStart = new BiasAlignment(-1.0f, 1.0f);
        public static final Alignment bottomCenter = new BiasAlignment(0.0f, 1.0f);
        public static final Alignment bottomEnd = new BiasAlignment(1.0f, 1.0f);
        public static final Vertical top = new BiasAlignment.Vertical(-1.0f);
        public static final Vertical bottom = new BiasAlignment.Vertical(1.0f);

        /**
         * The getters return the same shared instances as the static fields, so identity
         * comparisons between the two agree.
         */
        public final Alignment getBottomCenter() {
            return bottomCenter;
        }

        public final Alignment getBottomEnd() {
            return bottomEnd;
        }

        public final Alignment getBottomStart() {
            return bottomStart;
        }

        public final Alignment getCenter() {
            return center;
        }

        public final Alignment getCenterEnd() {
            return centerEnd;
        }

        public final Alignment getCenterStart() {
            return centerStart;
        }

        public final Alignment getTopCenter() {
            return topCenter;
        }

        public final Alignment getTopEnd() {
            return topEnd;
        }

        public final Alignment getTopStart() {
            return topStart;
        }

        public final Vertical getBottom() {
            return bottom;
        }

        public final Vertical getCenterVertical() {
            return centerVertical;
        }

        public final Vertical getTop() {
            return top;
        }

        public final Horizontal getCenterHorizontal() {
            return centerHorizontal;
        }

        public final Horizontal getEnd() {
            return end;
        }

        public final Horizontal getStart() {
            return start;
        }
    }
}
