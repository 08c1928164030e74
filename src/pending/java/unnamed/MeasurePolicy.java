/*
 * Contract for measuring a layout: measure is the only required method, and the four
 * intrinsic-size defaults derive their answers from it. Each default wraps every measurable in an
 * xn3 tagged Min or Max and Width or Height, and builds constraints with c43.b from the given
 * cross-axis size. It then runs a full measure in an hd6 scope that carries the caller's layout
 * direction and reads the result's width or height.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface MeasurePolicy {
    jt7 measure(kt7 scope, List measurables, long constraints);

    default int maxIntrinsicWidth(uc6 scope, List measurables, int height) {
        // The list is presized and filled by index, so measure sees the children in their original
        // order.
        List arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(new xn3((sc6) measurables.get(i), vc6.Max, ad6.Width));
        }
        long b = c43.b(0, 0, 0, height, 7, null);
        return measure(new hd6(scope, scope.getLayoutDirection()), arrayList, b).getWidth();
    }

    default int minIntrinsicWidth(uc6 scope, List measurables, int height) {
        List arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(new xn3((sc6) measurables.get(i), vc6.Min, ad6.Width));
        }
        long b = c43.b(0, 0, 0, height, 7, null);
        return measure(new hd6(scope, scope.getLayoutDirection()), arrayList, b).getWidth();
    }

    default int maxIntrinsicHeight(uc6 scope, List measurables, int width) {
        List arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(new xn3((sc6) measurables.get(i), vc6.Max, ad6.Height));
        }
        long b = c43.b(0, width, 0, 0, 13, null);
        return measure(new hd6(scope, scope.getLayoutDirection()), arrayList, b).getHeight();
    }

    default int minIntrinsicHeight(uc6 scope, List measurables, int width) {
        List arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(new xn3((sc6) measurables.get(i), vc6.Min, ad6.Height));
        }
        long b = c43.b(0, width, 0, 0, 13, null);
        return measure(new hd6(scope, scope.getLayoutDirection()), arrayList, b).getHeight();
    }
}
