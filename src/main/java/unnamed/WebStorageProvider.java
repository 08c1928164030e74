/*
 * Supplies the Android CookieManager and WebStorage instances through two getters.
 */
package unnamed;

import android.webkit.CookieManager;
import android.webkit.WebStorage;

public interface WebStorageProvider {
    CookieManager getCookieManager();

    WebStorage getWebStorage();
}
