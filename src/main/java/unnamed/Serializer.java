/*
 * Reads and writes values over byte streams as suspending calls, and supplies a default value.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
public interface Serializer {
   Object getDefaultValue();

   Object readFrom(InputStream input, Continuation continuation);

   Object writeTo(Object value, OutputStream output, Continuation continuation);
}
