/*
 * Stream helpers: one closes a ReadableSource while swallowing IOException, the other reads a
 * source to end of stream into an exactly sized array.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public abstract class StreamUtils {
    public static void closeQuietly(ReadableSource inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException unused) {
            }
        }
    }

    public static byte[] readFully(ReadableSource inputStream) throws EOFException, InterruptedIOException, SourceReadException, StreamSource.StreamException, AssetSource.AssetException, ContentSource.ContentException, FileDataSource.FileDataSourceException, CacheSource.CacheException {
        // Starts at 1024 bytes and doubles whenever full: 1024, 2048, 4096.
        byte[] buffer = new byte[1024];
        int read = 0;
        int offset = 0;
        // Only -1 stops the loop; a read of 0 just tries again.
        while (read != -1) {
            if (offset == buffer.length) {
                buffer = Arrays.copyOf(buffer, buffer.length << 1);
            }
            read = inputStream.read(buffer, offset, buffer.length - offset);
            if (read != -1) {
                offset += read;
            }
        }
        // Trims to the bytes read: 1500 bytes leave a 2048-byte buffer, which is copied down to
        // 1500.
        return Arrays.copyOf(buffer, offset);
    }
}
