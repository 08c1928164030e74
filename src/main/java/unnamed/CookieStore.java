/*
 * Keeps cookies whose names start with hla_ in an insertion-ordered map guarded by one lock
 * object. The constructor and replaceAll filter their input through Companion.isHlaCookie. update
 * turns Set-Cookie lines, via Companion.parseSetCookie, into additions, value changes or removals.
 * Readers such as getCookieHeader, snapshot, findCookieValue and getGeneration take the same lock,
 * so they see a consistent map. update and clear change state under the lock but call the listener
 * only after releasing it. clear raises a generation counter that update can compare against, so
 * changes prepared before a clear are discarded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * Synchronisierter In-Memory-Speicher der {@code hla_}-Cookies. Liefert die Cookie-Kopfzeile und
 * uebernimmt Aktualisierungen aus Set-Cookie-Kopfzeilen.
 */
public final class CookieStore {

    public static final Companion Companion = new Companion(null);

    /**
     * Monitor for every access this class makes to cookies and generation. The listener is never
     * invoked while it is held.
     */
    public final Object lock;

    /**
     * Maps name to value and holds only names accepted by isHlaCookie. The insertion order is
     * kept, but getCookieHeader sorts before formatting.
     */
    public final LinkedHashMap cookies;

    /**
     * volatile, so a listener set on one thread is seen by update and clear on another. Each reads
     * it once into a local before calling it, so a concurrent reset to null between the check and
     * the call has no effect.
     */
    public volatile Function1 listener;

    /**
     * Raised only by clear(). A caller that remembers it can pass it to update, so updates
     * prepared before a clear are refused.
     */
    public int generation;

