/*
 * Interface whose default transform returns the time unchanged, so implementers override it only
 * to change it.
 */
package unnamed;

public interface TimeTransform {
   default long transform(long timeUs) {
      return timeUs;
   }
}
