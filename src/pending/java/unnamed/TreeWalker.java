/*
 * Walks a linked FlowSource chain from a stage's start node to its final node and returns the
 * stage of that node's flow.
 */
package unnamed;

import java.util.Objects;

public abstract class TreeWalker {
   /**
    * Laeuft ueber [getNext] und [getLink] weiter, solange noch ein Link folgt,
    * und liefert die Stage des zuletzt erreichten Knotens.
    */
   public static final Stage resolveTarget(final Stage stage) {
      FlowSource node = stage.getStart();
      while (true) {
         FlowSource next = node.getNext();
         FlowSource link = null;
         // The loop ends once the next node is missing or has no link, and the current node is the
         // result.
         if ((next != null ? next.getLink() : null) == null) {
            break;
         }

         FlowSource following = node.getNext();
         if (following != null) {
            link = following.getLink();
         }
         Objects.requireNonNull(link);
         // A skippable link does not redirect the walk; the walk steps to the next node instead.
         if (link.isSkippable()) {
            node = node.getNext();
            Objects.requireNonNull(node);
            continue;
         }

         FlowSource parent = node.getNext();
         Objects.requireNonNull(parent);
         // A non-skippable link replaces the current node with the link target, and the loop then
         // checks that target's next node.
         node = parent.getLink();
         Objects.requireNonNull(node);
      }
      // Requires the final node's flow to have a stage; a null stage throws from requireNonNull.
      Stage resolved = node.getFlow().getStage();
      Objects.requireNonNull(resolved);
      return resolved;
   }
}
