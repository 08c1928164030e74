/*
 * Represents a response body as an okio source together with a content length and media type.
 * Subclasses supply those three values, and the final helpers build a byte stream, a charset, the
 * full text and closing on top of source(). Companion.fromBytes writes a ByteString into a fresh
 * Buffer, and fromSource wraps any source in an anonymous subclass that returns the given values.
 * string() closes the source when it finishes, so a payload made by fromSource cannot be read a
 * second time.
 */
package unnamed;

import java.io.Closeable;
import java.io.InputStream;
import java.nio.charset.Charset;

import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.MediaType;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
public abstract class ResponsePayload implements Closeable {

    public static final Companion Companion = new Companion(null);

    /**
     * Zero-length body with no media type.
     */
    public static final ResponsePayload EMPTY = Companion.fromBytes(ByteString.EMPTY, null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ResponsePayload fromBytes(ByteString byteBlock, MediaType mimeType) {
            Buffer monthDay = new Buffer();
            // The length is the byte count of the block written into the buffer.
            return fromSource(monthDay.write(byteBlock), mimeType, (long) byteBlock.size());
        }

        public final ResponsePayload fromSource(final BufferedSource byteReader, final MediaType mimeType, final long len) {
            return new ResponsePayload() {

                @Override
                public long contentLength() {
                    return len;
                }

                @Override
                public MediaType contentType() {
                    return mimeType;
                }

                @Override
                public BufferedSource source() {
                    return byteReader;
                }
            };
        }
    }

    public final InputStream byteStream() {
        return source().inputStream();
    }

    public final Charset charset() {
        // Derived from the content type on each call.
        return MediaTypes.charset(contentType());
    }

    @Override
    public void close() {
        IoUtils.closeQuietly(source());
    }

    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract BufferedSource source();

    // Reads the whole body as text, honouring a byte order mark; the source is always closed.
    public final String string() {
        try {
            BufferedSource byteReader = source();
            String text;
            try {
                // A byte order mark at the start of the body decides the charset; without one, the
                // charset from the content type is used.
                text = byteReader.readString(BomDetector.detectCharset(byteReader, charset()));
            } catch (Throwable failure) {
                // On a read failure the source is still closed, and a failure while closing is
                // attached as suppressed so the read failure stays the one thrown.
                if (byteReader != null) {
                    try {
                        byteReader.close();
                    } catch (Throwable closeFailure) {
                        ErrorChains.addSuppressed(failure, closeFailure);
                    }
                }
                throw failure;
            }
            if (byteReader != null) {
                byteReader.close();
            }
            return text;
        } catch (Throwable throwable) {
            // Rethrows checked exceptions unchanged, without wrapping them or declaring them.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
