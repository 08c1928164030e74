/*
 * Tracks one web login in process-wide static state: the active account id, the host tied to the
 * session's cookies, a pending email, and a Compose MutableState login flag. login records the
 * account and the URL's host and raises the flag. logout deletes all WebView cookies and web
 * storage, then lowers the flag and clears the id and email. clearIfAccountRemoved logs out when
 * the stored account is missing from a folder list. All state is static, so every caller shares
 * one session.
 */
package unnamed;

import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
public final class WebSessionManager {
    public static final WebSessionManager INSTANCE = new WebSessionManager();
    /**
     * Kept in a MutableState so that composables reading isLoggedIn recompose when it changes.
     */
    public static final MutableState loggedInState = bib.k(Boolean.FALSE, null, 2, null);
    public static String activeAccountId;
    public static String cookieHost = "portal.example";
    public static String pendingEmail;

    // Ends the web session when the active account is no longer in the list.
    public final void clearIfAccountRemoved(List folders) {
        folders.getClass();
        String accountId = activeAccountId;
        // Returns with no effect when there is no account, when not logged in, or when the account
        // id is "eigen".
        if (accountId == null || !isLoggedIn() || ed6.c(accountId, "eigen")) {
            return;
        }
        // An empty list skips the search and logs out, because the account cannot be in it.
        if (folders == null || !folders.isEmpty()) {
            Iterator it = folders.iterator();
            while (it.hasNext()) {
                if (ed6.c(((FolderInfo) it.next()).getId(), accountId)) {
                    return;
                }
            }
        }
        logout();
    }

    public final boolean isLoggedIn() {
        return ((Boolean) loggedInState.getValue()).booleanValue();
    }

    public final String getCookieHost() {
        return cookieHost;
    }

    public final String getPendingEmail() {
        return pendingEmail;
    }

    public final void login(String url, String accountId) {
        url.getClass();
        activeAccountId = accountId;
        String host = Uri.parse(url).getHost();
        // A URL without a host keeps the previous cookieHost.
        if (host == null) {
            host = cookieHost;
        }
        cookieHost = host;
        pendingEmail = null;
        setLoggedIn(true);
    }

    public final void setLoggedIn(boolean z) {
        loggedInState.setValue(Boolean.valueOf(z));
    }

    public final void setPendingEmail(String str) {
        pendingEmail = str;
    }

    public final void logout() {
        // Cookies and web storage are cleared in separate try blocks, so a failure in one is
        // caught and not rethrown, and the other step and the state reset still run.
        try {
            kotlin.Result.Companion companion = n5a.s;
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            n5a.b(Unit.INSTANCE);
        } catch (Throwable th) {
            kotlin.Result.Companion companion = n5a.s;
            n5a.b(u5a.a(th));
        }
        try {
            WebStorage.getInstance().deleteAllData();
            n5a.b(Unit.INSTANCE);
        } catch (Throwable th2) {
            kotlin.Result.Companion companion = n5a.s;
            n5a.b(u5a.a(th2));
        }
        // The flag and ids are reset even when both cleanup steps failed.
        setLoggedIn(false);
        activeAccountId = null;
        pendingEmail = null;
    }
}
