package unnamed;

import java.net.URI;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;
public final class InvitationLinkParser {
    /**
     * Shared stateless instance that the static entry points delegate to.
     */
    public static final InvitationLinkParser INSTANCE = new InvitationLinkParser();
    
    // Allowed characters and length of an invitation token.
    public static final Regex tokenPattern = new Regex("^[A-Za-z0-9_.~-]{8,256}$");
    
    /** Result of resolving an invitation link. */
    public static abstract class InvitationResult {
        
        public InvitationResult(DefaultConstructorMarker marker) {
            this();
        }
        
        public InvitationResult() {
        }
        
        /** A single invitation token was resolved from the link. */
        public static final class Token extends InvitationResult {
            public final String token;
            
            public Token(String token) {
                super();
                this.token = token;
            }
            
            public final String getToken() {
                return this.token;
            }
            
            /**
             * Equality and hash code depend only on the token string, so two results for the same
             * token compare equal.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Token)) {
                    return false;
                }
                Token token = (Token) other;
                if (!ObjectUtils.safeEquals(this.token, token.token)) {
                    return false;
                }
                return true;
            }
            
            @Override
            public int hashCode() {
                return this.token.hashCode();
            }
            
            @Override
            public String toString() {
                return "Token(token=" + this.token + ")";
            }
        }
        
        /** A message to show instead of a token. */
        public static final class Notice extends InvitationResult {
            public final String text;
            
            public Notice(String text) {
                super();
                this.text = text;
            }
            
            public final String getText() {
                return this.text;
            }
            
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Notice)) {
                    return false;
                }
                Notice notice = (Notice) other;
                if (!ObjectUtils.safeEquals(this.text, notice.text)) {
                    return false;
                }
                return true;
            }
            
            @Override
            public int hashCode() {
                return this.text.hashCode();
            }
            
