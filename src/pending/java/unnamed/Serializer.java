package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reading and writing each take a continuation argument and return Object.
 */
public interface Serializer {
   Object getDefaultValue();

   Object readFrom(InputStream input, v63 continuation);

   Object writeTo(Object value, OutputStream output, v63 continuation);
}
