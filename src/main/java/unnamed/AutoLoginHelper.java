/*
 * Supports automatic login on allowlisted sites. It parses and validates host lists, checks URLs
 * against the allowlist, builds the JSON payload and a call expression that applies a function
 * text to an argument, turns returned JSON into a known result state, and maps states to user
 * messages. RateLimiter throttles attempts per host using the timestamp helpers here.
 * shouldRetryNow, needsRetry and the four-entry retryDelays decide whether a waiting page gets
 * another try. computeDigest followed by withPzPrefix yields values that isPzHash accepts.
 */
package unnamed;

import java.net.URI;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
public final class AutoLoginHelper {
    /**
     * Per-host throttle: an attempt is granted only when isRateLimited says no, and only granted
     * attempts are recorded.
     */
    public static final class RateLimiter {
        /**
         * Maps each host to the list of its granted attempt times in milliseconds; it is read and
         * written only under the limiter's lock.
         */
        public final HashMap attempts;

        public RateLimiter() {
            this.attempts = new HashMap();
        }

        /**
         * Default-argument bridge: when bit 2 of mask is set, nowMs was omitted and the current
         * wall-clock time is used instead.
         */
        public static boolean tryAcquire$default(RateLimiter limiter, String host, long nowMs, int mask, Object marker) {
            if((mask & 2) != 0) {
                nowMs = System.currentTimeMillis();
            }
            return limiter.tryAcquire(host, nowMs);
        }

        /**
         * Returns true and records nowMs when the host is not throttled. A refused attempt leaves
         * the stored list unchanged, so refusals never extend the wait. Entries older than ten
         * minutes are dropped when a new one is stored. Example: a grant at 0 ms followed by a
         * request at 30000 ms is refused, because 30000 < 45000.
         */
        public final boolean tryAcquire(String host, long nowMs) {
            synchronized (this) {
                host.getClass();
                List recent = (List) this.attempts.get(host);
                if(recent == null) {
                    // A host with no history starts from an empty list, so isRateLimited returns
                    // false and its first attempt is always granted.
                    recent = ListFactory.emptyList();
                }

                AutoLoginHelper helper = AutoLoginHelper.INSTANCE;
                if(!helper.isRateLimited(nowMs, recent)) {
                    this.attempts.put(host, helper.filterRecentAttempts(recent, nowMs));
                    return true;
                }
            }
            return false;
        }

        /**
         * Forgets the history of every host, so the next attempt for any host is granted.
         */
        public final synchronized void clear() {
            this.attempts.clear();
        }
    }

    public static final AutoLoginHelper INSTANCE;
    /**
     * Four delays in milliseconds, exposed through getRetryDelays; the list length also sets the
     * last attempt index used by isLastRetry.
     */
    public static final List retryDelays;
    /**
     * Result codes that parseResultState accepts as they are; "oeffner-geklickt" is accepted there
     * separately.
     */
    public static final Set KNOWN_STATES;
    /**
     * Matches the blocked domain itself or any subdomain of it, because the name must either start
     * the string or follow a dot.
     */
    public static final Regex blockedHostPattern;
    /**
     * Matches strings made only of digits and dots, such as dotted IPv4 addresses, so numeric
     * hosts can be refused.
     */
    public static final Regex ipAddressPattern;
    /**
     * Matches "pz-" followed by exactly 64 lowercase hex digits, the length of a hex-encoded
     * SHA-256 digest.
     */
    public static final Regex pzHashPattern;
    /**
     * Requires at least two dot-separated labels of lowercase letters and digits, with hyphens
     * allowed only inside a label; uppercase letters or a single label such as "localhost" fail.
     */
    public static final Regex hostnamePattern;

    static {
        INSTANCE = new AutoLoginHelper();
        Long[] delays = {0L, 800L, 2000L, 4000L};
        retryDelays = ListFactory.listOf(delays);
        KNOWN_STATES = ArraysKt.toSet(new String[]{"fremd", "pruefung-noetig", "angemeldet", "warten", "kein-formular", "ausgefuellt", "abgeschickt", "fehler"});
        blockedHostPattern = new Regex("(^|\\.)platform\\.example$");
        ipAddressPattern = new Regex("^[0-9.]+$");
        pzHashPattern = new Regex("^pz-[0-9a-f]{64}$");
        hostnamePattern = new Regex("^[a-z0-9]([a-z0-9-]*[a-z0-9])?(\\.[a-z0-9]([a-z0-9-]*[a-z0-9])?)+$");
    }

