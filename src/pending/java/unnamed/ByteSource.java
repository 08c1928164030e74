package unnamed;

import java.io.Closeable;

/**
 * Byte source that exposes a Timeout and must be closed once reading ends.
 */
public interface ByteSource extends Closeable {
    @Override
    void close();

    long read(Buffer2 buffer2, long j);

    Timeout timeout();
}
