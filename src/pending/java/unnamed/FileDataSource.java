/*
 * Reads bytes from a local file named by a URI's path, as a data source with open, read and close
 * steps. c opens the file, seeks to the requested position and works out how many bytes remain.
 * read then serves at most that many, and close releases the file. Failures are wrapped in
 * FileDataSourceException with a numeric reason code.
 */
package unnamed;

import android.net.Uri;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataSource extends dd0 {
    /**
     * Bytes still to serve; once it reaches 0, read returns -1.
     */
    public long bytesRemaining;
    /**
     * Set only after c passes all its checks, so close calls p only for a source that c fully
     * opened.
     */
    public boolean opened;
    public RandomAccessFile file;
    public Uri uri;

    public static class FileDataSourceException extends ad3 {
        public FileDataSourceException(Throwable cause, int reason) {
            super(cause, reason);
        }

        public FileDataSourceException(String message, Throwable cause, int reason) {
            super(message, cause, reason);
        }
    }

    public FileDataSource() {
        super(false);
    }

    /**
     * A missing file gets reason 1004 when the URI carries a query or fragment, 2006 when its
     * cause is an EACCES errno, and 2005 otherwise. Security errors map to 2006 and other runtime
     * errors to 2000.
     */
    public static RandomAccessFile openFile(Uri uri) {
        try {
            try {
                return new RandomAccessFile((String) ug9.n(uri.getPath()), "r");
            } catch (FileNotFoundException notFound) {
                if (!TextUtils.isEmpty(uri.getQuery()) || !TextUtils.isEmpty(uri.getFragment())) {
                    throw new FileDataSourceException(String.format("uri has query and/or fragment, which are not supported. Did you call Uri.parse() on a string containing '?' or '#'? Use Uri.fromFile(new File(path)) to avoid this. path=%s,query=%s,fragment=%s", uri.getPath(), uri.getQuery(), uri.getFragment()), notFound, 1004);
                }
                throw new FileDataSourceException(notFound, (!(notFound.getCause() instanceof ErrnoException) || ((ErrnoException) notFound.getCause()).errno != OsConstants.EACCES) ? 2005 : 2006);
            } catch (SecurityException security) {
                throw new FileDataSourceException(security, 2006);
            } catch (RuntimeException runtime) {
                throw new FileDataSourceException(runtime, 2000);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() throws FileDataSourceException {
        // uri is cleared first, and the finally block nulls the file and resets opened even if
        // closing throws, so a failed close still leaves the source closed.
        this.uri = null;
        try {
            try {
                RandomAccessFile randomAccessFile = this.file;
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                throw new FileDataSourceException(e, 2000);
            }
        } finally {
            this.file = null;
            if (this.opened) {
                this.opened = false;
                p();
            }
        }
    }

    @Override
    public Uri m() {
        return this.uri;
    }

    @Override
    public long c(dd3 dataSpec) throws FileDataSourceException {
        // uri is stored before the file is opened, so m reports it even if opening fails; q runs
        // before opening and r only after every check passes.
        Uri uri = this.uri = dataSpec.a;
        q(dataSpec);
        RandomAccessFile openFile = openFile(uri);
        this.file = openFile;
        long length;
        try {
            openFile.seek(dataSpec.g);
            length = dataSpec.h;
            // A length of -1 means read to the end: a 1000-byte file with position 200 leaves 800
            // bytes.
            if (length == -1) {
                length = this.file.length() - dataSpec.g;
            }
            this.bytesRemaining = length;
        } catch (IOException e) {
            throw new FileDataSourceException(e, 2000);
        }
        // A position past the end makes the computed length negative; position 1200 on a 1000-byte
        // file gives -200 and fails with 2008 before opened is set.
        if (length < 0) {
            throw new FileDataSourceException(null, null, 2008);
        }
        this.opened = true;
        r(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws FileDataSourceException {
        // A zero-length request returns 0 even when no data is left. Otherwise the request is
        // capped by bytesRemaining, so asking for 4096 with 100 left reads at most 100.
        if (length == 0) {
            return 0;
        }
        if (this.bytesRemaining == 0) {
            return -1;
        }
        int read;
        try {
            read = ((RandomAccessFile) a8d.i(this.file)).read(buffer, offset, (int) Math.min(this.bytesRemaining, length));
        } catch (IOException e) {
            throw new FileDataSourceException(e, 2000);
        }
        // Only positive counts reduce bytesRemaining and are reported through o; a -1 from the
        // file passes straight back to the caller.
        if (read > 0) {
            this.bytesRemaining -= read;
            o(read);
        }
        return read;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
