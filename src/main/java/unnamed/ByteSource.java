/*
 * Pulls bytes into an okio Buffer; closeable, with its own timeout.
 */
package unnamed;

import java.io.Closeable;

public interface ByteSource extends Closeable {
    @Override
    void close();

    long read(okio.Buffer buffer2, long j);

    okio.Timeout timeout();
}
