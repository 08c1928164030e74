/*
 * Walks a fixed Object array in both directions, using the index kept by ArrayIteratorBase and
 * calling Exceptions.throwNoSuchElement past either end.
 */
package unnamed;

public final class ArrayIterator extends ArrayIteratorBase {
   public final Object[] elements;

   public ArrayIterator(Object[] elements, int index, int size) {
      super(index, size);
      this.elements = elements;
   }

   @Override
   public Object next() {
      if (this.hasNext()) {
         Object[] elements = this.elements;
         int index = this.getIndex();
         // next reads the current index and then advances. For example, from index 2 it returns
         // elements[2] and leaves index 3.
         this.setIndex(index + 1);
         return elements[index];
      } else {
         Exceptions.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public Object previous() {
      if (this.hasPrevious()) {
         Object[] elements = this.elements;
         // previous moves the index back first and then reads, so from index 3 it also returns
         // elements[2].
         this.setIndex(this.getIndex() - 1);
         return elements[this.getIndex()];
      } else {
         Exceptions.throwNoSuchElement();
         return null;
      }
   }
}
