/*
 * Static forwarding helpers: each method passes its argument unchanged to fo8 or eo8 and returns
 * that result. Only openSocketSource declares IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public abstract class OkioUtilsKt {
    public static final oy0 bufferSink(bfb sink) {
        return fo8.a(sink);
    }

    public static final ry0 bufferSource(ujb source) {
        return fo8.b(source);
    }

    public static final bjb openSocketSource(Socket socket) throws IOException {
        return eo8.a(socket);
    }

    public static final ujb openFileSource(File file) {
        return eo8.b(file);
    }

    public static final ujb openStreamSource(InputStream inputStream) {
        return eo8.c(inputStream);
    }
}
