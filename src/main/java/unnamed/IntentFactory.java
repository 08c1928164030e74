/*
 * Turns a NotificationRequest into an immutable Intent2 holding a request code, a data string and
 * an in-app jump target. buildIntent derives all three from the notification: intentCode hashes
 * the prefixed key, the data string URL-encodes the key after "hla-meldung:", and
 * resolveJumpTarget picks a target by fixed priority. INSTANCE holds no state, so the methods can
 * be called in any order.
 */
package unnamed;

import java.net.URLEncoder;

public final class IntentFactory {
    public static final IntentFactory INSTANCE = new IntentFactory();

    /**
     * A checked exception from URLEncoder.encode is passed on unchanged through sneakyThrow, so
     * this method needs no throws clause.
     */
    public final Intent2 buildIntent(NotificationRequest notification) {
        try {
            return new Intent2(
                    intentCode(notification.getKey()),
                    "hla-meldung:" + URLEncoder.encode(notification.getKey(), "UTF-8"),
                    resolveJumpTarget(notification));
        } catch (Throwable t) {
            // sneakyThrow throws by itself and never returns; the throw here only satisfies the
            // compiler.
            throw sneakyThrow(t);
        }
    }

    public final int intentCode(String notificationId) {
        int result = ("hla-meldung|" + notificationId).hashCode();
        // A given key always yields the same code, and the result is never 0: a hash of 0 becomes
        // 1, while any other value, negative ones included, is returned as is.
        return result == 0 ? 1 : result;
    }

    /**
     * Picks the in-app jump target for a notification.
     */
    public final String resolveJumpTarget(NotificationRequest notification) {
        // An explicit jump target wins, and an empty string counts as none.
        if (notification.getJumpTarget().length() > 0) {
            return notification.getJumpTarget();
        }
        // The key is checked before the channel, so a key containing "schicht" gives "schicht"
        // even on channel "nachrichten".
        if (StringSearch.contains(notification.getKey(), "schicht", false, 2, null)) {
            return "schicht";
        }
        if (ObjectUtils.safeEquals(notification.getChannel(), "nachrichten")) {
            return "nachricht";
        }
        if (ObjectUtils.safeEquals(notification.getChannel(), "anrufe")) {
            return "anruf";
        }
        return "app";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable is rethrown as it is.
        throw (T) thrown;
    }

    public static final class Intent2 {
        public final int requestCode;
        public final String data;
        public final String jump;

        public Intent2(int requestCode, String data, String jump) {
            this.requestCode = requestCode;
            this.data = data;
            this.jump = jump;
        }

        public final int getRequestCode() {
            return requestCode;
        }

        public final String getData() {
            return data;
        }

        public final String getJump() {
            return jump;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Intent2)) return false;
            Intent2 o = (Intent2) other;
            if (requestCode != o.requestCode) return false;
            if (!ObjectUtils.safeEquals(data, o.data)) return false;
            if (!ObjectUtils.safeEquals(jump, o.jump)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes the fields in order with factor 31, matching the fields used by equals.
            return (((Integer.hashCode(requestCode) * 31 + data.hashCode()) * 31) + jump.hashCode());
        }

        @Override
        public String toString() {
            return "Absicht(anfrageCode=" + requestCode + ", daten=" + data + ", sprung=" + jump + ")";
        }
    }
}
