/*
 * Collects shorts in a backing array, where size counts the filled slots from the start.
 * ensureCapacity grows the array when it is too small, toArray copies the filled prefix, and build
 * boxes that copy through UShortArrayOps.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class UnsignedShortArrayBuilder extends ArrayBuilderBase {
   public short[] array;
   public int size;

   public UnsignedShortArrayBuilder(short[] initialBacking) {
      // Treats the whole given array as filled, so size starts at its length.
      this(initialBacking, UShortArrayOps.size(initialBacking), null);
   }

   public UnsignedShortArrayBuilder(short[] backingBuffer, int size) {
      super();
      this.array = backingBuffer;
      this.size = size;
   }

   public UnsignedShortArrayBuilder(short[] backingBuffer, int builderSize, DefaultConstructorMarker marker) {
      this(backingBuffer, builderSize);
   }

   public UnsignedShortArrayBuilder(int initialCapacity) {
      this(UShortArrayOps.allocate(initialCapacity), 0, null);
   }

   public UnsignedShortArrayBuilder(short[] initialBacking, DefaultConstructorMarker marker) {
      this(initialBacking);
   }

   public UnsignedShortArrayBuilder() {
      // Starts with a capacity of 10 and no filled slots.
      this(UShortArrayOps.allocate(10), 0, null);
   }

   @Override
   public int getPosition() {
      return this.size;
   }

   // Grows to at least the requested capacity, doubling when that is larger.
   @Override
   public void ensureCapacity(int newCapacity) {
      if (UShortArrayOps.size(this.array) < newCapacity) {
         short[] current = this.array;
         // The new length is the larger of the request and twice the current length. For example,
         // with length 10, a request for 11 gives 20, and a request for 25 gives 25.
         this.array = UShortArrayOps.wrap(Arrays.copyOf(current, RangeMath.coerceAtLeast(newCapacity, UShortArrayOps.size(current) << 1)));
      }
   }

   public final void add(short element) {
      // Capacity is checked through the base class before the element is stored at the old size,
      // and size is then incremented.
      ArrayBuilderBase.ensureCapacityDefault(this, 0, 1, null);
      short[] array = this.array;
      int index = this.getPosition();
      this.size = index + 1;
      UShortArrayOps.set(array, index, element);
   }

   public short[] toArray() {
      // Copies only the first size elements, so unused capacity is left out of the result.
      return UShortArrayOps.wrap(Arrays.copyOf(this.array, this.getPosition()));
   }

   @Override
   public Object build() {
      return UShortArrayOps.box(this.toArray());
   }
}
