/*
 * Part of the stand-in server (StandInServer.java): the third-party platforms the agency's people
 * work on, who may use which, the login data the administration stores for them (only ever as the
 * encrypted package the app builds) and the extra verification's encrypted photos. In memory:
 *   GET    /api/plattform-zugaenge?konten=alle   the signed-in person's platform accounts: platform,
 *                                                login settings ("anmeldung"), link and, where stored,
 *                                                the encrypted login data with the key wrapped for them
 *   GET    /api/verwaltung/plattform-zugang/<p>?konten=alle   admins: who the login data of platform
 *                                                <p> is encrypted for (people with access, admins) and
 *                                                the login hosts per access
 *   PUT    /api/verwaltung/plattform-zugang/<p>/<zugang>[/konten/<konto or haupt>]  store login data
 *   DELETE /api/verwaltung/plattform-zugang/<p>/<zugang>[/konten/<konto or haupt>]  remove it
 *   GET    /api/zusatz-verifizierung/empfaenger  who the extra verification's photos are encrypted for
 *   POST   /api/zusatz-verifizierung             the encrypted photo (form upload)
 *   PUT    /api/verwaltung/plattformen/<p>/anmeldung   the master: the platform's login settings
 *                                                {autologin, hosts, sel, absenden}, which the people's
 *                                                accesses then carry (routed through Verwaltung.java,
 *                                                whose platform list shows them)
 *   PUT    /api/verwaltung/plattformen/<p>/anmelde-link   admins: {link}, the platform's login link
 * The platforms and who may use them are the server's own data; the tests set them
 * (StandInServer.platform, .grantPlatform). Platform ids are its key; a person's access ("zugang")
 * is their user name.
 */
