/*
 * A focus node contract with a directional focus request and a readable focus state.
 * requestFocusWithDefaults fills in the default direction from FocusDirections when the mask marks
 * the direction as omitted.
 */
package unnamed;

public interface FocusNodeLike extends FocusHolder {
   boolean requestFocusAt(int direction);

   FocusStateInfo getFocusState();

   // Default-argument bridge: bit 0 of the mask means the direction was left out.
   static boolean requestFocusWithDefaults(FocusNodeLike node, int direction, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            direction = FocusDirections.Companion.defaultDirection();
         }

         return node.requestFocusAt(direction);
      } else {
         Failures.unsupported("Super calls with default arguments not supported in this target, function: requestFocus-3ESFkO8");
         return false;
      }
   }
}
