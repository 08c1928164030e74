/*
 * Holds a shared logger and a test for AssertionErrors that carry a cause and whose message
 * mentions a failed getsockname call.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class IoUtil {

    public static final Logger logger = Logger.getLogger("okio.Okio");

    public static final Logger getLogger() {
        return logger;
    }

    /**
     * Returns false when there is no cause or no message, so only a wrapped error with matching
     * text counts.
     */
    public static final boolean isGetsocknameError(AssertionError assertionError) {
        if (assertionError.getCause() != null) {
            String message = assertionError.getMessage();
            if (message != null ? TextSearch.contains(message, "getsockname failed", false, 2, null) : false) {
                return true;
            }
        }
        return false;
    }
}