    /**
     * @param initialCookies Anfangswerte; Eintraege ohne {@code hla_}-Praefix werden ignoriert.
     */
    public CookieStore(Map initialCookies) {
        super();
        // getClass() serves as the null check: a null map throws NullPointerException before
        // anything is stored.
        initialCookies.getClass();
        this.lock = new Object();
        // Example: input {hla_x=1, foo=2} keeps only hla_x=1.
        LinkedHashMap hlaCookies = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) initialCookies.entrySet()) {
            if (Companion.isHlaCookie((String) entry.getKey())) {
                hlaCookies.put(entry.getKey(), entry.getValue());
            }
        }
        this.cookies = new LinkedHashMap(hlaCookies);
    }

    public CookieStore() {
        this(wr7.j());
    }

    public CookieStore(Map initialCookies, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask means the caller omitted initialCookies. The passed map is then ignored
        // and wr7.j() is used, as in the no-argument constructor.
        this((mask & 1) != 0 ? wr7.j() : initialCookies);
    }

    /**
     * Formatiert einen Eintrag als {@code name=wert}.
     */
    public static final CharSequence entryToString(Map.Entry entry) {
        entry.getClass();
        Object key = entry.getKey();
        Object value = entry.getValue();
        // Example: key hla_a and value 1 give hla_a=1. The key and value are joined as they are,
        // with no quoting or escaping.
        return key + "=" + value;
    }

    /**
     * Ersetzt alle Cookies durch die {@code hla_}-Eintraege aus {@code cookies}.
     */
    public final void replaceAll(Map cookies) {
        cookies.getClass();
        synchronized (lock) {
            // Clearing and refilling under one lock means no reader sees a half-replaced map.
            // Unlike clear, this neither raises generation nor notifies the listener.
            this.cookies.clear();
            LinkedHashMap target = this.cookies;
            LinkedHashMap hlaCookies = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) cookies.entrySet()) {
                if (Companion.isHlaCookie((String) entry.getKey())) {
                    hlaCookies.put(entry.getKey(), entry.getValue());
                }
            }
            target.putAll(hlaCookies);
            Unit unit = Unit.INSTANCE;
        }
    }

    public final int getGeneration() {
        int current;
        // Read under the lock so it pairs with the increment done in clear.
        synchronized (lock) {
            current = this.generation;
        }
        return current;
    }

    public final boolean hasDeviceCookie() {
        // True when findCookieValue finds either hla_geraet or __Host-hla_geraet.
        return findCookieValue("hla_geraet") != null;
    }

    /**
     * Gibt die nach Namen sortierte Cookie-Kopfzeile zurueck oder {@code null}, wenn keine Cookies
     * vorhanden sind.
     */
    public final String getCookieHeader() {
        String header;
        synchronized (lock) {
            // An empty store yields null rather than an empty string.
            if (cookies.isEmpty()) {
                header = null;
            } else {
                Set set = cookies.entrySet();
                set.getClass();
                // Sorts the entries with KeyComparator and joins them with "; ", formatting each
                // through entryToString.
                header = iz1.r0(
                        iz1.K0(set, new KeyComparator()),
                        "; ",
                        null,
                        null,
                        0,
                        null,
                        entry -> entryToString((Map.Entry) entry),
                        30,
                        null
                );
            }
        }
        return header;
    }

    /**
     * Kopie des aktuellen Speichers.
     */
    public final Map snapshot() {
        LinkedHashMap copy;
        synchronized (lock) {
            // The copy is made under the lock, so callers can read or change it without racing
            // writers or touching the store.
            copy = new LinkedHashMap(cookies);
        }
        return copy;
    }

    /**
     * Wendet Set-Cookie-Kopfzeilen an und benachrichtigt den Listener, wenn sich etwas geaendert hat.
     *
     * @param minGeneration falls gesetzt, wird nur angewendet, solange die Generation noch
     * uebereinstimmt.
     * @return {@code false}, wenn die Generation abweicht, sonst {@code true}.
     */
    public final boolean update(List headers, Integer minGeneration) {
        headers.getClass();
        LinkedHashMap mapSnapshot;
        synchronized (lock) {
            boolean changed = false;
            // A null minGeneration skips this check. A differing one returns false before any
            // header is applied, so nothing changes and the listener is not called.
            if (minGeneration != null && minGeneration.intValue() != this.generation) {
                return false;
            }
            // Headers are applied in list order, so a later line for the same name wins. Lines
            // that fail to parse or lack the hla_ prefix are skipped. Example: [hla_a=1, hla_a=]
            // first stores hla_a=1, then removes it, because an empty value marks a delete.
            for (String header : (List<String>) headers) {
                Companion companion = Companion;
                Cookie cookie = companion.parseSetCookie(header);
                if (cookie != null && companion.isHlaCookie(cookie.getName())) {
                    if (cookie.isDelete()) {
                        if (this.cookies.remove(cookie.getName()) != null) {
                            changed = true;
                        }
                    } else if (!ed6.c(this.cookies.get(cookie.getName()), cookie.getValue())) {
                        this.cookies.put(cookie.getName(), cookie.getValue());
                        changed = true;
                    }
                }
            }
            // Headers that change nothing still return true; only a generation mismatch returns
            // false.
            if (!changed) {
                return true;
            }
            // The copy is taken inside the lock but handed to the listener after the lock is
            // released, so other threads are not blocked while the listener runs.
            mapSnapshot = new LinkedHashMap(this.cookies);
            Unit unit = Unit.INSTANCE;
        }
        Function1 currentListener = this.listener;
        if (currentListener != null) {
            currentListener.invoke(mapSnapshot);
        }
        return true;
    }

    /**
     * Loescht alle Cookies, erhoeht die Generation und benachrichtigt den Listener.
     */
    public final void clear() {
        synchronized (lock) {
            // Raising generation first lets any update holding the old value from getGeneration
            // detect this clear and return false.
            this.generation++;
            this.cookies.clear();
            Unit unit = Unit.INSTANCE;
        }
        Function1 currentListener = this.listener;
        if (currentListener != null) {
            // The listener is called even when the store was already empty, unlike update, which
            // notifies only on a change.
            currentListener.invoke(wr7.j());
        }
    }

    /**
     * Sucht den Wert eines Cookies, auch unter dem Namen mit {@code __Host-}-Praefix.
     */
    public final String findCookieValue(String name) {
        name.getClass();
        synchronized (lock) {
            Object match = null;
            Set set = cookies.entrySet();
            set.getClass();
            Iterator it = set.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                Map.Entry entry = (Map.Entry) next;
                boolean matches = true;
                // A key matches the plain name or the name with __Host- in front, and the first
                // such entry in map order is taken. Example: name hla_a matches the key hla_a or
                // the key __Host-hla_a.
                if (!ed6.c(entry.getKey(), name) && !ed6.c(entry.getKey(), "__Host-" + name)) {
                    matches = false;
                }
                if (matches) {
                    match = next;
                    break;
                }
            }
            Map.Entry found = (Map.Entry) match;
            return found == null ? null : (String) found.getValue();
        }
    }

    /**
     * Orders map entries by their String keys using a22.d; getCookieHeader uses it to sort the
     * header.
     */
    public static final class KeyComparator implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            String name = (String) ((Map.Entry) a).getKey();
            String name2 = (String) ((Map.Entry) b).getKey();
            return a22.d(name, name2);
        }
    }

    /**
     * Eine geparste Set-Cookie-Kopfzeile.
     */
    public static final class Cookie {
        public final String name;
        public final String value;
        /**
         * Set by parseSetCookie when the value is empty or when a max-age of 0 or below was read.
         */
        public final boolean delete;

        public Cookie(String name, String value, boolean delete) {
            name.getClass();
            value.getClass();
            this.name = name;
            this.value = value;
            this.delete = delete;
        }

        public final boolean isDelete() {
            return this.delete;
        }

        public final String getName() {
            return this.name;
        }

        public final String getValue() {
            return this.value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Cookie)) {
                return false;
            }
            Cookie cookie = (Cookie) obj;
            if (!ed6.c(this.name, cookie.name)) {
                return false;
            }
            if (!ed6.c(this.value, cookie.value)) {
                return false;
            }
            return this.delete == cookie.delete;
        }

        public int hashCode() {
            // Combines name, value and delete with the factor 31, the same three fields that
            // equals compares.
            return (((this.name.hashCode() * 31) + this.value.hashCode()) * 31) + Boolean.hashCode(this.delete);
        }

        public String toString() {
            String cookieName = this.name;
            String cookieValue = this.value;
            boolean deleteFlag = this.delete;
            return "Zeile(name=" + cookieName + ", wert=" + cookieValue + ", loeschen=" + deleteFlag + ")";
        }
    }

    /**
     * Erkennt {@code hla_}-Cookies und parst Set-Cookie-Kopfzeilen.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
            super();
        }

        public final boolean isHlaCookie(String name) {
            name.getClass();
            // The store applies this same prefix test to every name it keeps.
            return ptb.W(name, "hla_", false, 2, null);
        }

        /**
         * Liefert {@code null}, wenn der erste Teil kein {@code name=wert} ist. Ein leerer Wert oder
         * ein {@code max-age} von hoechstens 0 markiert das Cookie zum Loeschen.
         */
        public final Cookie parseSetCookie(String header) {
            header.getClass();
            // Splits the line on ';' and trims each part. The first part must be name=value; the
            // parts after it are treated as attributes.
            Iterable parts = ptb.M0(header, new char[]{';'}, false, 0, 6, null);
            ArrayList trimmedParts = new ArrayList(bz1.y(parts, 10));
            for (String part : (Iterable<String>) parts) {
                trimmedParts.add(ptb.e1(part).toString());
            }
            String firstPart = (String) iz1.j0(trimmedParts);
            if (firstPart == null) {
                return null;
            }
            int eqIndex = ptb.h0(firstPart, '=', 0, false, 6, null);
            // An eqIndex of 0 or below rejects the line. Example: "=x" gives null, while "a="
            // gives a Cookie with an empty value.
            if (eqIndex <= 0) {
                return null;
            }
            String name = ptb.e1(firstPart.substring(0, eqIndex)).toString();
            // The value is trimmed and then passed to ptb.F0 together with a double quote.
            String value = ptb.F0(ptb.e1(firstPart.substring(eqIndex + 1)).toString(), "\"");
            Long maxAge = null;
            // Scans only the parts after the first. The first max-age attribute, with its name
            // compared by ktb.D, whose value jtb.w turns into a Long ends the scan. An attribute
            // that yields null does not stop the loop.
            Iterator it = iz1.c0(trimmedParts, 1).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String attribute = (String) it.next();
                int attributeEqIndex = ptb.h0(attribute, '=', 0, false, 6, null);
                Long parsed;
                if (attributeEqIndex > 0 && ktb.D(ptb.e1(attribute.substring(0, attributeEqIndex)).toString(), "max-age", true)) {
                    parsed = jtb.w(ptb.e1(attribute.substring(attributeEqIndex + 1)).toString());
                } else {
                    parsed = null;
                }
                if (parsed != null) {
                    maxAge = parsed;
                    break;
                }
            }
            // Example: "hla_a=x; max-age=0" gives a delete cookie, while "hla_a=x; max-age=60" or
            // "hla_a=x" alone gives a normal cookie.
            return new Cookie(name, value, (value.length() == 0) || (maxAge != null && maxAge.longValue() <= 0L));
        }
    }
}
