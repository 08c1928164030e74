/*
 * Stand-in for the agency's server https://chatting.agentur.example (jobs.md §5), which can't be
 * had here. It runs on this machine (127.0.0.1, a free port) and serves the session / account
 * endpoints the app calls (jobs.md §5b): /api/anmelde-vorbereitung, /api/anmelden,
 * /api/anmelden/zweiter-faktor, /api/ich, /api/passwort, /api/abmelden, /api/app-geraet,
 * /api/app-version. It keeps users, sessions (cookie hla_sitzung), second-factor tokens, devices
 * and every request it is sent in memory and answers from them; password hashes are PBKDF2 as the
 * app derives them, second-factor codes are TOTP (RFC 6238). Transport as in jobs.md §5a: JSON,
 * cookies hla_*, errors {fehler, hinweis, code}, 426 while an app update is required (all paths
 * but the public ones), 429 with Retry-After after too many failed logins.
 *
 * Test-only code (on the test class path through build-helper add-test-source for stubs/java).
 * Manual start: java stubs/java/agentur/StandInServer.java [user password name]...
 */
package agentur;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer implements AutoCloseable {

    /** Paths that stay usable while an app update is required (ApiClient2.PUBLIC_PATHS). */
    public static final List<String> PUBLIC_PATHS = List.of(
            "/api/app-version", "/api/ich", "/api/anmelden", "/api/anmelde-vorbereitung", "/api/abmelden");

    public static final String SESSION_COOKIE = "hla_sitzung";
    /** Seconds a second-factor token stays valid. */
    public static final int SECOND_FACTOR_SECONDS = 300;
    /** Wrong codes after which a second-factor token is used up. */
    public static final int SECOND_FACTOR_ATTEMPTS = 5;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Object lock = new Object();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> unknownSalts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Session> expiredSessions = new HashMap<>();
    private final Map<String, Challenge> challenges = new HashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<Recorded> requests = new ArrayList<>();
    private int nextId = 1;
    private int rounds = 1000;
    private String updateMessage;
    private boolean unreachable;
    private int maxFailedLogins = 5;
    private final Aussehen aussehen;
    private final Tore tore;
    private final Bewerbungen bewerbungen;
    private final Mail mail;
    private final Einladungen einladungen;
    private final Verwaltung verwaltung;
    private final Chat chat;
    private final Anhaenge anhaenge;
    private final Plattformen plattformen;
    private final Schichten schichten;
    private final Unterlagen unterlagen;
    private final Verwaltung2 verwaltung2;
    private final AusweisArchiv ausweisArchiv;
    private final Rechnungen rechnungen;
    private final Ereignisse ereignisse;
    private final Einstellungen einstellungen;
    private final Anrufe anrufe;
    private final Discord discord;
    private final Leistung leistung;
    private final Gegenzeichnen gegenzeichnen;
    private int lockSeconds = 300;

    // ───────────────────────────── start / stop ─────────────────────────────

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        Meldungen.install(this);
        aussehen = Aussehen.install(this);
        tore = Tore.install(this);
        bewerbungen = Bewerbungen.install(this, tore);
        mail = Mail.install(this);
        einladungen = Einladungen.install(this);
        chat = Chat.install(this);
        anhaenge = Anhaenge.install(this);
        verwaltung = Verwaltung.install(this);
        plattformen = Plattformen.install(this);
        Hinweise.install(this);
        schichten = Schichten.install(this);
        unterlagen = Unterlagen.install(this, tore);
        verwaltung2 = Verwaltung2.install(this, tore);
        ereignisse = Ereignisse.install(this);
        einstellungen = Einstellungen.install(this);
        anrufe = Anrufe.install(this);
        ausweisArchiv = AusweisArchiv.install(this);
        discord = Discord.install(this);
        leistung = Leistung.install(this);
        gegenzeichnen = Gegenzeichnen.install(this);
        rechnungen = Rechnungen.install(this);
        http.start();
    }

    /** Starts a new server on 127.0.0.1 with a free port. */
    public static StandInServer start() {
        try {
            return new StandInServer();
        } catch (IOException e) {
            throw new IllegalStateException("Stand-in server could not start", e);
        }
    }

    /** e.g. "http://127.0.0.1:41234" (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        anrufe.stop();
    }

    @Override
    public void close() {
        stop();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start();
        if (args.length == 0) {
            server.addUser("test", "testpasswort1", "Test Nutzer");
            System.out.println("user: test / testpasswort1");
        }
        for (int i = 0; i + 2 < args.length; i += 3) {
            server.addUser(args[i], args[i + 1], args[i + 2]);
            System.out.println("user: " + args[i] + " / " + args[i + 1]);
        }
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ───────────────────────────── test API: users ─────────────────────────────

    /** A user whose password is hashed with a salt and the rounds the server picks. */
    public User addUser(String username, String password, String name) {
        synchronized (lock) {
            User user = new User(String.valueOf(nextId++), username, name);
            user.salt = newSalt();
            user.rounds = rounds;
            user.hash = pbkdf2(password, user.salt, user.rounds);
            users.put(username, user);
            return user;
        }
    }

    /**
     * A user who only has a start password: it is sent in plain ("startpasswort") and the account
     * answers passwortWechselNoetig:true until POST /api/passwort.
     */
    public User addUserWithStartPassword(String username, String startPassword, String name) {
        synchronized (lock) {
            User user = new User(String.valueOf(nextId++), username, name);
            user.salt = newSalt();
            user.rounds = rounds;
            user.startPassword = startPassword;
            users.put(username, user);
            return user;
        }
    }

    /** A user who signed up with the hash, salt and rounds the app derived (POST /api/einladung/registrieren). */
    public User addUserWithHash(String username, String name, String hash, String salt, int rounds) {
        synchronized (lock) {
            User user = new User(String.valueOf(nextId++), username, name);
            user.salt = salt;
            user.rounds = rounds;
            user.hash = hash;
            users.put(username, user);
            return user;
        }
    }

    /** Opens a session for the user as a login without "bleiben" does; the Set-Cookie value. */
    public String signIn(User user) {
        synchronized (lock) {
            return openSession(user, false, null, null).headers.get("Set-Cookie");
        }
    }

    public User user(String username) {
        synchronized (lock) {
            return users.get(username);
        }
    }

    /** All users, in the order they were added. */
    public List<User> users() {
        synchronized (lock) {
            return new ArrayList<>(users.values());
        }
    }

    /** The user with this id, null if none. */
    public User userById(String id) {
        synchronized (lock) {
            for (User u : users.values()) if (u.id.equals(id)) return u;
            return null;
        }
    }

    /** The shift plan (Schichten.java): add a shift, see what is stored. */
    public Schichten schichten() {
        return schichten;
    }

    /** A person's documents and invoices (Unterlagen.java). */
    public Unterlagen unterlagen() {
        return unterlagen;
    }

    /** A freelancer's own invoices (Rechnungen.java). */
    public Rechnungen rechnungen() {
        return rechnungen;
    }

    /** The calls and the event stream. */
    public Anrufe anrufe() {
        return anrufe;
    }

    /** The invitations, also those an admin created. */
    public Einladungen einladungen() {
        return einladungen;
    }

    /** The administration II: settings, violations, trainings, contracts, ID archive, Discord. */
    public AusweisArchiv ausweisArchiv() {
        return ausweisArchiv;
    }

    public Gegenzeichnen gegenzeichnen() {
        return gegenzeichnen;
    }

    public Leistung leistung() {
        return leistung;
    }

    public Discord discord() {
        return discord;
    }

    public Verwaltung2 verwaltung2() {
        return verwaltung2;
    }

    /** The administration's review of the onboarding applications (Bewerbungen.java). */
    public Bewerbungen bewerbungen() {
        return bewerbungen;
    }

    /** The administration: users, form applications. */
    /** The platforms' accesses and login settings (Plattformen.java), for the other parts. */
    Plattformen plattformen() {
        return plattformen;
    }

    public Verwaltung verwaltung() {
        return verwaltung;
    }

    /** The settings (Einstellungen.java): pairing codes, paired devices. */
    public Einstellungen einstellungen() {
        return einstellungen;
    }

    /** The event stream (Ereignisse.java). */
    public Ereignisse ereignisse() {
        return ereignisse;
    }

    /** The chats (Chat.java): post as another user, see what is stored. */
    public Chat chat() {
        return chat;
    }

    /** The chat's attachments (Anhaenge.java): the stored encrypted bytes, a broken-off download. */
    public Anhaenge anhaenge() {
        return anhaenge;
    }

    /** The TOTP code the user's authenticator shows now (user needs {@link User#secondFactor()}). */
    public String currentCode(String username) {
        User user = user(username);
        if (user == null || user.totpSecret == null) throw new IllegalArgumentException("no second factor: " + username);
        return totp(user.totpSecret, System.currentTimeMillis() / 30000L);
    }

    /** Rounds for the salts of users added from now on (default 1000). */
    public void setRounds(int rounds) {
        synchronized (lock) {
            this.rounds = rounds;
        }
    }

    // ───────────────────────────── test API: switches ─────────────────────────────

    /** From now on every path but the public ones answers 426 with this message (fehler). */
    public void requireAppUpdate(String message) {
        synchronized (lock) {
            updateMessage = message;
        }
    }

    public void clearAppUpdate() {
        synchronized (lock) {
            updateMessage = null;
        }
    }

    /** While on, every connection is closed without an answer, as when the server can't be reached. */
    public void unreachable(boolean on) {
        synchronized (lock) {
            unreachable = on;
        }
    }

    /** Ends every session: their next calls answer 401 code "sitzung_abgelaufen". */
    public void expireSessions() {
        synchronized (lock) {
            expiredSessions.putAll(sessions);
            sessions.clear();
        }
    }

    /** Lets every open second-factor token run out: sending a code answers 410. */
    public void expireSecondFactors() {
        synchronized (lock) {
            for (Challenge c : challenges.values()) c.validUntil = 0;
        }
    }

    /** After maxFailed wrong logins in a row a user name is locked for lockSeconds (429). Default 5 / 300. */
    public void setLoginLimit(int maxFailed, int lockSeconds) {
        synchronized (lock) {
            this.maxFailedLogins = maxFailed;
            this.lockSeconds = lockSeconds;
        }
    }

    /** Number of open sessions of a user. */
    public int sessionCount(String username) {
        synchronized (lock) {
            int n = 0;
            for (Session s : sessions.values()) if (s.user.username.equals(username)) n++;
            return n;
        }
    }

    /** The session tokens (cookie values) open now. */
    public List<String> sessionTokens() {
        synchronized (lock) {
            return new ArrayList<>(sessions.keySet());
        }
    }

    /** The user a session cookie value belongs to, null if none is open. */
    public String sessionUser(String token) {
        synchronized (lock) {
            Session s = sessions.get(token);
            return s == null ? null : s.user.username;
        }
    }

    /** Ends the open sessions of a user (Verwaltung2: the server page's "Abmelden"); how many there were. */
    int endSessions(String username) {
        synchronized (lock) {
            int before = sessions.size();
            sessions.values().removeIf(s -> s.user.username.equals(username));
            return before - sessions.size();
        }
    }

    /** Signs a device off for every user that has it registered (Verwaltung2); false if none had it. */
    boolean removeDevice(String device) {
        synchronized (lock) {
            boolean found = false;
            for (User u : users.values()) found |= u.devices.remove(device) != null;
            return found;
        }
    }

    /** Device ids ("geraet" of the login) registered for the user and not yet signed off. */
    public List<String> devices(String username) {
        User user = user(username);
        if (user == null) return List.of();
        synchronized (lock) {
            return new ArrayList<>(user.devices.keySet());
        }
    }

    /** An invitation (POST /api/einladung/*) to the e-mail address, valid for the seconds given. */
    public Einladungen.Einladung invite(String token, String email, long validSeconds) {
        return einladungen.invite(token, email, validSeconds);
    }

    /** The server's logo (GET /logo) and whether the app shows it inverted in the dark; null: none. */
    public void setLogo(byte[] bytes, String contentType, boolean invert) {
        aussehen.set(bytes, contentType, invert);
    }

    /** Adds a street to the address directory that /api/adresse/pruefen and /vorschlaege use. */
    public void address(String strasse, String plz, String ort) {
        tore.address(strasse, plz, ort);
    }

    /** A new version of the document of this kind (vertrag, nda, regeln) that users sign. */
    /** A platform (Plattformen.java): its login page [link] and the hosts the app may fill the login in on. */
    public void platform(String id, String name, String link, String... hosts) {
        plattformen.platform(id, name, link, List.of(hosts));
    }

    /** Gives [username] access to the platform [platformId]. */
    public void grantPlatform(String username, String platformId) {
        plattformen.grant(username, platformId);
    }

    /** The extra verifications sent so far (Plattformen.java): von, art, plattformId, schluessel, bild (size). */
    public List<Map<String, Object>> verifications() {
        return plattformen.verifications();
    }

    public void contract(String art, String titel) {
        tore.contract(art, titel);
    }

    /** [username] has signed the current version of the document of this kind. */
    public void signed(String username, String art) {
        tore.signed(user(username), art);
    }

    /** The steps of a user's onboarding (default: daten, abrechnung, ausweis, [schulung,] pruefung). */
    public void onboardingSteps(String username, String... steps) {
        tore.onboardingSteps(user(username), List.of(steps));
    }

    /** A mail from vonAdresse arrives in the inbox of username's first mailbox (see Mail). */
    public void deliverMail(String username, String vonName, String vonAdresse, String betreff, String text) {
        mail.deliver(username, vonName, vonAdresse, betreff, text);
    }

    /** The subjects in username's first mailbox's folder of that kind ("eingang", "gesendet", "entwuerfe" …). */
    public List<String> mailSubjects(String username, String art) {
        return mail.subjects(username, art);
    }

    // ───────────────────────────── test API: what was sent ─────────────────────────────

    public List<Recorded> requests() {
        synchronized (lock) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to this method and path (without query), null if none. */
    public Recorded lastRequest(String method, String path) {
        synchronized (lock) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                Recorded r = requests.get(i);
                if (r.method.equals(method) && r.path.equals(path)) return r;
            }
            return null;
        }
    }

    public void clearRequests() {
        synchronized (lock) {
            requests.clear();
        }
    }

    /**
     * Adds an endpoint (for other stand-in parts). path is exact, or a prefix when it ends in "/*".
     * Routes sit behind the same 426 and session checks as /api/passwort: req.user is never null,
     * but for the public ones named in the switch before the session check (req.user null there).
     */
    public void route(String method, String path, Route route) {
        synchronized (lock) {
            routes.put(method.toUpperCase(Locale.ROOT) + " " + path, route);
        }
    }

    /** The route that answers method and path (test side: a test may wrap it, set with route under the exact path). */
    public Route routeOf(String method, String path) {
        return findRoute(method.toUpperCase(Locale.ROOT), path);
    }

    // ───────────────────────────── types ─────────────────────────────

    /** A user account; the setters may be called at any time and show in the next answers. */
    public final class User {
        public final String id;
        public final String username;
        private String name;
        private String salt;
        private int rounds;
        private String hash;
        private String startPassword;
        private byte[] totpSecret;
        private boolean mustChangePassword;
        private String publicKey;
        private String privateKey;
        private int failedLogins;
        private long lockedUntil;
        private final Map<String, Object> me = new LinkedHashMap<>();
        private final Map<String, String> devices = new LinkedHashMap<>();
        private final List<Map<String, Object>> courses = new ArrayList<>();

        private User(String id, String username, String name) {
            this.id = id;
            this.username = username;
            this.name = name;
            me.put("rolle", "nutzer");
            me.put("nurLesen", false);
            me.put("gesperrt", false);
            me.put("zusatzSperre", false);
            me.put("onboardingNoetig", false);
            me.put("onboardingStatus", "");
            me.put("stammdatenNoetig", false);
            me.put("vertragNoetig", false);
            me.put("vertragArt", "");
            me.put("schulungNoetig", false);
        }

        /** Turns on the second factor (TOTP, random secret); see {@link StandInServer#currentCode}. */
        public User secondFactor() {
            synchronized (lock) {
                totpSecret = new byte[20];
                RANDOM.nextBytes(totpSecret);
            }
            return this;
        }

        public User readOnly(boolean on, String text) {
            set("nurLesen", on);
            return set("nurLesenText", text);
        }

        public User role(String rolle) {
            return set("rolle", rolle);
        }

        public User onboarding(boolean needed) {
            return set("onboardingNoetig", needed);
        }

        public User stammdaten(boolean needed) {
            return set("stammdatenNoetig", needed);
        }

        public User vertrag(boolean needed, String art) {
            set("vertragNoetig", needed);
            return set("vertragArt", art == null ? "" : art);
        }

        public User schulung(boolean needed) {
            return set("schulungNoetig", needed);
        }

        /** Adds a training to GET /api/schulungen (status "offen"). */
        public User course(String id, String titel, boolean pflicht) {
            synchronized (lock) {
                courses.add(new LinkedHashMap<>(Json.obj("id", id, "titel", titel, "art", "pdf",
                        "pflichtOnboarding", pflicht, "status", "offen")));
            }
            return this;
        }

        /** A quiz question of a training added by {@link #course}: the right answer and the wrong ones. */
        public User quiz(String courseId, String frage, String richtig, String... falsch) {
            synchronized (lock) {
                List<String> antworten = new ArrayList<>(List.of(falsch));
                antworten.add(richtig);
                Collections.sort(antworten);
                for (Map<String, Object> c : courses) {
                    if (!c.get("id").equals(courseId)) continue;
                    @SuppressWarnings("unchecked")
                    List<Object> quiz = (List<Object>) c.computeIfAbsent("quiz", k -> new ArrayList<>());
                    quiz.add(Json.obj("frage", frage, "antworten", antworten, "richtig", antworten.indexOf(richtig)));
                }
            }
            return this;
        }

        /** The user's trainings as stored (live; the gates' part records progress in them). */
        List<Map<String, Object>> courses() {
            return courses;
        }

        public User zusatzSperre(boolean on) {
            return set("zusatzSperre", on);
        }

        /** Asks for a new password (passwortWechselNoetig) without a start password. */
        public User mustChangePassword(boolean on) {
            synchronized (lock) {
                mustChangePassword = on;
            }
            return this;
        }

        /** The account's keys, answered as "krypto":{oeffentlich, privat}; absent until set. */
        public User crypto(String oeffentlich, String privat) {
            synchronized (lock) {
                publicKey = oeffentlich;
                privateKey = privat;
            }
            return this;
        }

        /** Any other field of "ich" (String, Boolean, Number, Map, List or null). */
        public User set(String key, Object value) {
            synchronized (lock) {
                me.put(key, value);
            }
            return this;
        }

        /** A new start password, as an admin's reset sets it: the old password no longer works. */
        public User startPassword(String startPassword) {
            synchronized (lock) {
                this.startPassword = startPassword;
                this.hash = null;
            }
            return this;
        }

        public User name(String name) {
            synchronized (lock) {
                this.name = name;
            }
            return this;
        }

        /** The public key set with {@link #crypto}, null without one. */
        public String publicKey() {
            synchronized (lock) {
                return publicKey;
            }
        }

        public String salt() {
            synchronized (lock) {
                return salt;
            }
        }

        public int rounds() {
            synchronized (lock) {
                return rounds;
            }
        }

        /** A field of "ich" as set (role, rights, notices …); null when unset. */
        public Object get(String key) {
            synchronized (lock) {
                return me.get(key);
            }
        }

        public String name() {
            synchronized (lock) {
                return name;
            }
        }

        public boolean hasStartPassword() {
            synchronized (lock) {
                return startPassword != null;
            }
        }
    }

    /** One request as the server received it. Header names are lower case. */
    public static final class Recorded {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;
        public volatile int status;
        /** The body as sent (for binary uploads). */
        public volatile byte[] bytes;

        Recorded(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** The body parsed as JSON (Map/List/String/Long/Double/Boolean/null); null when empty. */
        public Object json() {
            return body.isBlank() ? null : Json.parse(body);
        }

        @SuppressWarnings("unchecked")
        public Map<String, Object> jsonObject() {
            Object json = json();
            return json instanceof Map ? (Map<String, Object>) json : Map.of();
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " -> " + status + " " + body;
        }
    }

    /** A request handed to a {@link Route}. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, Object> json;
        public final User user;
        /** The recorded request (headers, raw bytes); set for the area routes behind the session check. */
        public Recorded recorded;

        Request(String method, String path, String query, Map<String, Object> json, User user) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.json = json;
            this.user = user;
        }
    }

    /** An answer: status, JSON body (null for none) and extra headers. */
    public static final class Reply {
        public final int status;
        public final Object body;
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** When >= 0, only this many bytes of the body are sent before the connection breaks off. */
        public int cutAfter = -1;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        public static Reply json(int status, Object body) {
            return new Reply(status, body);
        }

        /** An answer that is not JSON: the bytes with their content type. */
        public static Reply bytes(int status, byte[] data, String contentType) {
            Reply reply = new Reply(status, data);
            reply.headers.put("Content-Type", contentType);
            return reply;
        }

        public static Reply error(int status, String fehler) {
            return new Reply(status, Json.obj("fehler", fehler));
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    private static final class Session {
        final String token;
        final User user;
        final String device;
        final String platform;
        final boolean stay;

        Session(String token, User user, String device, String platform, boolean stay) {
            this.token = token;
            this.user = user;
            this.device = device;
            this.platform = platform;
            this.stay = stay;
        }
    }

    private static final class Challenge {
        final User user;
        final boolean stay;
        final String device;
        final String platform;
        long validUntil;
        int wrong;

        Challenge(User user, boolean stay, String device, String platform, long validUntil) {
            this.user = user;
            this.stay = stay;
            this.device = device;
            this.platform = platform;
            this.validUntil = validUntil;
        }
    }

    // ───────────────────────────── HTTP ─────────────────────────────

    private void handle(HttpExchange exchange) throws IOException {
        try {
            synchronized (lock) {
                if (unreachable) return;
            }
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            URI uri = exchange.getRequestURI();
            String path = uri.getRawPath();
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            Map<String, List<String>> headers = new TreeMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), List.copyOf(v)));
            Recorded recorded = new Recorded(method, path, uri.getRawQuery(), Collections.unmodifiableMap(headers), body);
            recorded.bytes = raw;
            synchronized (lock) {
                requests.add(recorded);
            }
            Reply reply;
            try {
                reply = answer(method, path, uri.getRawQuery(), recorded);
            } catch (Exception e) {
                reply = Reply.error(500, "Interner Fehler: " + e);
            }
            recorded.status = reply.status;
            send(exchange, reply, recorded);
        } finally {
            exchange.close();
        }
    }

    private Reply answer(String method, String path, String query, Recorded req) throws Exception {
        Map<String, Object> json;
        String type = req.header("content-type");
        try {
            json = type != null && type.startsWith("multipart/form-data") ? Multipart.fields(type, req.body)
                    : type != null && type.startsWith("application/octet-stream") ? Map.of() : req.jsonObject();
        } catch (IllegalArgumentException e) {
            return Reply.error(400, "Ungültiges JSON.");
        }
        String update;
        synchronized (lock) {
            update = updateMessage;
        }
        if (update != null && !PUBLIC_PATHS.contains(path)) {
            return Reply.json(426, Json.obj("fehler", update, "aktualisierungNoetig", true));
        }
        String token = cookie(req.header("cookie"), SESSION_COOKIE);
        String key = method + " " + path;
        switch (key) {
            case "GET /api/app-version":
                return Reply.json(200, appState(update));
            case "POST /api/anmelde-vorbereitung":
                return prepareLogin(json);
            case "POST /api/anmelden":
                return login(json);
            case "POST /api/anmelden/zweiter-faktor":
                return secondFactor(json);
            case "POST /api/abmelden":
                return logout(token);
            case "POST /api/einladung/pruefen":
            case "POST /api/einladung/registrieren":
                return findRoute(method, path).handle(new Request(method, path, query, json, null));
            default:
                break;
        }
        // Everything below needs a session.
        Session session;
        synchronized (lock) {
            session = token == null ? null : sessions.get(token);
            if (session == null) {
                if (token != null && expiredSessions.containsKey(token)) {
                    return Reply.json(401, Json.obj("fehler", "Deine Sitzung ist abgelaufen. Bitte melde dich erneut an.",
                            "code", "sitzung_abgelaufen"));
                }
                return Reply.json(401, Json.obj("fehler", "Bitte melde dich an.", "code", "nicht_angemeldet"));
            }
        }
        switch (key) {
            case "GET /api/ich": {
                Map<String, Object> me = myResponse(session.user);
                me.put("app", appState(update));
                String etag = "\"" + sha256(Json.write(me)) + "\"";
                if (etag.equals(req.header("if-none-match"))) return new Reply(304, null).header("ETag", etag);
                return Reply.json(200, me).header("ETag", etag);
            }
            case "POST /api/passwort":
                return changePassword(session.user, json);
            case "DELETE /api/app-geraet":
                synchronized (lock) {
                    if (session.device != null) session.user.devices.remove(session.device);
                }
                return Reply.json(200, Json.obj("ok", true));
            default:
                break;
        }
        Route route = findRoute(method, path);
        if (route != null) {
            Request request = new Request(method, path, query, json, session.user);
            request.recorded = req;
            return route.handle(request);
        }
        return Reply.error(404, "Nicht gefunden.");
    }

    private Route findRoute(String method, String path) {
        synchronized (lock) {
            Route exact = routes.get(method + " " + path);
            if (exact != null) return exact;
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                String k = e.getKey();
                if (k.endsWith("/*") && (method + " " + path).startsWith(k.substring(0, k.length() - 1))) return e.getValue();
            }
            return null;
        }
    }

    // ───────────────────────────── endpoints ─────────────────────────────

    private Reply prepareLogin(Map<String, Object> json) {
        String username = text(json, "benutzername").trim();
        if (username.isEmpty()) return Reply.error(400, "Benutzername fehlt.");
        synchronized (lock) {
            User user = users.get(username);
            if (user != null) return Reply.json(200, Json.obj("salz", user.salt, "runden", user.rounds));
            // Unknown names get a salt too, the same one each time, so they can't be told apart.
            String salt = unknownSalts.computeIfAbsent(username, u -> newSalt());
            return Reply.json(200, Json.obj("salz", salt, "runden", rounds));
        }
    }

    private Reply login(Map<String, Object> json) {
        String username = text(json, "benutzername").trim();
        String hash = json.get("passwort") instanceof String ? (String) json.get("passwort") : null;
        String start = json.get("startpasswort") instanceof String ? (String) json.get("startpasswort") : null;
        boolean stay = Boolean.TRUE.equals(json.get("bleiben"));
        String device = json.get("geraet") instanceof String ? (String) json.get("geraet") : null;
        String platform = json.get("plattform") instanceof String ? (String) json.get("plattform") : null;
        if (username.isEmpty() || (hash == null && start == null)) {
            return Reply.error(400, "Benutzername und Passwort angeben.");
        }
        synchronized (lock) {
            User user = users.get(username);
            long now = System.currentTimeMillis();
            if (user != null && user.lockedUntil > now) {
                long seconds = Math.max(1, (user.lockedUntil - now + 999) / 1000);
                return Reply.error(429, "Zu viele fehlgeschlagene Anmeldungen.").header("Retry-After", String.valueOf(seconds));
            }
            boolean ok = user != null && (
                    (hash != null && user.hash != null && MessageDigest.isEqual(
                            hash.getBytes(StandardCharsets.UTF_8), user.hash.getBytes(StandardCharsets.UTF_8)))
                    || (start != null && user.startPassword != null && MessageDigest.isEqual(
                            start.getBytes(StandardCharsets.UTF_8), user.startPassword.getBytes(StandardCharsets.UTF_8))));
            if (!ok) {
                if (user != null && ++user.failedLogins >= maxFailedLogins) {
                    user.failedLogins = 0;
                    user.lockedUntil = now + lockSeconds * 1000L;
                }
                return Reply.error(401, "Benutzername oder Passwort stimmt nicht.");
            }
            user.failedLogins = 0;
            if (user.totpSecret != null) {
                String challenge = newToken();
                challenges.put(challenge, new Challenge(user, stay, device, platform, now + SECOND_FACTOR_SECONDS * 1000L));
                return Reply.json(200, Json.obj("angemeldet", false, "zweiterFaktor",
                        Json.obj("token", challenge, "art", "totp", "gueltigSekunden", SECOND_FACTOR_SECONDS)));
            }
            return openSession(user, stay, device, platform);
        }
    }

    private Reply secondFactor(Map<String, Object> json) {
        String token = text(json, "token");
        String code = text(json, "code").trim();
        synchronized (lock) {
            Challenge c = challenges.get(token);
            if (c == null || c.validUntil < System.currentTimeMillis()) {
                challenges.remove(token);
                return Reply.error(410, "Die Anmeldung ist abgelaufen. Bitte melde dich erneut an.");
            }
            if (!code.matches("\\d{6}")) return Reply.error(400, "Bitte gib den sechsstelligen Code ein.");
            long step = System.currentTimeMillis() / 30000L;
            boolean ok = false;
            for (long s = step - 1; s <= step + 1; s++) ok |= totp(c.user.totpSecret, s).equals(code);
            if (!ok) {
                if (++c.wrong >= SECOND_FACTOR_ATTEMPTS) c.validUntil = 0;
                return Reply.error(401, "Der Code stimmt nicht.");
            }
            challenges.remove(token);
            return openSession(c.user, c.stay, c.device, c.platform);
        }
    }

    /** Caller holds lock. */
    private Reply openSession(User user, boolean stay, String device, String platform) {
        String token = newToken();
        sessions.put(token, new Session(token, user, device, platform, stay));
        if (device != null) user.devices.put(device, platform == null ? "" : platform);
        String cookie = SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly; SameSite=Lax" + (stay ? "; Max-Age=2592000" : "");
        return Reply.json(200, myResponse(user)).header("Set-Cookie", cookie);
    }

    private Reply logout(String token) {
        synchronized (lock) {
            if (token != null) {
                sessions.remove(token);
                expiredSessions.remove(token);
            }
        }
        return Reply.json(200, Json.obj("ok", true)).header("Set-Cookie", SESSION_COOKIE + "=; Path=/; Max-Age=0");
    }

    private Reply changePassword(User user, Map<String, Object> json) {
        String old = text(json, "alt");
        String hash = text(json, "passwort");
        String salt = text(json, "salz");
        Object roundsValue = json.get("runden");
        if (hash.isEmpty() || salt.isEmpty() || !(roundsValue instanceof Long) || (Long) roundsValue < 1) {
            return Reply.error(400, "Passwort, Salz und Runden angeben.");
        }
        String storedHash;
        String storedSalt;
        int storedRounds;
        String start;
        synchronized (lock) {
            storedHash = user.hash;
            storedSalt = user.salt;
            storedRounds = user.rounds;
            start = user.startPassword;
        }
        // The old password comes derived with the account's salt and rounds, as at sign-in.
        String expected = start != null ? pbkdf2(start, storedSalt, storedRounds) : storedHash;
        if (expected == null || !expected.equals(old)) return Reply.error(400, "Das bisherige Passwort stimmt nicht.");
        synchronized (lock) {
            if (json.get("privat") instanceof String) user.privateKey = (String) json.get("privat");
            user.hash = hash;
            user.salt = salt;
            user.rounds = ((Long) roundsValue).intValue();
            user.startPassword = null;
            user.mustChangePassword = false;
            return Reply.json(200, myResponse(user));
        }
    }

    // ───────────────────────────── answers ─────────────────────────────

    private Map<String, Object> myResponse(User user) {
        synchronized (lock) {
            boolean change = user.startPassword != null || user.mustChangePassword;
            Map<String, Object> me = new LinkedHashMap<>();
            me.put("id", user.id);
            me.put("name", user.name);
            me.put("benutzername", user.username);
            me.putAll(user.me);
            me.put("passwortWechselNoetig", change);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("angemeldet", true);
            answer.put("ich", me);
            if (user.publicKey != null) answer.put("krypto", Json.obj("oeffentlich", user.publicKey, "privat", user.privateKey));
            answer.put("nurLesen", Boolean.TRUE.equals(user.me.get("nurLesen")));
            if (user.me.containsKey("bildStand")) answer.put("bildStand", user.me.get("bildStand"));
            answer.put("passwortWechselNoetig", change);
            return answer;
        }
    }

    private static Map<String, Object> appState(String updateMessage) {
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("aktualisierungNoetig", updateMessage != null);
        if (updateMessage != null) app.put("hinweis", updateMessage);
        return app;
    }

    private static void send(HttpExchange exchange, Reply reply, Recorded req) throws IOException {
        if (reply.body instanceof Ereignisse.Strom) { ((Ereignisse.Strom) reply.body).senden(exchange); return; }
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
            return;
        }
        byte[] bytes = reply.body instanceof byte[] ? (byte[]) reply.body : Json.write(reply.body).getBytes(StandardCharsets.UTF_8);
        if (!(reply.body instanceof byte[])) exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (req.method.equals("HEAD")) {
            exchange.sendResponseHeaders(reply.status, -1);
            return;
        }
        exchange.sendResponseHeaders(reply.status, bytes.length);
        if (reply.cutAfter >= 0) {
            // Fewer bytes than announced: closing the exchange first closes the connection.
            OutputStream out = exchange.getResponseBody();
            out.write(bytes, 0, Math.min(reply.cutAfter, bytes.length));
            out.flush();
            exchange.close();
            return;
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ───────────────────────────── helpers ─────────────────────────────

    private static String cookie(String header, String name) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equals(name)) return part.substring(eq + 1).trim();
        }
        return null;
    }

    private static String text(Map<String, Object> json, String key) {
        Object v = json.get(key);
        return v instanceof String ? (String) v : "";
    }

    private static String newSalt() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        return Base64.getEncoder().encodeToString(b);
    }

    private static String newToken() {
        byte[] b = new byte[32];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** As the app derives it: PBKDF2WithHmacSHA256(password, UTF-8 bytes of the salt text, rounds, 256 bit), Base64. */
    public static String pbkdf2(String password, String salt, int rounds) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), rounds, 256);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** RFC 6238 TOTP: HMAC-SHA1, 6 digits, for the given 30-second step. */
    static String totp(byte[] secret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0x0f;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1_000_000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(d).substring(0, 22);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ───────────────────────────── JSON ─────────────────────────────

    /** Minimal JSON: objects → LinkedHashMap, arrays → ArrayList, whole numbers → Long, others → Double. */
    public static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        /** obj("a", 1, "b", true) → {"a":1,"b":true} */
        public static Map<String, Object> obj(Object... keyValues) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int k = 0; k + 1 < keyValues.length; k += 2) m.put((String) keyValues[k], keyValues[k + 1]);
            return m;
        }

        public static Object parse(String text) {
            Json p = new Json(text);
            try {
                Object v = p.value();
                p.ws();
                if (p.i != text.length()) throw p.fail();
                return v;
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                throw p.fail();
            }
        }

        public static String write(Object value) {
            StringBuilder sb = new StringBuilder();
            write(sb, value);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object v) {
            if (v == null) {
                sb.append("null");
            } else if (v instanceof String) {
                sb.append('"');
                for (char c : ((String) v).toCharArray()) {
                    switch (c) {
                        case '"': sb.append("\\\""); break;
                        case '\\': sb.append("\\\\"); break;
                        case '\n': sb.append("\\n"); break;
                        case '\r': sb.append("\\r"); break;
                        case '\t': sb.append("\\t"); break;
                        default:
                            if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                            else sb.append(c);
                    }
                }
                sb.append('"');
            } else if (v instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (v instanceof Iterable) {
                sb.append('[');
                boolean first = true;
                for (Object o : (Iterable<?>) v) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, o);
                }
                sb.append(']');
            } else if (v instanceof Boolean || v instanceof Number) {
                sb.append(v);
            } else {
                write(sb, v.toString());
            }
        }

        private IllegalArgumentException fail() {
            return new IllegalArgumentException("bad JSON at " + i);
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw fail();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                ws();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    ws();
                    if (s.charAt(i) != '"') throw fail();
                    String k = string();
                    ws();
                    if (s.charAt(i++) != ':') throw fail();
                    m.put(k, value());
                    ws();
                    char d = s.charAt(i++);
                    if (d == '}') return m;
                    if (d != ',') throw fail();
                }
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                ws();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    ws();
                    char d = s.charAt(i++);
                    if (d == ']') return l;
                    if (d != ',') throw fail();
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) {
                i += 4;
                return true;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return false;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw fail();
            try {
                if (num.matches("-?\\d+")) return Long.parseLong(num);
                return Double.parseDouble(num);
            } catch (NumberFormatException e) {
                throw fail();
            }
        }

        private String string() {
            i++;
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw fail();
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u':
                        sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                        break;
                    default: sb.append(e);
                }
            }
        }
    }
}
