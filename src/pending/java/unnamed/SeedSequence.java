/*
 * A lazy sequence of values. The seed function supplies the first value and next derives each
 * later one from the previous value. The first null ends the sequence. Every iterator call starts
 * again from a fresh seed invocation, so the sequence can be iterated more than once.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.functions.Function0;

/** Erzeugt Werte lazy: einen Startwert und jeden spaeteren ueber [next]. */
public final class SeedSequence implements LazySequence {

   public final Function0 seed;
   public final Transformer next;

   public SeedSequence(final Function0 seed, final Transformer next) {
      this.seed = seed;
      this.next = next;
   }

   public static final Function0 getSeed(SeedSequence sequence) {
      return sequence.seed;
   }

   public static final Transformer getNext(SeedSequence sequence) {
      return sequence.next;
   }

   @Override
   public Iterator iterator() {
      final class SeedIterator implements Iterator, MappedMarker {
         private Object nextValue;
         /**
          * Starts at -2 so the first hasNext or next call invokes the seed instead of next.
          */
         private int state = -2;

         // -2: noch kein Startwert, -1: Wert verbraucht, 0: Ende, 1: Wert bereit
         private void computeNext() {
            Object value;
            if (this.state == -2) {
               // The seed is invoked only once per iterator; every later value comes from the
               // previous one.
               value = SeedSequence.this.seed.invoke();
            } else {
               Transformer next = SeedSequence.this.next;
               Object current = this.nextValue;
               Objects.requireNonNull(current);
               value = next.apply2(current);
            }
            this.nextValue = value;
            // Example: with seed 1 and next mapping x to x + 1 while x < 3 and to null otherwise,
            // the iterator yields 1, 2, 3 and then ends.
            this.state = this.nextValue == null ? 0 : 1;
         }

         @Override
         public boolean hasNext() {
            if (this.state < 0) {
               this.computeNext();
            }

            return this.state == 1;
         }

         @Override
         public Object next() {
            if (this.state < 0) {
               this.computeNext();
            }

            if (this.state != 0) {
               Object result = this.nextValue;
               Objects.requireNonNull(result);
               // Marks the value as consumed, so the following call computes a new one instead of
               // returning it again.
               this.state = -1;
               return result;
            }

            // Reached only at state 0, after the sequence has ended.
            IteratorErrors.noSuchElement();
            return null;
         }

         @Override
         public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }
      return new SeedIterator();
   }
}