package agentur;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Plattformen {
    private final StandInServer server;
    private final Map<String, Map<String, Object>> platforms = new LinkedHashMap<>();
    /** platform id → user names with access. */
    private final Map<String, Set<String>> access = new LinkedHashMap<>();
    /** "platform|zugang|konto" → stored package {chiffrat, schluessel, link, abdruecke, bezeichnung}. */
    private final Map<String, Map<String, Object>> logins = new LinkedHashMap<>();
    private final List<Map<String, Object>> verifications = new ArrayList<>();

    private Plattformen(StandInServer server) {
        this.server = server;
    }

    static Plattformen install(StandInServer server) {
        Plattformen p = new Plattformen(server);
        server.route("GET", "/api/plattform-zugaenge", p::mine);
        server.route("GET", "/api/verwaltung/plattform-zugang/*", p::recipients);
        server.route("PUT", "/api/verwaltung/plattform-zugang/*", p::store);
        server.route("DELETE", "/api/verwaltung/plattform-zugang/*", p::remove);
        server.route("GET", "/api/zusatz-verifizierung/empfaenger", p::verificationRecipients);
        server.route("POST", "/api/zusatz-verifizierung", p::verify);
        return p;
    }

    /** A platform with its login page ([link]) and the hosts the app may fill the login in on. */
    synchronized void platform(String id, String name, String link, List<String> hosts) {
        platforms.put(id, StandInServer.Json.obj("id", id, "name", name, "aktiv", true, "anmeldeLink", link,
                "anmeldung", StandInServer.Json.obj("autologin", true, "hosts", new ArrayList<>(hosts),
                        "sel", StandInServer.Json.obj("benutzer", "", "passwort", "", "absenden", "", "angemeldet", ""),
                        "absenden", false)));
    }

    /** The login settings and login link of platform [id]; null for a platform not kept here. */
    synchronized Map<String, Object> loginOf(String id) {
        Map<String, Object> p = platforms.get(id);
        return p == null ? null : StandInServer.Json.obj("anmeldung", p.get("anmeldung"), "anmeldeLink", p.get("anmeldeLink"));
    }

    /** The master stores the login settings of platform [id] as sent. */
    synchronized StandInServer.Reply saveLogin(StandInServer.Request req, String id) {
        if (!"master".equals(req.user.get("rolle"))) return StandInServer.Reply.error(403, "Nur der Master kann die automatische Anmeldung ändern.");
        Map<String, Object> p = platforms.get(id);
        if (p == null) return StandInServer.Reply.error(404, "Diese Plattform gibt es nicht.");
        List<Object> hosts = req.json.get("hosts") instanceof List<?> list ? new ArrayList<>(list) : new ArrayList<>();
        Map<String, Object> login = StandInServer.Json.obj("autologin", Boolean.TRUE.equals(req.json.get("autologin")), "hosts", hosts,
                "sel", req.json.get("sel") instanceof Map<?, ?> sel ? sel : ((Map<?, ?>) p.get("anmeldung")).get("sel"),
                "absenden", Boolean.TRUE.equals(req.json.get("absenden")));
        p.put("anmeldung", login);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("anmeldung", login));
    }

    /** An admin sets the login link of platform [id] ("anmeldeLink"). */
    synchronized StandInServer.Reply saveLink(StandInServer.Request req, String id) {
        if (!isAdmin(req.user)) return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
        Map<String, Object> p = platforms.get(id);
        if (p == null) return StandInServer.Reply.error(404, "Diese Plattform gibt es nicht.");
        p.put("anmeldeLink", req.json.get("link"));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("anmeldeLink", p.get("anmeldeLink")));
    }

    synchronized void grant(String username, String platformId) {
        access.computeIfAbsent(platformId, k -> new LinkedHashSet<>()).add(username);
    }

    synchronized List<Map<String, Object>> verifications() {
        return new ArrayList<>(verifications);
    }

    private static boolean isAdmin(StandInServer.User user) {
        Object role = user.get("rolle");
        return "admin".equals(role) || "master".equals(role);
    }

    private synchronized StandInServer.Reply mine(StandInServer.Request req) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : platforms.values()) {
            String id = (String) p.get("id");
            if (!access.getOrDefault(id, Set.of()).contains(req.user.username)) continue;
            List<String> konten = new ArrayList<>();
            String prefix = id + "|" + req.user.username + "|";
            for (String k : logins.keySet()) if (k.startsWith(prefix)) konten.add(k.substring(prefix.length()));
            // Without stored login data the access is still listed, without a package.
            if (konten.isEmpty()) konten.add("");
            for (String konto : konten) {
                Map<String, Object> login = logins.get(prefix + konto);
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("plattformId", id);
                e.put("plattformName", p.get("name"));
                e.put("kontoId", konto);
                e.put("zugang", req.user.username);
                e.put("aktiv", p.get("aktiv"));
                e.put("anmeldung", p.get("anmeldung"));
                e.put("link", login != null && !"".equals(login.get("link")) ? login.get("link") : p.get("anmeldeLink"));
                if (login != null) {
                    e.put("bezeichnung", login.get("bezeichnung"));
                    e.put("chiffrat", login.get("chiffrat"));
                    Object keys = login.get("schluessel");
                    Object mine = keys instanceof Map ? ((Map<?, ?>) keys).get(req.user.username) : null;
                    if (mine != null) e.put("schluessel", mine);
                }
                out.add(e);
            }
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("eintraege", out));
    }

    /** The path after /api/verwaltung/plattform-zugang/, split at "/". */
    private static String[] parts(StandInServer.Request req) {
        String rest = req.path.substring("/api/verwaltung/plattform-zugang/".length());
        String[] parts = rest.split("/");
        for (int i = 0; i < parts.length; i++) parts[i] = java.net.URLDecoder.decode(parts[i], java.nio.charset.StandardCharsets.UTF_8);
        return parts;
    }

    /** "platform|zugang|konto" for .../<p>/<zugang> (konto "") and .../<p>/<zugang>/konten/<k> ("haupt" is ""). */
    private static String key(String[] parts) {
        if (parts.length == 2) return parts[0] + "|" + parts[1] + "|";
        if (parts.length == 4 && parts[2].equals("konten")) {
            return parts[0] + "|" + parts[1] + "|" + (parts[3].equals("haupt") ? "" : parts[3]);
        }
        return null;
    }

    private synchronized StandInServer.Reply recipients(StandInServer.Request req) {
        if (!isAdmin(req.user)) return StandInServer.Reply.error(403, "Keine Berechtigung.");
        String[] parts = parts(req);
        Map<String, Object> p = platforms.get(parts[0]);
        if (parts.length != 1 || p == null) return StandInServer.Reply.error(404, "Unbekannte Plattform.");
        Set<String> people = access.getOrDefault(parts[0], Set.of());
        List<Object> empfaenger = new ArrayList<>();
        for (StandInServer.User u : server.users()) {
            if (u.publicKey() != null && (people.contains(u.username) || isAdmin(u))) {
                empfaenger.add(StandInServer.Json.obj("benutzername", u.username, "oeffentlich", u.publicKey(),
                        "abdruck", Integer.toHexString(u.publicKey().hashCode())));
            }
        }
        List<Object> zugaenge = new ArrayList<>();
        Object hosts = ((Map<?, ?>) p.get("anmeldung")).get("hosts");
        for (String name : people) zugaenge.add(StandInServer.Json.obj("benutzername", name, "hosts", hosts));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("empfaenger", empfaenger, "schluessel", "",
                "zugaenge", zugaenge));
    }

    private synchronized StandInServer.Reply store(StandInServer.Request req) {
        if (!isAdmin(req.user)) return StandInServer.Reply.error(403, "Keine Berechtigung.");
        String[] parts = parts(req);
        String key = key(parts);
        if (key == null || !platforms.containsKey(parts[0])) return StandInServer.Reply.error(404, "Unbekannte Plattform.");
        if (!access.getOrDefault(parts[0], Set.of()).contains(parts[1])) {
            return StandInServer.Reply.error(404, "Die Person hat keinen Zugang zu dieser Plattform.");
        }
        if (!(req.json.get("chiffrat") instanceof String) || !(req.json.get("schluessel") instanceof Map)) {
            return StandInServer.Reply.error(400, "Die verschlüsselten Zugangsdaten fehlen.");
        }
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("chiffrat", req.json.get("chiffrat"));
        login.put("schluessel", req.json.get("schluessel"));
        login.put("link", req.json.getOrDefault("link", ""));
        login.put("abdruecke", req.json.get("abdruecke"));
        login.put("bezeichnung", req.json.getOrDefault("bezeichnung", ""));
        logins.put(key, login);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    private synchronized StandInServer.Reply remove(StandInServer.Request req) {
        if (!isAdmin(req.user)) return StandInServer.Reply.error(403, "Keine Berechtigung.");
        String key = key(parts(req));
        if (key == null || logins.remove(key) == null) return StandInServer.Reply.error(404, "Keine Zugangsdaten hinterlegt.");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    /** Admins with keys receive the photos, as with the ID photos (Tore.java); "ich" is the sender. */
    private List<Map<String, Object>> verificationList() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (StandInServer.User u : server.users()) {
            if ("admin".equals(u.get("rolle")) && u.publicKey() != null) out.add(StandInServer.Json.obj("id", u.id, "oeffentlich", u.publicKey()));
        }
        return out;
    }

    private synchronized StandInServer.Reply verificationRecipients(StandInServer.Request req) {
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ich", req.user.id, "empfaenger", verificationList()));
    }

    private synchronized StandInServer.Reply verify(StandInServer.Request req) {
        Object schluessel;
        try {
            schluessel = StandInServer.Json.parse(String.valueOf(req.json.get("schluessel")));
        } catch (IllegalArgumentException e) {
            schluessel = null;
        }
        if (!(schluessel instanceof Map)) return StandInServer.Reply.error(400, "Die Schlüssel fehlen.");
        // Every admin who can receive the photo must have its key, else the app encrypts again.
        for (Map<String, Object> e : verificationList()) {
            if (!((Map<?, ?>) schluessel).containsKey(e.get("id"))) {
                return StandInServer.Reply.json(409, StandInServer.Json.obj("fehler", "Die Empfänger haben sich geändert.",
                        "empfaengerGeaendert", true));
            }
        }
        if (!(req.json.get("bild") instanceof Map)) return StandInServer.Reply.error(400, "Das Foto fehlt.");
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("von", req.user.id);
        v.put("art", req.json.get("art"));
        v.put("plattformId", req.json.getOrDefault("plattformId", ""));
        v.put("schluessel", schluessel);
        v.put("bild", ((Map<?, ?>) req.json.get("bild")).get("groesse"));
        v.put("eingereicht", Instant.now().toString());
        verifications.add(v);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }
}
