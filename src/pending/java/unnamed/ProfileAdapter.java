/*
 * Wraps a WebView profile boundary object as a WebStorageProvider. It gives out the profile's
 * cookie manager and web storage only when profile support is reported, and treats two adapters as
 * equal when their profile names match.
 */
package unnamed;

import android.webkit.CookieManager;
import android.webkit.WebStorage;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;

public class ProfileAdapter implements WebStorageProvider {
    public final ProfileBoundaryInterface boundary;
    public final String name;
    public final NamedProfile storage;

    public ProfileAdapter(ProfileBoundaryInterface profileBoundaryInterface) {
        this.boundary = profileBoundaryInterface;
        // The name is read once here; equals and hashCode use only it, so adapters over different
        // boundary objects with the same name are equal.
        this.name = profileBoundaryInterface.getName();
        this.storage = new NamedProfile(this.name, this.boundary);
    }

    public static WebStorageProvider fromInvocationHandler(InvocationHandler invocationHandler) {
        // The handler is turned into a typed boundary proxy before wrapping.
        ProfileBoundaryInterface profileBoundaryInterface = (ProfileBoundaryInterface) BoundaryProxies.cast(ProfileBoundaryInterface.class, invocationHandler);
        return new ProfileAdapter(profileBoundaryInterface);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileAdapter)) {
            return false;
        }
        return this.name.equals(((ProfileAdapter) obj).name);
    }

    @Override // unnamed.WebStorageProvider
    public CookieManager getCookieManager() {
        // Support is checked on every call, before the boundary is touched; when it is absent, the
        // exception from unsupportedOperation is thrown.
        if (!WebViewFeatures.PROFILE_SUPPORT.isSupported()) {
            throw WebViewFeatures.unsupportedOperation();
        }
        return this.boundary.getCookieManager();
    }

    @Override // unnamed.WebStorageProvider
    public WebStorage getWebStorage() {
        if (!WebViewFeatures.PROFILE_SUPPORT.isSupported()) {
            throw WebViewFeatures.unsupportedOperation();
        }
        return this.boundary.getWebStorage();
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
