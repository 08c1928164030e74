/*
 * Decides retries for failed loads. Method a returns a delay that grows with the error count, or a
 * sentinel when any cause is non-retriable, and c returns the allowed retry count.
 */
package unnamed;

import java.io.FileNotFoundException;

public class RetryPolicy implements f77 {
    public final int maxRetryCount;

    public RetryPolicy(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    @Override
    public long a(f77.a loadErrorInfo) {
        // Walks the whole cause chain, so a non-retriable exception wrapped inside another still
        // stops retries. The sentinel equals Long.MIN_VALUE + 1.
        if (hasNonRetriableCause(loadErrorInfo.c)) {
            return -9223372036854775807L;
        }
        // Grows by 1000 per count and caps at 5000: d = 1 gives 0, d = 3 gives 2000 and d = 8
        // gives 5000.
        return Math.min((loadErrorInfo.d - 1) * 1000, 5000);
    }

    // A count of -1 falls back to 6 for type 7 and 3 for every other type.
    @Override
    public int c(int format) {
        int i = this.maxRetryCount;
        if (i == -1) {
            return format == 7 ? 6 : 3;
        }
        return i;
    }

    public final boolean hasNonRetriableCause(Throwable exception) {
        while (exception != null) {
            if (isNonRetriableException(exception)) {
                return true;
            }
            exception = exception.getCause();
        }
        return false;
    }

    public final boolean isNonRetriableException(Throwable exception) {
        return (exception instanceof oz8) || (exception instanceof FileNotFoundException) || (exception instanceof fz5) || (exception instanceof i77.h) || ((exception instanceof ad3) && ((ad3) exception).r == 2008);
    }

    public RetryPolicy() {
        this(-1);
    }
}
