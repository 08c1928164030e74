/*
 * Part of the stand-in server (StandInServer.java): the administration ("Verwaltung") that admins
 * and masters reach; everyone else gets 403. Users are the server's users, their rights fields of
 * their "ich" (set with User.set); the form applications are kept here (test switch application).
 *   GET   /api/benutzer?anzahl=&suche=&nach=     {benutzer:[user record], nach:null}
 *   PATCH /api/benutzer/<login>                  name, aktiv, rolle, schichtGenehmigung,
 *                                                stornoGenehmigung, modellRecht, gegenzeichnenRecht,
 *                                                newsZugriff, kontaktZugriff, hinweisPersoenlich, …:
 *                                                stored on the user; {mailSperrenFehlgeschlagen:false}
 *   POST  /api/benutzer/<login>/passwort-zuruecksetzen   a new start password {startpasswort}
 *   GET   /api/verwaltung/formular-bewerbungen   {bewerbungen:[{uid,uidValidity,name,email,betreff,
 *                                                text,status}], vermerke:[]}
 *   POST  /api/verwaltung/formular-bewerbungen/<uid>/aktion   aktion (absage/annehmen/persoenlich),
 *                                                uidValidity, discordLink, erneut: the application is
 *                                                done with that action; a second action without
 *                                                erneut answers 409 code bewerbung_erledigt
 * The social-media accounts of the agency: the master creates, changes and deletes them and
 * chooses per account the admins who see it; every view or copy of a password is logged.
 *   GET    /api/verwaltung/konten               {konten:[konto], istMaster, schluesselVorhanden,
 *                                                admins:[{id,name}] (master only)}; admins get
 *                                                only the accounts shared with them
 *   POST   /api/verwaltung/konten               plattform, bezeichnung, benutzername, passwort,
 *                                                link, notiz, admins: {konto}
 *   PATCH  /api/verwaltung/konten/<id>          the fields sent: {konto}
 *   DELETE /api/verwaltung/konten/<id>          {}
 *   POST   /api/verwaltung/konten/<id>/anzeigen art: logged; {id, benutzername, passwort}
 *   GET    /api/verwaltung/konten/<id>/protokoll {abrufe:[{werId,werName,werRolle,zeit,art}]}
 */
