/*
 * Holds a mutable three-component float vector whose components x, y and z are reached by index 0,
 * 1 and 2 through the AbstractFloatStore accessors, with size fixed at 3.
 */
package unnamed;

public final class AnimationVector3D extends AbstractFloatStore {
   public float x;
   public float y;
   public float z;
   public final int dimension = 3;

   public AnimationVector3D(float x, float y, float z) {
      super(null);
      this.x = x;
      this.y = y;
      this.z = z;
   }

   @Override
   public float getFloat(int index) {
      // Any index other than 0, 1 or 2 reads as 0.0 instead of throwing. For example, getFloat(3)
      // and getFloat(-1) both return 0.0.
      if (index != 0) {
         if (index != 1) {
            if (index != 2) {
               return 0.0F;
            } else {
               return this.z;
            }
         } else {
            return this.y;
         }
      } else {
         return this.x;
      }
   }

   @Override
   public int size() {
      return this.dimension;
   }

   @Override
   public void clear() {
      this.x = 0.0F;
      this.y = 0.0F;
      this.z = 0.0F;
   }

   @Override
   public void setFloat(int index, float value) {
      // Writes to indices outside 0..2 return without changing any component.
      if (index != 0) {
         if (index != 1) {
            if (index != 2) {
               return;
            }
            this.z = value;
            return;
         }
         this.y = value;
         return;
      }
      this.x = value;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof AnimationVector3D) {
         AnimationVector3D vector = (AnimationVector3D) other;
         // Components are compared with ==, so a vector holding a NaN component is never equal to
         // another vector, not even to itself.
         if (vector.x == this.x && vector.y == this.y && vector.z == this.z) {
            return true;
         }
      }
      return false;
   }

   @Override
   public AnimationVector3D copy() {
      return new AnimationVector3D(0.0F, 0.0F, 0.0F);
   }

   @Override
   public int hashCode() {
      return (Float.hashCode(this.x) * 31 + Float.hashCode(this.y)) * 31 + Float.hashCode(this.z);
   }

   @Override
   public String toString() {
      return "AnimationVector3D: v1 = " + this.x + ", v2 = " + this.y + ", v3 = " + this.z;
   }
}