    /**
     * Hashes the three values joined by "|" as UTF-8 with SHA-256 and returns 64 lowercase hex
     * characters. The separator keeps inputs such as ("ab","c") and ("a","bc") from hashing the
     * same text.
     */
    public static String computeDigest(String wifiBssid, String cellCell, String deviceInstallId) {
        try {
            wifiBssid.getClass();
            cellCell.getClass();
            deviceInstallId.getClass();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = (wifiBssid + "|" + cellCell + "|" + deviceInstallId).getBytes(Charsets.UTF_8);
            bytes.getClass();
            byte[] hash = digest.digest(bytes);
            hash.getClass();
            return CollectionUtils.joinToString(hash, "", null, null, 0, null, value -> toHex((Byte) value), 30, null);
        } catch (Throwable thrown) {
            // Any failure, including a missing SHA-256 provider, is rethrown unchanged;
            // sneakyThrow itself always throws, so the throw here only ends the path.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Masking with 0xFF turns a negative byte such as -1 into "ff" instead of a sign-extended
     * value.
     */
    public static CharSequence toHex(byte value) {
        String formatted = String.format("%02x", new Object[]{((int)value) & 0xFF});
        return formatted;
    }

    /**
     * Produces "(\nF\n)(A)". The function text sits on its own lines inside the parentheses, so a
     * trailing line comment in it cannot swallow the closing parenthesis.
     */
    public final String wrapInFunctionCall(String function, String argument) {
        function.getClass();
        argument.getClass();
        return "(\n" + function + "\n)(" + argument + ")";
    }

    /**
     * Builds a JSON object holding the credentials, at most the first ten allowed hosts, the
     * selectors, the submit flag, the scheme and the attempt flags, and returns its text.
     */
    public final String buildLoginPayload(String username, String password, WatcherOptions settings, boolean lastAttempt, String scheme, boolean openPage) {
        username.getClass();
        password.getClass();
        settings.getClass();
        scheme.getClass();
        JsonObjectBuilder payload = new JsonObjectBuilder();
        JsonBuilders.putString(payload, "benutzername", username);
        JsonBuilders.putString(payload, "passwort", password);
        Iterable hosts = CollectionsKt.take(settings.getAllowedHosts(), 10);
        Collection list = new ArrayList(CollectionSizes.collectionSizeOrDefault(hosts, 10));
        for(Object host: hosts) {
            ((List)list).add(JsonUtils.primitive(((String)host)));
        }

        payload.put("hosts", new JsonArray(((List)list)));
        JsonObjectBuilder selectors = new JsonObjectBuilder();
        JsonBuilders.putString(selectors, "benutzer", settings.getSelectors().getUserSelector());
        JsonBuilders.putString(selectors, "passwort", settings.getSelectors().getPasswordSelector());
        JsonBuilders.putString(selectors, "absenden", settings.getSelectors().getSubmitSelector());
        JsonBuilders.putString(selectors, "angemeldet", settings.getSelectors().getLoggedInSelector());
        // The opener selector is added only when it is non-empty; the other four selectors are
        // always present, even when empty.
        if(settings.getSelectors().getOpenerSelector().length() > 0) {
            JsonBuilders.putString(selectors, "oeffnen", settings.getSelectors().getOpenerSelector());
        }

        Unit unit = Unit.INSTANCE;
        payload.put("sel", selectors.build());
        JsonBuilders.putBoolean(payload, "absenden", settings.shouldSubmit());
        JsonBuilders.putString(payload, "schema", scheme);
        JsonBuilders.putBoolean(payload, "letzterVersuch", lastAttempt);
        // On the last attempt the open flag is always sent as false, whatever openPage says.
        JsonBuilders.putBoolean(payload, "oeffnen", (lastAttempt ? false : openPage));
        // Line and paragraph separators are escaped so the JSON can be embedded in script source
        return StringTransforms.replace(StringTransforms.replace(payload.build().toString(), "\u2028", "\\u2028", false, 4, null), "\u2029", "\\u2029", false, 4, null);
    }

    /**
     * Keeps the attempts younger than ten minutes and appends nowMs. Example: attempts [0, 500000]
     * at nowMs 650000 drop 0, since 650000 >= 600000, and yield [500000, 650000].
     */
    public final List filterRecentAttempts(List attempts, long nowMs) {
        attempts.getClass();
        Collection list = new ArrayList();
        for(Object attempt: attempts) {
            if(nowMs - ((Number)attempt).longValue() < 600000L) {
                ((List)list).add(attempt);
            }
        }

        return CollectionsKt.plus(((List)list), nowMs);
    }

    // Limited after an attempt within the last 45 seconds or three attempts within ten minutes
    public final boolean isRateLimited(long nowMs, List attempts) {
        attempts.getClass();
        if(attempts == null || !attempts.isEmpty()) {
            for(Object attempt: attempts) {
                if(nowMs - ((Number)attempt).longValue() < 45000L) {
                    return true;
                }
            }
        }

        int count;
        if(attempts != null && attempts.isEmpty()) {
            count = 0;
        }
        else {
            count = 0;
            for(Object attempt: attempts) {
                // Example at nowMs 300000 with attempts 0, 100000 and 200000: none falls within
                // 45000 ms, but all three fall within 600000 ms, so count reaches 3 and the host
                // is limited.
                if(nowMs - ((Number)attempt).longValue() < 600000L && ++count < 0) {
                    ListFactory.throwCountOverflow();
                }
            }
        }
        return count >= 3;
    }

    /**
     * Allows a retry only while fewer than two attempts are recorded and, when one exists, at
     * least 1500 ms have passed since it. Example: last attempt at 1000 and nowMs 2000 give 1000 <
     * 1500, so the result is false.
     */
    public final boolean shouldRetryNow(List attempts, long nowMs) {
        attempts.getClass();
        return attempts.size() >= 2 ? false : attempts.isEmpty() || nowMs - ((Number)CollectionsKt.last(attempts)).longValue() >= 1500L;
    }

    /**
     * Only the two waiting states retry, and only while attempt is below 3, the last index of the
     * four retry delays.
     */
    public final boolean needsRetry(String state, int attempt) {
        state.getClass();
        return (ObjectUtils.safeEquals(state, "warten") || ObjectUtils.safeEquals(state, "oeffner-geklickt")) && !this.isLastRetry(attempt);
    }

    /**
     * Attempts count from 0, so with four delays, attempt 3 and anything higher is the last.
     */
    public final boolean isLastRetry(int attempt) {
        return attempt >= AutoLoginHelper.retryDelays.size() - 1;
    }

    /**
     * Maps both waiting states to "kein-formular" and passes every other state through unchanged.
     */
    public final String normalizeState(String state) {
        state.getClass();
        return ObjectUtils.safeEquals(state, "warten") || ObjectUtils.safeEquals(state, "oeffner-geklickt") ? "kein-formular" : state;
    }

    /**
     * Null or empty input, and any value outside KNOWN_STATES other than "oeffner-geklickt",
     * become "fehler".
     */
    public final String parseResultState(String json) {
        if(json != null && json.length() != 0) {
            String result = "";
            try {
                JsonFields fields = JsonFields.INSTANCE;
                JsonElement element = JsonParser.DEFAULT.parse(json);
                result = fields.getString(element instanceof JsonObject ? ((JsonObject)element) : null, "ergebnis");
            }
            catch(Exception unused_ex) {
            }

            // A parse error leaves result empty, which is not a known state, so this check also
            // turns it into "fehler".
            if(!AutoLoginHelper.KNOWN_STATES.contains(result) && !ObjectUtils.safeEquals(result, "oeffner-geklickt")) {
                return "fehler";
            }
            return result;
        }
        return "fehler";
    }

    /**
     * States without a case, including "fehler" and "oeffner-geklickt", fall through to the
     * generic failure message. "gedrosselt" has a message here, although parseResultState never
     * returns it.
     */
    public static String describeState(String state) {
        state.getClass();
        switch(state) {
            case "gedrosselt":
                return "Gerade erst versucht – automatische Anmeldung erst etwas später wieder. Du kannst dich selbst anmelden.";
            case "angemeldet":
                return "Bereits angemeldet.";
            case "warten":
                return "Anmeldeseite lädt noch …";
            case "kein-formular":
                return "Kein Anmeldeformular gefunden. Bitte selbst anmelden.";
            case "abgeschickt":
                return "Anmeldung abgeschickt.";
            case "fremd":
                return "Diese Seite gehört nicht zur Plattform – es wurde nichts eingetragen.";
            case "ausgefuellt":
                return "Zugangsdaten eingetragen – bitte selbst auf „Anmelden“ tippen.";
            case "pruefung-noetig":
                return "Die Seite verlangt eine Prüfung (Captcha). Bitte selbst lösen und anmelden.";
            default:
                break;
        }
        return "Automatische Anmeldung ging nicht. Bitte selbst anmelden.";
    }

    public final List getRetryDelays() {
        return AutoLoginHelper.retryDelays;
    }

    public final boolean isValidHost(String host) {
        return AutoLoginHelper.hostnamePattern.matches(host) && !AutoLoginHelper.ipAddressPattern.matches(host) && !AutoLoginHelper.blockedHostPattern.containsMatchIn(host);
    }

    /**
     * Returns the lowercased host of a trimmed https URL, with the scheme compared
     * case-insensitively, when that host passes isValidHost. Other schemes, a missing host, an
     * invalid host or a syntax error all give null.
     */
    public final String extractAllowedHost(String url) {
        url.getClass();
        try {
            URI uri = new URI(StringSearch.trim(url).toString());
            URI httpsUri = !StringsKt.equals(uri.getScheme(), "https", true) ? null : uri;
            if(httpsUri != null) {
                String host = httpsUri.getHost();
                if(host != null) {
                    String lowerCase = host.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    return !this.isValidHost(lowerCase) ? null : lowerCase;
                }
            }
        }
        catch(Exception unused_ex) {
        }

        return null;
    }

    public final List parseAddressList(String text) {
        text.getClass();
        Iterable parts = new Regex("[\\s,;]+").split(text, 0);
        Collection list = new ArrayList(CollectionSizes.collectionSizeOrDefault(parts, 10));
        for(Object part: parts) {
            ((List)list).add(StringSearch.trim(((String)part)).toString());
        }

        Collection list1 = new ArrayList();
        for(Object entry: ((List)list)) {
            if(((String)entry).length() > 0) {
                ((List)list1).add(entry);
            }
        }

        Collection list2 = new ArrayList(CollectionSizes.collectionSizeOrDefault(((Iterable)list1), 10));
        for(Object entry: ((List)list1)) {
            String s = (String)entry;
            String host = null;
            String normalized;
            // An entry with a scheme is reduced to its URI host. If no host can be parsed, the
            // whole entry is kept in lowercase, path included.
            if(StringSearch.containsText(s, "://", false, 2, null)) {
                try {
                    host = new URI(s).getHost();
                }
                catch(Exception unused_ex) {
                }

                if(host != null) {
                    s = host;
                }
                normalized = s.toLowerCase(Locale.ROOT);
                normalized.getClass();
            }
            else {
                String lowerCase = s.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                // Without a scheme only trailing slashes are removed, so "b.example/" becomes
                // "b.example" while "b.example/x" stays as it is.
                normalized = StringSearch.trimEnd(lowerCase, '/');
            }
            ((List)list2).add(normalized);
        }

        // distinct keeps the first occurrence of each normalized value and preserves order.
        return CollectionsKt.distinct(((List)list2));
    }

    /**
     * Default-argument bridge: when bit 4 of mask is set, the expected scheme was omitted and
     * "https:" is used.
     */
    public static boolean isSafeUrl$default(AutoLoginHelper helper, String url, List allowedHosts, String expectedScheme, int mask, Object marker) {
        if((mask & 4) != 0) {
            expectedScheme = "https:";
        }
        return helper.isSafeUrl(url, allowedHosts, expectedScheme);
    }

    /**
     * Returns true only for an absolute, hierarchical URL with no user info whose scheme, port and
     * host meet the rules for the expected scheme and whose host is on the allowlist. Any parse
     * failure gives false.
     */
    public static boolean isSafeUrl(String url, List allowedHosts, String expectedScheme) {
        url.getClass();
        allowedHosts.getClass();
        // A null expected scheme falls back to "https:", the same default the bridge applies.
        if(expectedScheme == null) {
            expectedScheme = "https:";
        }
        URI uri;
        try {
            uri = new URI(url);
        }
        catch(Exception unused_ex) {
            return false;
        }
        // Relative URLs, and opaque ones such as "mailto:x", carry no host that could be checked.
        if(!uri.isAbsolute() || uri.isOpaque()) {
            return false;
        }
        String s = uri.getScheme();
        if(s == null) {
            return false;
        }
        Locale locale = Locale.ROOT;
        String lowerCase = s.toLowerCase(locale);
        lowerCase.getClass();
        String scheme = lowerCase + ":";
        s = uri.getRawUserInfo();
        if(s != null) {
            return false;
        }
        s = uri.getHost();
        if(s == null) {
            return false;
        }
        String lowerCase1 = s.toLowerCase(locale);
        lowerCase1.getClass();
        // An expected scheme other than "https:" or "http:" always fails. An accepted loopback
        // http URL must still appear in the allowlist.
        if(!ObjectUtils.safeEquals(expectedScheme, "https:")) {
            // Plain http is only accepted for the local loopback address
            if(!ObjectUtils.safeEquals(expectedScheme, "http:") || !ObjectUtils.safeEquals(scheme, "http:") || !ObjectUtils.safeEquals(lowerCase1, "127.0.0.1")) {
                return false;
            }
            return matchesAllowedAddress(lowerCase1, allowedHosts);
        }
        if(!ObjectUtils.safeEquals(scheme, "https:")) {
            return false;
        }
        if(uri.getPort() != -1 && uri.getPort() != 0x1BB) {
            return false;
        }
        // The host must contain a dot, and bracketed or colon-containing IPv6 literals are
        // refused.
        if(!StringSearch.containsChar(lowerCase1, '.', false, 2, null) || StringTransforms.startsWith(lowerCase1, "[", false, 2, null) || StringSearch.containsChar(lowerCase1, ':', false, 2, null)) {
            return false;
        }
        if(AutoLoginHelper.ipAddressPattern.matches(lowerCase1)) {
            return false;
        }
        // A fully qualified form with a trailing dot, such as "a.example.", is refused outright.
        if(StringTransforms.endsWith(lowerCase1, ".", false, 2, null)) {
            return false;
        }
        return matchesAllowedAddress(lowerCase1, allowedHosts);
    }

    /**
     * Compares exactly and case-insensitively against the first ten allowlist entries after
     * trimming them. Subdomains do not match, so "sub.a.example" fails against "a.example". Null,
     * empty and blocked-domain hosts never match, and empty entries are skipped.
     */
    public static boolean matchesAllowedAddress(String host, List allowedHosts) {
        allowedHosts.getClass();
        if(host != null) {
            host = host.toLowerCase(Locale.ROOT);
            host.getClass();
            if(host != null && host.length() != 0 && !AutoLoginHelper.blockedHostPattern.containsMatchIn(host)) {
                List candidates = CollectionsKt.take(allowedHosts, 10);
                if(candidates != null && candidates.isEmpty()) {
                    return false;
                }
                for(Object candidate: candidates) {
                    String s = StringSearch.trim(((String)candidate)).toString().toLowerCase(Locale.ROOT);
                    s.getClass();
                    if(s.length() > 0 && ObjectUtils.safeEquals(s, host)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the first problem found as a user message, or null when the settings pass. Checks
     * run in this order: more than ten hosts, an invalid host, auto-login without any host, then a
     * selector longer than 200 characters.
     */
    public final String validateSettings(WatcherOptions settings) {
        settings.getClass();
        if(settings.getAllowedHosts().size() > 10) {
            return "Höchstens 10 Adressen.";
        }
        for(Object host: settings.getAllowedHosts()) {
            // Entries are checked as stored, so an entry with uppercase letters fails the
            // lowercase hostname pattern.
            if(!AutoLoginHelper.INSTANCE.isValidHost(((String)host))) {
                return "Ungültige Adresse: " + ((String)host) + " (nur Domainnamen wie www.example.com, nie platform.example).";
            }
        }
        if(settings.isAutoLoginEnabled() && settings.getAllowedHosts().isEmpty()) {
            return "Für die automatische Anmeldung mindestens eine Adresse eintragen.";
        }
        List list = ListFactory.listOf(new String[]{settings.getSelectors().getUserSelector(), settings.getSelectors().getPasswordSelector(), settings.getSelectors().getSubmitSelector(), settings.getSelectors().getLoggedInSelector()});
        if(list != null && !list.isEmpty()) {
            for(Object selector: list) {
                if(((String)selector).length() > 200) {
                    return "Selektoren höchstens 200 Zeichen.";
                }
            }
        }
        return null;
    }

    public static boolean isPzHash(String value) {
        value.getClass();
        return AutoLoginHelper.pzHashPattern.matches(value);
    }

    public static String withPzPrefix(String value) {
        value.getClass();
        return "pz-" + value;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