package agentur;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Verwaltung {
    /** The user-record fields that are rights of "ich", and the "ich" key each is kept under. */
    private static final Map<String, String> RIGHTS = Map.of(
            "modellRecht", "darfModelle",
            "gegenzeichnenRecht", "darfGegenzeichnen",
            "kontaktZugriff", "darfKontakt",
            "newsZugriff", "newsZugriff",
            "schichtGenehmigung", "schichtGenehmigung",
            "stornoGenehmigung", "stornoGenehmigung",
            "ausweisArchivZugriff", "darfAusweisArchiv");
    /** Other fields a PATCH may set, kept under the same key. */
    private static final List<String> FIELDS = List.of("rolle", "hinweisPersoenlich", "discordName",
            "anschriftStrasse", "anschriftPlz", "anschriftOrt", "anschriftLand", "steuernummer");

    private final StandInServer server;
    private final Map<String, Map<String, Object>> applications = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
    private int nextAccount = 1;

    private Verwaltung(StandInServer server) {
        this.server = server;
    }

    static Verwaltung install(StandInServer server) {
        Verwaltung v = new Verwaltung(server);
        server.route("GET", "/api/benutzer", v::users);
        server.route("PATCH", "/api/benutzer/*", v::update);
        server.route("POST", "/api/benutzer/*", v::userAction);
        server.route("GET", "/api/verwaltung/formular-bewerbungen", v::applications);
        server.route("POST", "/api/verwaltung/formular-bewerbungen/*", v::applicationAction);
        server.route("GET", "/api/verwaltung/konten", v::accounts);
        server.route("POST", "/api/verwaltung/konten", v::createAccount);
        server.route("PATCH", "/api/verwaltung/konten/*", v::updateAccount);
        server.route("DELETE", "/api/verwaltung/konten/*", v::deleteAccount);
        server.route("POST", "/api/verwaltung/konten/*", v::revealAccount);
        server.route("GET", "/api/verwaltung/konten/*", v::accountLog);
        return v;
    }

    static boolean isAdmin(StandInServer.User user) {
        Object role = user == null ? null : user.get("rolle");
        return "admin".equals(role) || "master".equals(role);
    }

    private static StandInServer.Reply forbidden() {
        return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
    }

    /** A form application that came in by mail; its status is "offen" until an action. */
    public synchronized void application(String uid, String name, String email, String text) {
        applications.put(uid, StandInServer.Json.obj("uid", uid, "uidValidity", "7", "name", name, "email", email,
                "betreff", "Bewerbung", "text", text, "status", "offen"));
    }

    /** The action an application was done with, null while open. */
    public synchronized String applicationAction(String uid) {
        Object action = applications.get(uid).get("aktion");
        return action == null ? null : action.toString();
    }

    private Map<String, Object> record(StandInServer.User u, boolean editable) {
        Map<String, Object> r = StandInServer.Json.obj("id", u.id, "name", u.name(), "benutzername", u.username,
                "rolle", u.get("rolle"), "aktiv", !Boolean.TRUE.equals(u.get("gesperrt")),
                "darfBearbeiten", editable, "darfSperren", editable, "darfRolleAendern", editable,
                "discordName", text(u.get("discordName")), "hinweisPersoenlich", text(u.get("hinweisPersoenlich")));
        for (Map.Entry<String, String> right : RIGHTS.entrySet()) {
            Object value = u.get(right.getValue());
            r.put(right.getKey(), value != null ? value : Boolean.FALSE);
        }
        return r;
    }

    private StandInServer.Reply users(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        String search = query(req.query, "suche").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (StandInServer.User u : server.users()) {
            if (!search.isEmpty() && !u.username.toLowerCase(Locale.ROOT).contains(search)
                    && !u.name().toLowerCase(Locale.ROOT).contains(search)) continue;
            out.add(record(u, !u.id.equals(req.user.id)));
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("benutzer", out, "nach", null));
    }

    private StandInServer.Reply update(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        StandInServer.User u = server.user(segment(req.path, 3));
        if (u == null) return StandInServer.Reply.error(404, "Diesen Zugang gibt es nicht.");
        Object name = req.json.get("name");
        if (name instanceof String) {
            if (((String) name).isBlank()) return StandInServer.Reply.error(400, "Bitte einen Namen angeben.");
            u.name((String) name);
        }
        if (req.json.get("aktiv") instanceof Boolean) u.set("gesperrt", !(Boolean) req.json.get("aktiv"));
        for (Map.Entry<String, String> right : RIGHTS.entrySet()) {
            if (req.json.get(right.getKey()) instanceof Boolean) u.set(right.getValue(), req.json.get(right.getKey()));
        }
        for (String field : FIELDS) {
            if (req.json.containsKey(field)) u.set(field, req.json.get(field));
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("mailSperrenFehlgeschlagen", false));
    }

    private StandInServer.Reply userAction(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        StandInServer.User u = server.user(segment(req.path, 3));
        if (u == null) return StandInServer.Reply.error(404, "Diesen Zugang gibt es nicht.");
        if (!"passwort-zuruecksetzen".equals(segment(req.path, 4))) return StandInServer.Reply.error(404, "Unbekannt.");
        String password = "start-" + Long.toString(Math.abs(random.nextLong()), 36).substring(0, 8);
        u.startPassword(password);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("startpasswort", password));
    }

    private synchronized StandInServer.Reply applications(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        return StandInServer.Reply.json(200, StandInServer.Json.obj("bewerbungen", new ArrayList<>(applications.values()),
                "vermerke", new ArrayList<>()));
    }

    private synchronized StandInServer.Reply applicationAction(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        Map<String, Object> a = applications.get(segment(req.path, 4));
        if (a == null || !"aktion".equals(segment(req.path, 5))) return StandInServer.Reply.error(404, "Diese Bewerbung gibt es nicht.");
        String action = text(req.json.get("aktion"));
        if (!List.of("absage", "annehmen", "persoenlich").contains(action)) return StandInServer.Reply.error(400, "Unbekannte Aktion.");
        if (a.get("aktion") != null && !Boolean.TRUE.equals(req.json.get("erneut"))) {
            return StandInServer.Reply.json(409, StandInServer.Json.obj("fehler", "Diese Bewerbung ist schon erledigt.", "code", "bewerbung_erledigt"));
        }
        a.put("aktion", action);
        a.put("status", "erledigt");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ordner", "Bewerbung (geantwortet)", "verschoben", true));
    }

    /** What was logged for an account: the "art" of each access, in order. */
    public synchronized List<String> accountAccesses(String id) {
        List<String> out = new ArrayList<>();
        for (Object entry : (List<?>) accounts.get(id).get("abrufe")) out.add(String.valueOf(((Map<?, ?>) entry).get("art")));
        return out;
    }

    /** The ids of the stored accounts. */
    public synchronized List<String> accountIds() {
        return new ArrayList<>(accounts.keySet());
    }

    private static boolean isMaster(StandInServer.User user) {
        return user != null && "master".equals(user.get("rolle"));
    }

    private Map<String, Object> accountRecord(Map<String, Object> a) {
        Map<String, Object> r = new LinkedHashMap<>(a);
        r.remove("passwort");
        r.put("passwortHinterlegt", !text(a.get("passwort")).isEmpty());
        r.put("abrufe", ((List<?>) a.get("abrufe")).size());
        return r;
    }

    private boolean mayView(StandInServer.User user, Map<String, Object> a) {
        return isMaster(user) || ((List<?>) a.get("admins")).contains(user.id);
    }

    private synchronized StandInServer.Reply accounts(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : accounts.values()) if (mayView(req.user, a)) out.add(accountRecord(a));
        Map<String, Object> body = StandInServer.Json.obj("konten", out, "istMaster", isMaster(req.user), "schluesselVorhanden", true);
        if (isMaster(req.user)) {
            List<Object> admins = new ArrayList<>();
            for (StandInServer.User u : server.users()) {
                if ("admin".equals(u.get("rolle")) && !Boolean.TRUE.equals(u.get("gesperrt"))) admins.add(StandInServer.Json.obj("id", u.id, "name", u.name()));
            }
            body.put("admins", admins);
        }
        return StandInServer.Reply.json(200, body);
    }

    private void applyAccount(Map<String, Object> a, Map<String, Object> json) {
        for (String key : List.of("plattform", "bezeichnung", "benutzername", "passwort", "link", "notiz")) {
            if (json.get(key) instanceof String) a.put(key, json.get(key));
        }
        if (json.get("admins") instanceof List) a.put("admins", new ArrayList<>((List<?>) json.get("admins")));
        a.put("geaendertAm", java.time.Instant.now().toString());
    }

    private synchronized StandInServer.Reply createAccount(StandInServer.Request req) {
        if (!isMaster(req.user)) return forbidden();
        if (text(req.json.get("bezeichnung")).isBlank() || text(req.json.get("benutzername")).isBlank()) {
            return StandInServer.Reply.error(400, "Bezeichnung und Benutzername fehlen.");
        }
        String id = "k" + nextAccount++;
        Map<String, Object> a = StandInServer.Json.obj("id", id, "plattform", "", "bezeichnung", "", "benutzername", "",
                "passwort", "", "link", "", "notiz", "", "admins", new ArrayList<>(), "abrufe", new ArrayList<>(),
                "erstelltAm", java.time.Instant.now().toString());
        applyAccount(a, req.json);
        accounts.put(id, a);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("konto", accountRecord(a)));
    }

    private synchronized StandInServer.Reply updateAccount(StandInServer.Request req) {
        if (!isMaster(req.user)) return forbidden();
        Map<String, Object> a = accounts.get(segment(req.path, 4));
        if (a == null) return StandInServer.Reply.error(404, "Diesen Eintrag gibt es nicht.");
        applyAccount(a, req.json);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("konto", accountRecord(a)));
    }

    private synchronized StandInServer.Reply deleteAccount(StandInServer.Request req) {
        if (!isMaster(req.user)) return forbidden();
        if (accounts.remove(segment(req.path, 4)) == null) return StandInServer.Reply.error(404, "Diesen Eintrag gibt es nicht.");
        return StandInServer.Reply.json(200, StandInServer.Json.obj());
    }

    private synchronized StandInServer.Reply revealAccount(StandInServer.Request req) {
        Map<String, Object> a = accounts.get(segment(req.path, 4));
        if (!isAdmin(req.user) || a == null || !mayView(req.user, a) || !"anzeigen".equals(segment(req.path, 5))) {
            return StandInServer.Reply.error(404, "Diesen Eintrag gibt es nicht.");
        }
        String art = "kopieren".equals(req.json.get("art")) ? "kopieren" : "anzeigen";
        ((List<Object>) a.get("abrufe")).add(StandInServer.Json.obj("werId", req.user.id, "werName", req.user.name(),
                "werRolle", req.user.get("rolle"), "zeit", java.time.Instant.now().toString(), "art", art));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("id", a.get("id"), "benutzername", a.get("benutzername"), "passwort", a.get("passwort")));
    }

    private synchronized StandInServer.Reply accountLog(StandInServer.Request req) {
        Map<String, Object> a = accounts.get(segment(req.path, 4));
        if (!isMaster(req.user) || a == null || !"protokoll".equals(segment(req.path, 5))) return StandInServer.Reply.error(404, "Diesen Eintrag gibt es nicht.");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("abrufe", new ArrayList<>((List<?>) a.get("abrufe"))));
    }

    private static String segment(String path, int index) {
        String[] parts = path.split("/");
        return index < parts.length ? java.net.URLDecoder.decode(parts[index], java.nio.charset.StandardCharsets.UTF_8) : "";
    }

    private static String query(String query, String key) {
        if (query == null) return "";
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static String text(Object value) {
        return value instanceof String ? (String) value : "";
    }
}
