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
 * The agency's platforms (test switch platform) and the earnings settings of each:
 *   GET    /api/plattformen                     [{id,name,aktiv,farbe}], also those named in users' "plattformen"
 *   POST   /api/verwaltung/plattformen          name: a new platform {plattform}
 *   PATCH  /api/verwaltung/plattformen/<name>   aktiv, gesperrt, farbe: stored {plattform}
 *   GET    /api/verwaltung/plattformen/<id>/verdienst   the stored settings (auszahlung, teilTag,
 *                                                staffel [{ab,cent}], nachtVon, nachtBis, nachtCent,
 *                                                mindestauszahlung) with the current period of the
 *                                                payout ("zeitraum", "zeitraeume": this month's)
 *   PUT    /api/verwaltung/plattformen/<id>/verdienst   the fields sent are stored; the same answer
 * The open applicants of the web page (test switch applicant) and the answers sent to them:
 *   GET    /api/verwaltung/bewerber             {bewerber:[{email,name,stand,eingang,erinnert}]}
 *   POST   /api/verwaltung/bewerber-erinnerung/senden   adresse: the reminder is noted {stufeText}
 *   POST   /api/verwaltung/bewerber/discord-einladung, /api/verwaltung/bewerber/absage
 *                                                adresse, vorname, discordLink, vorschau: with
 *                                                vorschau the mail {betreff, text}; without, the
 *                                                answer is stored and the applicant is no longer open
 * The models' invoices that the administration files:
 *   GET    /api/verwaltung/modell-rechnungen    {rechnungen:[{name,modell,nummer,zeitraum,betragCent,
 *                                                notiz,status,datei}]}
 *   POST   /api/verwaltung/modell-rechnungen    form: modell, nummer, zeitraum, betragCent, notiz and
 *                                                the PDF (datei): stored as "offen" {rechnung}
 *   PATCH  /api/verwaltung/modell-rechnungen/<name>   status (offen/bezahlt) {rechnung}
 *   PUT    /api/verwaltung/modell-bank          empfaenger, iban, bic: the bank details of the model
 *                                                invoices, stored {empfaenger, iban, bic}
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
    private final Map<String, Map<String, Object>> platforms = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> earnings = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> applicants = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> invoices = new LinkedHashMap<>();
    private Map<String, Object> modelBank = Map.of();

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
        server.route("GET", "/api/plattformen", v::platforms);
        server.route("POST", "/api/verwaltung/plattformen", v::createPlatform);
        server.route("PATCH", "/api/verwaltung/plattformen/*", v::updatePlatform);
        server.route("GET", "/api/verwaltung/plattformen/*", v::earnings);
        server.route("PUT", "/api/verwaltung/plattformen/*", v::saveEarnings);
        server.route("GET", "/api/verwaltung/bewerber", v::applicants);
        server.route("POST", "/api/verwaltung/bewerber-erinnerung/senden", v::remindApplicant);
        server.route("POST", "/api/verwaltung/bewerber/*", v::answerApplicant);
        server.route("GET", "/api/verwaltung/modell-rechnungen", v::invoices);
        server.route("POST", "/api/verwaltung/modell-rechnungen", v::createInvoice);
        server.route("PATCH", "/api/verwaltung/modell-rechnungen/*", v::updateInvoice);
        server.route("PUT", "/api/verwaltung/modell-bank", v::saveModelBank);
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

    /** An open applicant of the web page; [stand] is how far they got (e.g. "Schreibtest offen"). */
    public synchronized void applicant(String email, String name, String stand) {
        applicants.put(email, StandInServer.Json.obj("email", email, "name", name, "stand", stand,
                "eingang", java.time.LocalDate.now().toString(), "erinnert", ""));
    }

    /** The answer sent to an applicant ("zusage" or "absage"), null while open. */
    public synchronized String applicantAnswer(String email) {
        Object answer = applicants.get(email).get("antwort");
        return answer == null ? null : answer.toString();
    }

    private synchronized StandInServer.Reply applicants(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        List<Object> open = new ArrayList<>();
        for (Map<String, Object> a : applicants.values()) {
            if (a.get("antwort") == null) {
                Map<String, Object> r = new LinkedHashMap<>(a);
                open.add(r);
            }
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("bewerber", open));
    }

    private synchronized StandInServer.Reply remindApplicant(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        Map<String, Object> a = applicants.get(text(req.json.get("adresse")));
        if (a == null) return StandInServer.Reply.error(404, "Diese Adresse ist kein offener Bewerber.");
        a.put("erinnert", java.time.LocalDate.now().toString());
        return StandInServer.Reply.json(200, StandInServer.Json.obj("stufeText", a.get("stand")));
    }

    private synchronized StandInServer.Reply answerApplicant(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        String kind = segment(req.path, 4);
        if (!List.of("discord-einladung", "absage").contains(kind)) return StandInServer.Reply.error(404, "Unbekannt.");
        String address = text(req.json.get("adresse"));
        if (!address.contains("@")) return StandInServer.Reply.error(400, "Bitte eine gültige E-Mail-Adresse angeben.");
        String hello = text(req.json.get("vorname")).isEmpty() ? "Hallo" : "Hallo " + req.json.get("vorname");
        if (Boolean.TRUE.equals(req.json.get("vorschau"))) {
            return StandInServer.Reply.json(200, "absage".equals(kind)
                    ? StandInServer.Json.obj("betreff", "Deine Bewerbung", "text", hello + ", leider können wir dir keine Zusage geben.")
                    : StandInServer.Json.obj("betreff", "Einladung zum Gespräch", "text", hello + ", komm auf unseren Discord-Server: "
                            + (req.json.get("discordLink") instanceof String ? req.json.get("discordLink") : "https://discord.gg/einmal")));
        }
        Map<String, Object> a = applicants.computeIfAbsent(address, k -> StandInServer.Json.obj("email", k, "name", "", "stand", ""));
        a.put("antwort", "absage".equals(kind) ? "absage" : "zusage");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("hinweis", ""));
    }

    /** The stored model invoices, as the app lists them. */
    public synchronized List<Map<String, Object>> invoices() {
        return new ArrayList<>(invoices.values());
    }

    /** Files a model invoice as POST /api/verwaltung/modell-rechnungen does (tests of the model's side). */
    public synchronized String invoice(String modell, String nummer, String zeitraum, int cents, String pdf) {
        String name = "r" + (invoices.size() + 1);
        invoices.put(name, StandInServer.Json.obj("name", name, "modell", modell, "nummer", nummer, "zeitraum", zeitraum,
                "betragCent", cents, "notiz", "", "status", "offen",
                "datei", StandInServer.Json.obj("name", nummer + ".pdf", "groesse", (long) pdf.length(), "inhalt", pdf)));
        return name;
    }

    /** The bank details of the model invoices, as the last PUT stored them. */
    public synchronized Map<String, Object> modelBank() {
        return modelBank;
    }

    private synchronized StandInServer.Reply saveModelBank(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        String empfaenger = text(req.json.get("empfaenger")), iban = text(req.json.get("iban"));
        if (empfaenger.isBlank() || iban.isBlank()) return StandInServer.Reply.error(400, "Bitte Empfänger und IBAN angeben.");
        modelBank = StandInServer.Json.obj("empfaenger", empfaenger, "iban", iban, "bic", text(req.json.get("bic")));
        return StandInServer.Reply.json(200, modelBank);
    }

    private synchronized StandInServer.Reply invoices(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> invoice : invoices.values()) {
            Map<String, Object> r = new LinkedHashMap<>(invoice);
            r.put("datei", ((Map<?, ?>) invoice.get("datei")).get("name"));
            out.add(r);
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("rechnungen", out));
    }

    private synchronized StandInServer.Reply createInvoice(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        if (!(req.json.get("datei") instanceof Map)) return StandInServer.Reply.error(400, "Das PDF fehlt.");
        int cents;
        try {
            cents = Integer.parseInt(text(req.json.get("betragCent")));
        } catch (NumberFormatException e) {
            return StandInServer.Reply.error(400, "Der Betrag fehlt.");
        }
        String name = "r" + (invoices.size() + 1);
        Map<String, Object> invoice = StandInServer.Json.obj("name", name, "modell", text(req.json.get("modell")),
                "nummer", text(req.json.get("nummer")), "zeitraum", text(req.json.get("zeitraum")), "betragCent", cents,
                "notiz", text(req.json.get("notiz")), "status", "offen", "datei", req.json.get("datei"));
        invoices.put(name, invoice);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("rechnung", StandInServer.Json.obj("name", name)));
    }

    private synchronized StandInServer.Reply updateInvoice(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        Map<String, Object> invoice = invoices.get(segment(req.path, 4));
        if (invoice == null) return StandInServer.Reply.error(404, "Diese Rechnung gibt es nicht.");
        String status = text(req.json.get("status"));
        if (!List.of("offen", "bezahlt").contains(status)) return StandInServer.Reply.error(400, "Unbekannter Status.");
        invoice.put("status", status);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("rechnung", StandInServer.Json.obj("name", invoice.get("name"), "status", status)));
    }

    /** A platform of the agency, active. */
    public synchronized void platform(String id, String name) {
        platforms.put(id, StandInServer.Json.obj("id", id, "name", name, "aktiv", true, "farbe", ""));
    }

    /** The stored earnings settings of a platform (as the app sent them). */
    public synchronized Map<String, Object> earnings(String id) {
        return earnings.get(id);
    }

    private Map<String, Object> platformOf(String idOrName) {
        for (Map<String, Object> p : platforms.values()) {
            if (p.get("id").equals(idOrName) || p.get("name").equals(idOrName)) return p;
        }
        return null;
    }

    /** The agency's platforms, then those only named in a user's "plattformen" (aktiv unless said). */
    private synchronized StandInServer.Reply platforms(StandInServer.Request req) {
        Map<Object, Object> byId = new LinkedHashMap<>(platforms);
        for (StandInServer.User u : server.users()) {
            if (!(u.get("plattformen") instanceof List<?> list)) continue;
            for (Object p : list) {
                if (!(p instanceof Map<?, ?> named)) continue;
                Map<String, Object> copy = new LinkedHashMap<>();
                named.forEach((k, v) -> copy.put(String.valueOf(k), v));
                copy.putIfAbsent("aktiv", true);
                byId.putIfAbsent(copy.get("id"), copy);
            }
        }
        // The login settings of a platform are kept with the platforms' accesses (Plattformen.java).
        for (Map.Entry<Object, Object> e : byId.entrySet()) {
            Map<String, Object> login = server.plattformen().loginOf(String.valueOf(e.getKey()));
            if (login == null) continue;
            Map<String, Object> copy = new LinkedHashMap<>();
            ((Map<?, ?>) e.getValue()).forEach((k, v) -> copy.put(String.valueOf(k), v));
            copy.putAll(login);
            e.setValue(copy);
        }
        return StandInServer.Reply.json(200, new ArrayList<>(byId.values()));
    }

    private synchronized StandInServer.Reply createPlatform(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        String name = text(req.json.get("name")).trim();
        if (name.isEmpty()) return StandInServer.Reply.error(400, "Bitte einen Namen angeben.");
        if (platformOf(name) != null) return StandInServer.Reply.error(409, "Diese Plattform gibt es schon.");
        String id = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        platform(id, name);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("plattform", platforms.get(id)));
    }

    private synchronized StandInServer.Reply updatePlatform(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        Map<String, Object> p = platformOf(segment(req.path, 4));
        if (p == null) return StandInServer.Reply.error(404, "Diese Plattform gibt es nicht.");
        for (String key : List.of("aktiv", "gesperrt", "farbe")) if (req.json.containsKey(key)) p.put(key, req.json.get(key));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("plattform", p));
    }

    private synchronized StandInServer.Reply earnings(StandInServer.Request req) {
        if (!isAdmin(req.user)) return forbidden();
        Map<String, Object> p = platformOf(segment(req.path, 4));
        if (p == null || !"verdienst".equals(segment(req.path, 5))) return StandInServer.Reply.error(404, "Diese Plattform gibt es nicht.");
        return StandInServer.Reply.json(200, earningsAnswer((String) p.get("id")));
    }

    private synchronized StandInServer.Reply saveEarnings(StandInServer.Request req) {
        if ("anmeldung".equals(segment(req.path, 5))) return server.plattformen().saveLogin(req, segment(req.path, 4));
        if ("anmelde-link".equals(segment(req.path, 5))) return server.plattformen().saveLink(req, segment(req.path, 4));
        if (!isAdmin(req.user)) return forbidden();
        Map<String, Object> p = platformOf(segment(req.path, 4));
        if (p == null || !"verdienst".equals(segment(req.path, 5))) return StandInServer.Reply.error(404, "Diese Plattform gibt es nicht.");
        Map<String, Object> stored = earnings.computeIfAbsent((String) p.get("id"), k -> new LinkedHashMap<>());
        for (String key : List.of("auszahlung", "teilTag", "zeitraumBeginn", "staffel", "nachtVon", "nachtBis", "nachtCent", "mindestauszahlung")) {
            if (req.json.containsKey(key)) stored.put(key, req.json.get(key));
        }
        return StandInServer.Reply.json(200, earningsAnswer((String) p.get("id")));
    }

    /** The settings with the periods of this month that follow from the payout. */
    private Map<String, Object> earningsAnswer(String id) {
        Map<String, Object> out = StandInServer.Json.obj("plattformId", id, "auszahlung", "monatlich", "staffel", new ArrayList<>());
        if (earnings.containsKey(id)) out.putAll(earnings.get(id));
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneId.of("Europe/Berlin"));
        java.time.LocalDate first = today.withDayOfMonth(1);
        java.time.LocalDate last = today.withDayOfMonth(today.lengthOfMonth());
        List<Object> periods = new ArrayList<>();
        if ("halbmonat".equals(out.get("auszahlung"))) {
            int split = out.get("teilTag") instanceof Number ? ((Number) out.get("teilTag")).intValue() : 15;
            periods.add(period(first, first.withDayOfMonth(split), today));
            periods.add(period(first.withDayOfMonth(split + 1), last, today));
        } else {
            periods.add(period(first, last, today));
        }
        out.put("zeitraeume", periods);
        for (Object period : periods) if (Boolean.TRUE.equals(((Map<?, ?>) period).get("laufend"))) out.put("zeitraum", period);
        return out;
    }

    private static Map<String, Object> period(java.time.LocalDate from, java.time.LocalDate to, java.time.LocalDate today) {
        return StandInServer.Json.obj("von", from.toString(), "bis", to.toString(), "laufend", !today.isBefore(from) && !today.isAfter(to),
                "satzCent", 0, "bonusCent", 0);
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
