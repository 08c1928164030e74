/*
 * Declares formatting of a nullable timestamp for a locale, optionally with the time; the static
 * helper sets includeTime to false when bit 4 of its mask is set and forwards to the
 * three-argument method.
 */
package unnamed;

import java.util.Locale;

public interface DateFormatter2 {
    String formatDate(Long timestamp, Locale locale);
    String formatDate(Long timestamp, Locale locale, boolean includeTime);
    
    static String formatDate$default(DateFormatter2 dateFormatter2, Long timestamp, Locale locale, boolean includeTime, int i, Object obj) {
        if (obj == null) {
            if ((i & 4) != 0) {
                includeTime = false;
            }
            return dateFormatter2.formatDate(timestamp, locale, includeTime);
        }
        // A non-null extra object is reported through Failures.unsupported, and the helper then
        // returns null.
        Failures.unsupported("Super calls with default arguments not supported in this target, function: formatDate");
        return null;
    }
}
