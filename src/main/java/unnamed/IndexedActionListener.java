/*
 * Callbacks for per-index item changes and removals, plus move checks and moves.
 */
package unnamed;

public interface IndexedActionListener {
   void onItemChanged(int first, int second);

   void onItemRemoved(int index);

   boolean canMove(int first, int second);

   void onItemMoved(int first, int second);
}
