/*
 * Static constructors for source objects over a socket, a file or an input stream. fileSource
 * rethrows any failure to open the file unchecked through sneakyThrow, so callers receive it
 * without a throws clause.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public abstract class SourceFactory {
    public static final bjb socketSource(Socket socket) throws IOException {
        return new gp3(socket);
    }

    public static final ujb fileSource(File file) {
        try {
            return new x86(new FileInputStream(file), xlc.e);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final ujb streamSource(InputStream inputStream) {
        return new x86(inputStream, new xlc());
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
