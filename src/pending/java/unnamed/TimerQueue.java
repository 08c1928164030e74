/*
 * Keeps c20 nodes in an array heap so that peek returns the node in slot 1 in constant time. add
 * appends a node and sifts it up. remove fills the vacated slot with the last node and sifts it in
 * the direction ed6.e gives. Both sift routines rewrite g for every node they move.
 */
package unnamed;

// Binary min-heap ordered by u(), stored 1-based; each node keeps its slot in g (-1 when not queued).
public final class TimerQueue {
   public int size;
   public c20[] heap = new c20[8];

   /**
    * Slot 0 stays unused, and the array doubles when the new size reaches its length: the eighth
    * add grows it from 8 to 16.
    */
   public final void add(c20 node) {
      int newSize = this.size + 1;
      this.size = newSize;
      c20[] current = this.heap;
      if (newSize == current.length) {
         c20[] grown = new c20[this.size << 1];
         e10.s(current, grown, 0, 0, 0, 14, null);
         this.heap = grown;
      }

      this.siftUp(this.size, node);
   }

   /**
    * Returns null when the queue is empty, because removing the last node nulls slot 1.
    */
   public final c20 peek() {
      return this.heap[1];
   }

   public final void siftDown(int index, c20 node) {
      while (true) {
         int left = index << 1;
         int right = left + 1;
         int currentSize = this.size;
         c20 child;
         if (right <= currentSize) {
            child = this.heap[left];
            c20 rightChild = this.heap[right];
            long childTime = child.u();
            if (ed6.e(0L, rightChild.u() - childTime) >= 0) {
               child = rightChild;
            }
         } else {
            if (left > currentSize) {
               break;
            }

            child = this.heap[left];
         }

         long nodeTime = node.u();
         if (ed6.e(0L, child.u() - nodeTime) <= 0) {
            break;
         }

         // The child's own g supplies the next index, so g must always equal the node's slot, or
         // the walk goes astray.
         int next = child.g;
         child.g = index;
         this.heap[index] = child;
         index = next;
      }

      this.heap[index] = node;
      node.g = index;
   }

   public final void siftUp(int index, c20 node) {
      int current = index;

      while(true) {
         int parentIndex = current >> 1;
         if (parentIndex == 0) {
            break;
         }

         c20 parent = this.heap[parentIndex];
         if (ed6.e(0L, node.u() - parent.u()) <= 0) {
            break;
         }

         parent.g = current;
         this.heap[current] = parent;
         current = parentIndex;
      }

      this.heap[current] = node;
      node.g = current;
   }

   public final void remove(c20 node) {
      int index = node.g;
      if (index == -1) {
         by0.a("Failed requirement.");
         return;
      }

      // last is the size before the decrement; with 5 nodes, removing the one in slot 2 moves the
      // node from slot 5 into slot 2 and sifts it from there.
      int last = this.size--;
      c20 lastNode = this.heap[last];
      node.g = -1;
      this.heap[last] = null;
      if (node != lastNode) {
         int order = ed6.e(0L, lastNode.u() - node.u());
         if (order == 0) {
            this.heap[index] = lastNode;
            lastNode.g = index;
         } else if (order < 0) {
            this.siftDown(index, lastNode);
         } else {
            this.siftUp(index, lastNode);
         }

      }
   }
}