            @Override
            public String toString() {
                return "Hinweis(text=" + this.text + ")";
            }
        }
    }
    
    /**
     * Der Einladungscode aus einem eingefügten Link oder Code; null, wenn die Eingabe keins von
     * beiden ist. Ein bloßer Code wird ohne Leerraum am Rand genommen.
     */
    public static String parse(String linkOrCode) {
        // Link forms are tried first with isAuthenticated false, so being signed in never blocks
        // this path. Only when no token comes out is the whole trimmed input checked as a bare
        // code. Example: "  abcdefgh  " is not a link, trims to "abcdefgh" and matches, while
        // "abc" is too short and gives null.
        String token = INSTANCE.parseInvitationToken(linkOrCode, false);
        if (token != null) {
            return token;
        }
        String code = StringSearch.trim((CharSequence) linkOrCode).toString();
        return tokenPattern.matches(code) ? code : null;
    }

    /** Ob das Hauptfenster den Link als Einladung behandeln soll (nur die Form, kein Token). */
    public static boolean isInvitationLink(String input) {
        // Checks the link shape only; a link that passes here can still yield no token from
        // parseInvitationToken.
        return INSTANCE.isValidInvitationUrl(input);
    }
    
    public static boolean isWithinWindow$default(InvitationLinkParser parser, long captureTimestampMillis, long currentTimestampMillis, int i, Object obj) {
        // Bit 2 of the mask means the current time was omitted, so the system clock is read
        // instead.
        return parser.isWithinWindow(captureTimestampMillis, (i & 2) != 0 ? System.currentTimeMillis() : currentTimestampMillis);
    }
    
    public final boolean isWithinWindow(long captureTimestampMillis, long currentTimestampMillis) {
        // True if the capture lies at most ten minutes back and not in the future.
        long elapsed = currentTimestampMillis - captureTimestampMillis;
        // Example: capture 1000 with current 601000 gives elapsed 600000 and passes; current
        // 601001 gives 600001 and fails. A capture after the current time gives a negative value
        // and fails.
        return 0 <= elapsed && elapsed < 600001;
    }
    
    /** Extracts the invitation token from a supported invitation link. */
    public final String parseInvitationToken(String input, boolean isAuthenticated) {
        // Signed-in callers get no token at all; resolveInvitation handles that case with its own
        // notice before calling here.
        if (isAuthenticated) {
            return null;
        }
        String candidate = null;
        // Input containing "#einladung=" goes to the fragment path, which checks no scheme or
        // host, so such a fragment on any URL or in plain text is accepted when the rest matches.
        if (StringSearch.contains$default((CharSequence) input, (CharSequence) "#einladung=", false, 2, (Object) null)) {
            return extractFragmentToken(input);
        }
        Object uriResult;
        try {
            kotlin.Result.Companion companion = Outcome.COMPANION;
            // Surrounding whitespace is removed before parsing; a URISyntaxException or any other
            // throwable is captured as a failure and becomes null below.
            uriResult = Outcome.makeValue(new URI(StringSearch.trim((CharSequence) input).toString()));
        } catch (Throwable e) {
            kotlin.Result.Companion companion = Outcome.COMPANION;
            uriResult = Outcome.makeValue(OutcomeKt.createFailure(e));
        }
        URI uri = (URI) (Outcome.isFailure(uriResult) ? null : uriResult);
        if (uri == null) {
            return null;
        }
        // URI comparisons are locale-neutral and case-insensitive for the app origin.
        String scheme = uri.getScheme();
        String normalizedScheme;
        normalizedScheme = null;
        if (scheme != null) {
            String lowerScheme = scheme.toLowerCase(Locale.ROOT);
            normalizedScheme = lowerScheme;
        }
        if (!ObjectUtils.safeEquals(normalizedScheme, "hladashboard")) {
            return null;
        }
        String host = uri.getHost();
        String lowerHost = host != null ? host.toLowerCase(Locale.ROOT) : null;
        if (!ObjectUtils.safeEquals(lowerHost, "einladung")) {
            return null;
        }
        // The raw query keeps percent-escapes, so an encoded '&' inside the token does not split
        // it; decoding happens only after the parameter is chosen.
        String query = uri.getRawQuery();
        if (query == null) {
            query = "";
        }
        Iterator it = StringSearch.split$default((CharSequence) query, new char[]{'&'}, false, 0, 6, (Object) null).iterator();
        Object tokenParameter;
        while (true) {
            if (!it.hasNext()) {
                tokenParameter = null;
                break;
            }
            tokenParameter = it.next();
            // Stop at the first "token=" parameter.
            if (StringTransforms.startsWith((String) tokenParameter, "token=", false, 2, (Object) null)) {
                break;
            }
        }
        String candidateRaw = (String) tokenParameter;
        if (candidateRaw == null) {
            return null;
        }
        String candidateEncoded = StringSearch.substringAfter(candidateRaw, "token=");
        if (candidateEncoded == null) {
            return null;
        }
        Object decodeResult;
        try {
            kotlin.Result.Companion companion = Outcome.COMPANION;
            // UTF-8 decoding turns "%2D" into "-" and "+" into a space, which then fails
            // tokenPattern; a malformed escape such as "%G1" throws and yields null. Example:
            // "token=abcd%2Defgh" decodes to "abcd-efgh", nine allowed characters, and is
            // returned.
            decodeResult = Outcome.makeValue(URLDecoder.decode(candidateEncoded, "UTF-8"));
        } catch (Throwable e) {
            kotlin.Result.Companion companion = Outcome.COMPANION;
            decodeResult = Outcome.makeValue(OutcomeKt.createFailure(e));
        }
        String candidate2 = (String) (Outcome.isFailure(decodeResult) ? null : decodeResult);
        if (candidate2 != null) {
            // Only tokens made of the allowed characters are accepted.
            boolean tokenMatches = tokenPattern.matches(candidate2);
            candidate = tokenMatches ? candidate2 : null;
        }
        return candidate;
    }
    
    public final InvitationResult resolveInvitation(String input, boolean isAuthenticated) {
        if (isAuthenticated) {
            // Signed-in users get this notice whatever the input, and the link is not parsed.
            return new InvitationResult.Notice("Du bist angemeldet. Melde dich ab, um dich mit dem neuen Zugang zu registrieren.");
        }
        // false is passed because the signed-in case has already returned; a null token, for any
        // reason, becomes the incomplete-link notice.
        String token = parseInvitationToken(input, false);
        InvitationResult invitationResult = token != null ? new InvitationResult.Token(token) : new InvitationResult.Notice("Der Einladungslink ist unvollständig. Bitte den ganzen Link öffnen.");
        return invitationResult;
    }
    
    public final boolean isValidInvitationUrl(String input) {
        Object uriResult;
        try {
            kotlin.Result.Companion companion = Outcome.COMPANION;
            // A null input is treated as empty; that URI has no scheme, so the method returns
            // false.
            uriResult = Outcome.makeValue(new URI(StringSearch.trim((CharSequence) (input != null ? input : "")).toString()));
        } catch (Throwable e) {
            kotlin.Result.Companion companion = Outcome.COMPANION;
            uriResult = Outcome.makeValue(OutcomeKt.createFailure(e));
        }
        URI uri = (URI) (Outcome.isFailure(uriResult) ? null : uriResult);
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        String normalizedScheme;
        normalizedScheme = null;
        if (scheme != null) {
            String lowerScheme = scheme.toLowerCase(Locale.ROOT);
            normalizedScheme = lowerScheme;
        }
        if (!ObjectUtils.safeEquals(normalizedScheme, "hladashboard")) {
            if (!ObjectUtils.safeEquals(normalizedScheme, "https")) {
                return false;
            }
            String host = uri.getHost();
            String lowerHost = host != null ? host.toLowerCase(Locale.ROOT) : null;
            if (!ObjectUtils.safeEquals(lowerHost, "app.example")) {
                return false;
            }
            String path = uri.getRawPath();
            if (path == null) {
                path = "";
            }
            return ObjectUtils.safeEquals(path, "/e") || StringTransforms.startsWith(path, "/e/", false, 2, null);
        }
        return true;
    }
    
    // Accepts a link containing "#einladung=" or a bare "einladung=" fragment.
    public final String extractFragmentToken(String it) {
        String str = it;
        String hashToken = StringSearch.trim((CharSequence) str).toString();
        int idx = StringSearch.indexOf$default(hashToken, "#einladung=", 0, false, 6, (Object) null);
        if (idx >= 0) {
            hashToken = hashToken.substring(idx + "#einladung=".length());
        } else if (StringTransforms.startsWith(hashToken, "einladung=", false, 2, (Object) null)) {
            hashToken = StringSearch.substringAfter(hashToken, "einladung=");
        }
        if (tokenPattern.matches(hashToken)) {
            return hashToken;
        }
        return null;
    }
}
