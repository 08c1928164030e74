/*
 * Declares operations to set, store with deletions, remove and check cookies, to take and restore
 * a CookieSnapshot, and to close.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface CookieManagerBridge {

    void setCookies(Map cookies);

    void close();

    void removeCookies(List names);

    void storeCookies(Map updates, List deletions);

    CookieSnapshot getSnapshot();

    void restoreSnapshot(CookieSnapshot snapshot);

    boolean hasCookies(Map names);

    boolean removeAll(List names);
}
