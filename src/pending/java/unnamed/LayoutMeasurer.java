/*
 * Declares a layout call that takes a size, alignment lines and a placement block. The default
 * layout forwards to layoutWithLambdas with a null measure block. The $default helpers fill in
 * omitted arguments from a bit mask. A non-null super marker is reported through b20.a and returns
 * null.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
public interface LayoutMeasurer extends uc6 {
    default jt7 layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return layoutWithLambdas(width, height, alignmentLines, null, placementBlock);
    }

    jt7 layoutWithLambdas(int width, int height, Map alignmentLines, Function1 measureBlock, Function1 placementBlock);

    public static jt7 layout$default(LayoutMeasurer layoutMeasurer, int width, int height, Map map, Function1 placementBlock, int mask, Object superMarker) {
        if (superMarker != null) {
            b20.a("Super calls with default arguments not supported in this target, function: layout");
            return null;
        }
        // Bit 4 marks the alignment map as omitted and replaces it with wr7.j().
        if ((mask & 4) != 0) {
            map = wr7.j();
        }
        return layoutMeasurer.layout(width, height, map, placementBlock);
    }

    public static jt7 layoutWithLambdas$default(LayoutMeasurer layoutMeasurer, int width, int height, Map map, Function1 measureBlock, Function1 placementBlock, int mask, Object superMarker) {
        if (superMarker != null) {
            b20.a("Super calls with default arguments not supported in this target, function: layout");
            return null;
        }
        if ((mask & 4) != 0) {
            Map alignmentLines = wr7.j();
            // Clearing bit 4 here leaves bit 8 untouched. For example, mask 12 supplies the
            // default map and also nulls measureBlock.
            mask &= -5;
            map = alignmentLines;
        }
        if ((mask & 8) != 0) {
            measureBlock = null;
        }
        return layoutMeasurer.layoutWithLambdas(width, height, map, measureBlock, placementBlock);
    }
}
