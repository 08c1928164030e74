/*
 * Answers HTTP 401 and 407 responses for OkHttp by asking the JVM-wide java.net.Authenticator for
 * credentials. Challenges are walked in order. The first Basic challenge that gets credentials
 * produces a copy of the request with an Authorization header, or Proxy-Authorization on a 407.
 * Without such a challenge the result is null. The host address passed to the authenticator comes
 * from resolveProxyAddress, using the route's DNS when a route exists and the field otherwise.
 */
package unnamed;

import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketAddress;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.Address;
import okhttp3.Challenge;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
public final class BasicProxyAuthenticator implements okhttp3.Authenticator {
    public final Dns dns;
    
    /**
     * Bit 1 of the mask means no Dns was given, so Dns.SYSTEM is used.
     */
    public BasicProxyAuthenticator(Dns dns, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? Dns.SYSTEM : dns);
    }
    
    public BasicProxyAuthenticator(Dns dns) {
        this.dns = dns;
    }
    
    @Override
    public Request authenticate(Route route, Response response) {
        List challenges = response.challenges();
        Request responseRequest = response.request();
        HttpUrl url = responseRequest.url();
        boolean proxyAuthorization = response.code() == 407;
        Proxy proxy;
        if (route == null) {
            proxy = null;
        } else {
            proxy = route.proxy();
        }
        // Without a route the connection counts as direct, so resolveProxyAddress looks up the URL
        // host.
        if (proxy == null) {
            proxy = Proxy.NO_PROXY;
        }
        Iterator it = challenges.iterator();
        do {
            if (!it.hasNext()) {
                return null;
            }
            Object element = it.next();
            Challenge challenge = (Challenge) element;
            // Only Basic challenges are answered; the scheme is compared ignoring case.
            if (StringExtensionsKt.equalsMaybeIgnoreCase("Basic", challenge.scheme(), true)) {
                Address address = route == null ? null : route.address();
                Dns dns = address == null ? null : address.dns();
                if (dns == null) {
                    dns = this.dns;
                }
                // On a 407 the proxy's host and port are reported with requestor type PROXY,
                // otherwise the URL's host and port with type SERVER. A null result, as when no
                // default authenticator is installed, moves on to the next challenge.
                PasswordAuthentication auth = proxyAuthorization ? Authenticator.requestPasswordAuthentication(((InetSocketAddress) proxy.address()).getHostName(), resolveProxyAddress(proxy, url, (Dns) dns), ((InetSocketAddress) proxy.address()).getPort(), url.scheme(), challenge.realm(), challenge.scheme(), url.url(), Authenticator.RequestorType.PROXY) : Authenticator.requestPasswordAuthentication(url.host(), resolveProxyAddress(proxy, url, (Dns) dns), url.port(), url.scheme(), challenge.realm(), challenge.scheme(), url.url(), Authenticator.RequestorType.SERVER);
                if (auth != null) {
                    String headerName = proxyAuthorization ? "Proxy-Authorization" : "Authorization";
                    String username = auth.getUserName();
                    String password = new String(auth.getPassword());
                    // header() replaces any existing header of that name, so credentials from the
                    // earlier attempt are not sent twice.
                    return responseRequest.newBuilder().header(headerName, CredentialsEncoder.basic(username, password, challenge.charset())).build();
                }
            }
        } while (it.hasNext());
        return null;
    }
    
    public final InetAddress resolveProxyAddress(Proxy proxy, HttpUrl url, Dns dns) {
        // DIRECT gives the first DNS address of the URL host, or null when the lookup list is
        // empty. Any other proxy gives the address inside its socket address, which is null when
        // that address is unresolved.
        if (proxy.type() == Proxy.Type.DIRECT) {
            List addresses = dns.lookup(url.host());
            return (InetAddress) ListUtils.firstOrNull(addresses);
        }
        SocketAddress address = proxy.address();
        InetAddress inetAddress = ((InetSocketAddress) address).getAddress();
        return inetAddress;
    }
}
