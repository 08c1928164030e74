/*
 * Declares one operation that returns a ByteBuffer for a requested int size.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteBufferSource {
    ByteBuffer readBuffer(int size);
}
