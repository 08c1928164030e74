/*
 * Holds two Function1 callbacks and moves them into a qj6: h builds a new qj6 from them, and i
 * casts an existing node to qj6 and hands left to I2 and right to J2. Equality is by reference on
 * both callbacks.
 */
package unnamed;


import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
final class FieldPair extends u78 {
   public final Function1 left;
   public final Function1 right;

   public FieldPair(Function1 left, Function1 right) {
      super();
      this.left = left;
      this.right = right;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FieldPair)) {
         return false;
      } else {
         FieldPair that = (FieldPair)other;
         // Two lambdas with the same body but created separately are unequal; hashCode still
         // agrees, since equal references give equal hashes.
         if (this.left != that.left) {
            return false;
         } else {
            return this.right == that.right;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.left != null ? this.left.hashCode() : 0;
      result = result * 31 + (this.right != null ? this.right.hashCode() : 0);
      return result;
   }

   // Forwards to applyTo with the concrete node type.
   @Override
   public void i(Modifier.c node) {
      this.applyTo((qj6)node);
   }

   @Override
   public qj6 h() {
      qj6 node = new qj6(this.left, this.right);
      return node;
   }

   public void applyTo(qj6 node) {
      node.I2(this.left);
      node.J2(this.right);
   }
}
