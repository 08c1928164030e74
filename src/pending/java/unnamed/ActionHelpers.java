/*
 * Exposes two shared Transformer instances and a check that reads a flag from the head modifier
 * node of the layout node behind a DrawScopeHolder.
 */
package unnamed;
import androidx.compose.ui.Modifier;

public abstract class ActionHelpers {
   public static final ActionHelpersCompanion Companion = new ActionHelpersCompanion() {};
   public static final Transformer firstAction = FirstAction.instance;
   public static final Transformer secondAction = SecondAction.instance;

   public static final Transformer getSecondAction() {
      return secondAction;
   }

   public static final boolean isFlagSet(DrawScopeHolder holder) {
      return isFlagSetInternal(holder);
   }

   public static final boolean isFlagSetInternal(DrawScopeHolder holder) {
      // The head node of the holder's layout node carries the flag.
      Modifier.Node head = NodeLookup.requireLayoutNode(holder).getNodes().getHead();
      // The head node is cast to FlagNode, so this holds only for layout nodes whose first node is
      // of that type.
      return ((FlagNode) head).isFlagSet();
   }
}
