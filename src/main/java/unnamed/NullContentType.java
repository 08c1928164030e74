/*
 * A single shared instance that returns null for every item passed to invoke.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
// Outbox list items have no content type
public final class NullContentType implements Function1 {
   public static final NullContentType INSTANCE = new NullContentType();

   @Override
   public final Void invoke(Object item) {
      return null;
   }
}
