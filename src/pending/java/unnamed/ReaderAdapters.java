/*
 * Wraps a ReaderSource in ReaderMeasurePolicy so it can serve as a MeasurePolicy.
 */
package unnamed;

public abstract class ReaderAdapters {
   public static final MeasurePolicy wrap(final ReaderSource impl) {
      return new ReaderMeasurePolicy(impl);
   }
}
