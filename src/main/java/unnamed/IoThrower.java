/*
 * Throws an IOException whose message is the text with the detail appended, from a method that has
 * no throws clause: the catch passes the exception to sneakyThrow, which rethrows it unchecked.
 */
package unnamed;

import java.io.IOException;

public final class IoThrower {
    public static void throwIo(String message, Object detail) {
        try {
            StringBuilder sb = new StringBuilder(message);
            sb.append(detail);
            throw new IOException(sb.toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
