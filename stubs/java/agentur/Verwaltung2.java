/*
 * Part of the stand-in server (StandInServer.java): the administration's second part for admins
 * and masters (everyone else gets 403), kept in memory.
 * Server and organisation settings:
 *   GET    /api/server                          {system, sitzungen:[{kennung (the user), name, rolle,
 *                                                herkunft, zuletzt}], geraete:[{kennung (the device),
 *                                                name, plattform, ausGeraet}], fehlversuche} from the
 *                                                server's open sessions and registered devices
 *   DELETE /api/server/sitzungen/<benutzer>     ends that user's sessions {beendet}
 *   DELETE /api/server/geraete/<geraet>         signs the device off {}
 *   GET    /api/einstellungen                   the stored settings
 *   PATCH  /api/einstellungen                   the fields sent are stored (chatTage 1..3650,
 *                                                schichtVorlaufWochen 0..52, else 400); logoUmkehren
 *                                                goes to the look (/aussehen); the settings
 *   PUT    /api/einstellungen/<intern>-postfach passwort: stored, passwortGesetzt; the settings
 *   POST   /api/logo                            form with the file (logo): the server's logo (/logo)
 *   DELETE /api/logo                            no logo any more
 * Violations (rule breaches of a person):
 *   GET    /api/verwaltung/verstoesse?benutzerId=   [violation] (a bare array), all without benutzerId
 *   POST   /api/verwaltung/verstoesse           form: benutzerId, stufe, datum, beschreibung (400 when
 *                                                empty or the person is unknown) and the evidence
 *                                                files (belege): stored as "offen" {verstoss}
 *   PATCH  /api/verwaltung/verstoesse/<id>      entscheidung, status: stored {verstoss}
 *   POST   /api/verwaltung/verstoesse/<id>/zurueckziehen   withdrawn by the caller {verstoss}
 * Contract templates (vertrag, nda, regeln), optionally per platform:
 *   GET    /api/vertraege?art=&plattformId=    {art, aktiv:{name, hochgeladen, plattformId}|null}
 *   POST   /api/vertraege                       form: art, plattformId, unterschriften and the PDF
 *                                                (vertrag; 400 when it is no PDF): the valid template,
 *                                                and the new version that the gates ask to sign
 *                                                (Tore.fassung: "weiter" keeps the valid signatures,
 *                                                "neu" opens it for whoever held one, of the platform)
 *   DELETE /api/vertraege?art=&plattformId=    no template of that kind any more {}
 *   GET/PUT /api/verwaltung/vertragsangaben     the contracts' details per region {ctaNord, ctaMitte, ctaSued}
 * Trainings that the administration creates and assigns:
 *   GET    /api/verwaltung/schulungen           {schulungen:[{id,titel,art,aktiv,pflicht}]}
 *   POST   /api/verwaltung/schulungen           titel (400 when empty), beschreibung, fristTage,
 *                                                pflichtOnboarding, zielgruppe, plattformId, fragen:
 *                                                stored {schulung}; everyone of the audience (all
 *                                                non-admins, or those with the platform in
 *                                                "plattformen") gets it among their trainings
 *   POST   /api/verwaltung/schulungen/<id>/datei   form with the file (datei): art pdf/video, the
 *                                                pages counted ("/Type /Page") {art, seitenzahl}
 *   GET    /api/verwaltung/schulungen/<id>/stand   {personen:[{benutzerId,name,benutzername,status,frist,
 *                                                versuche,bestesErgebnis,fortschritt}]} of the audience, from
 *                                                their trainings (Tore.java); frist: fristTage (else 14) from creation
 * Terminations of the freelancers' framework contracts:
 *   GET    /api/verwaltung/kuendigungen?status=&benutzerId=   {kuendigungen:[kuendigung]}
 *   POST   /api/verwaltung/kuendigungen         form: benutzerId, eingangAm, wirksamZum (else the end of
 *                                                the month four weeks after eingangAm), grund and the
 *                                                letter (nachweis; 400 without): "offen", the mail
 *                                                "gesendet" {kuendigung}
 *   POST   /api/verwaltung/kuendigungen/<id>/zuruecknehmen   grund (400 when empty): "zurueckgenommen"
 */
package agentur;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Verwaltung2 {
    private final StandInServer server;
    private final Tore tore;
    private final Map<String, Object> settings = new LinkedHashMap<>();
    private final Map<String, String> mailboxPasswords = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> violations = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> templates = new LinkedHashMap<>();
    private final Map<String, Object> contractInfo = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> trainings = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> terminations = new LinkedHashMap<>();
    private byte[] logo;
    private String logoType;

    private Verwaltung2(StandInServer server, Tore tore) {
        this.server = server;
        this.tore = tore;
        settings.put("chatTage", 90);
        settings.put("chatBilderKomprimieren", true);
        settings.put("schichtVorlaufWochen", 2);
        settings.put("logoUmkehren", false);
        settings.put("einladungAndroidLink", "");
        settings.put("einladungAndroidLinkEingestellt", false);
        settings.put("appStoreLink", "");
        settings.put("kontaktPostfach", StandInServer.Json.obj("adresse", "kontakt@agentur.example", "passwortGesetzt", false));
    }

    static Verwaltung2 install(StandInServer server, Tore tore) {
        Verwaltung2 v = new Verwaltung2(server, tore);
        server.route("GET", "/api/server", v::serverStatus);
        server.route("DELETE", "/api/server/sitzungen/*", v::endSession);
        server.route("DELETE", "/api/server/geraete/*", v::removeDevice);
        server.route("GET", "/api/einstellungen", v::settings);
        server.route("PATCH", "/api/einstellungen", v::updateSettings);
        server.route("PUT", "/api/einstellungen/*", v::mailboxPassword);
        server.route("POST", "/api/logo", v::uploadLogo);
        server.route("DELETE", "/api/logo", v::deleteLogo);
        server.route("GET", "/api/verwaltung/verstoesse", v::violations);
        server.route("GET", "/api/vertraege", v::template);
        server.route("GET", "/api/verwaltung/kuendigungen", v::terminations);
        server.route("POST", "/api/verwaltung/kuendigungen", v::recordTermination);
        server.route("POST", "/api/verwaltung/kuendigungen/*", v::withdrawTermination);
        server.route("GET", "/api/verwaltung/schulungen", v::trainings);
        server.route("POST", "/api/verwaltung/schulungen", v::createTraining);
        server.route("POST", "/api/verwaltung/schulungen/*", v::trainingFile);
        server.route("GET", "/api/verwaltung/schulungen/*", v::trainingStatus);
        server.route("POST", "/api/vertraege", v::uploadTemplate);
        server.route("DELETE", "/api/vertraege", v::deleteTemplate);
        server.route("GET", "/api/verwaltung/vertragsangaben", v::contractInfo);
        server.route("PUT", "/api/verwaltung/vertragsangaben", v::saveContractInfo);
        server.route("POST", "/api/verwaltung/verstoesse", v::recordViolation);
        server.route("PATCH", "/api/verwaltung/verstoesse/*", v::decideViolation);
        server.route("POST", "/api/verwaltung/verstoesse/*", v::withdrawViolation);
        return v;
    }

    /** A stored organisation setting. */
    public synchronized Object setting(String key) {
        return settings.get(key);
    }

    private static StandInServer.Reply forbidden() {
        return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
    }

    private static String last(String path) {
        return java.net.URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
    }

    private StandInServer.Reply serverStatus(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        List<Object> sessions = new ArrayList<>();
        List<Object> devices = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String token : server.sessionTokens()) {
            String username = server.sessionUser(token);
            if (username == null || seen.contains(username)) continue;
            seen.add(username);
            StandInServer.User user = server.user(username);
            sessions.add(StandInServer.Json.obj("kennung", username, "name", user.name(),
                    "rolle", java.util.Objects.toString(user.get("rolle"), ""), "herkunft", "App", "zuletzt", "jetzt", "ausGeraet", false));
        }
        for (StandInServer.User user : server.users()) {
            for (String device : server.devices(user.username)) {
                devices.add(StandInServer.Json.obj("kennung", device, "name", user.name(),
                        "plattform", "android", "ausGeraet", true));
            }
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj(
                "system", StandInServer.Json.obj("rechner", "stand-in", "plattform", System.getProperty("os.name"),
                        "node", "-", "zeitzone", "UTC", "jetzt", java.time.Instant.now().toString()),
                "sitzungen", sessions, "geraete", devices, "fehlversuche", 0));
    }

    private StandInServer.Reply endSession(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        return StandInServer.Reply.json(200, StandInServer.Json.obj("beendet", server.endSessions(last(req.path))));
    }

    private StandInServer.Reply removeDevice(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        if (!server.removeDevice(last(req.path))) return StandInServer.Reply.error(404, "Dieses Gerät ist nicht angemeldet.");
        return StandInServer.Reply.json(200, StandInServer.Json.obj());
    }

    private synchronized StandInServer.Reply settings(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        return StandInServer.Reply.json(200, new LinkedHashMap<>(settings));
    }

    private static boolean within(Object value, long min, long max) {
        return value instanceof Number && ((Number) value).longValue() >= min && ((Number) value).longValue() <= max;
    }

    private synchronized StandInServer.Reply updateSettings(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        if (req.json.containsKey("chatTage") && !within(req.json.get("chatTage"), 1, 3650)) {
            return StandInServer.Reply.error(400, "Chats werden 1 bis 3650 Tage aufbewahrt.");
        }
        if (req.json.containsKey("schichtVorlaufWochen") && !within(req.json.get("schichtVorlaufWochen"), 0, 52)) {
            return StandInServer.Reply.error(400, "Der Schicht-Vorlauf liegt zwischen 0 und 52 Wochen.");
        }
        settings.putAll(req.json);
        if (req.json.containsKey("einladungAndroidLink")) {
            settings.put("einladungAndroidLinkEingestellt", !String.valueOf(req.json.get("einladungAndroidLink")).isEmpty());
        }
        if (req.json.containsKey("logoUmkehren")) showLogo();
        return StandInServer.Reply.json(200, new LinkedHashMap<>(settings));
    }

    private synchronized StandInServer.Reply mailboxPassword(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String intern = last(req.path).replace("-postfach", "");
        Object box = settings.get(intern + "Postfach");
        if (!(box instanceof Map)) return StandInServer.Reply.error(404, "Dieses Postfach gibt es nicht.");
        Object password = req.json.get("passwort");
        if (!(password instanceof String) || ((String) password).isEmpty()) return StandInServer.Reply.error(400, "Das Passwort fehlt.");
        mailboxPasswords.put(intern, (String) password);
        @SuppressWarnings("unchecked") Map<String, Object> mailbox = new LinkedHashMap<>((Map<String, Object>) box);
        mailbox.put("passwortGesetzt", true);
        settings.put(intern + "Postfach", mailbox);
        return StandInServer.Reply.json(200, new LinkedHashMap<>(settings));
    }

    private synchronized StandInServer.Reply uploadLogo(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        if (!(req.json.get("logo") instanceof Map)) return StandInServer.Reply.error(400, "Das Logo fehlt.");
        Map<?, ?> file = (Map<?, ?>) req.json.get("logo");
        logo = String.valueOf(file.get("inhalt")).getBytes(StandardCharsets.UTF_8);
        logoType = String.valueOf(file.get("name")).endsWith(".svg") ? "image/svg+xml" : "image/png";
        showLogo();
        return StandInServer.Reply.json(200, StandInServer.Json.obj("logo", true));
    }

    private synchronized StandInServer.Reply deleteLogo(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        logo = null;
        showLogo();
        return StandInServer.Reply.json(200, StandInServer.Json.obj("logo", false));
    }

    private void showLogo() {
        server.setLogo(logo, logoType, Boolean.TRUE.equals(settings.get("logoUmkehren")));
    }

    /** The violations recorded so far, in order. */
    public synchronized List<Map<String, Object>> violations() {
        return new ArrayList<>(violations.values());
    }

    private static String text(Object value) {
        return value instanceof String ? (String) value : "";
    }

    private synchronized StandInServer.Reply violations(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String query = req.query == null ? "" : req.query;
        String userId = query.startsWith("benutzerId=") ? query.substring("benutzerId=".length()) : "";
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> v : violations.values()) if (userId.isEmpty() || userId.equals(v.get("benutzerId"))) list.add(v);
        return StandInServer.Reply.json(200, list);
    }

    private synchronized StandInServer.Reply recordViolation(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String description = text(req.json.get("beschreibung")).trim();
        if (description.isEmpty()) return StandInServer.Reply.error(400, "Die Beschreibung fehlt.");
        StandInServer.User person = server.userById(text(req.json.get("benutzerId")));
        if (person == null) return StandInServer.Reply.error(400, "Diese Person gibt es nicht.");
        String id = "v" + (violations.size() + 1);
        List<Object> evidence = new ArrayList<>();
        if (req.json.get("belege") instanceof Map) {
            Map<?, ?> file = (Map<?, ?>) req.json.get("belege");
            evidence.add(StandInServer.Json.obj("id", id + "-1", "name", file.get("name"), "link", "", "inhalt", file.get("inhalt")));
        }
        Map<String, Object> v = StandInServer.Json.obj("id", id, "benutzerId", person.id, "name", person.name(),
                "benutzername", person.username, "stufe", text(req.json.get("stufe")), "datum", text(req.json.get("datum")),
                "beschreibung", description, "status", "offen", "erstellt", java.time.Instant.now().toString(), "belege", evidence);
        violations.put(id, v);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("verstoss", v));
    }

    private synchronized StandInServer.Reply decideViolation(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        Map<String, Object> v = violations.get(last(req.path));
        if (v == null) return StandInServer.Reply.error(404, "Diesen Verstoß gibt es nicht.");
        v.put("entscheidung", text(req.json.get("entscheidung")));
        v.put("status", text(req.json.get("status")));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("verstoss", v));
    }

    private synchronized StandInServer.Reply withdrawViolation(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String rest = req.path.substring("/api/verwaltung/verstoesse/".length());
        Map<String, Object> v = violations.get(rest.replace("/zurueckziehen", ""));
        if (v == null || !rest.endsWith("/zurueckziehen")) return StandInServer.Reply.error(404, "Diesen Verstoß gibt es nicht.");
        v.put("zurueckgezogen", true);
        v.put("zurueckgezogenAm", java.time.Instant.now().toString());
        v.put("zurueckgezogenVon", req.user.name());
        return StandInServer.Reply.json(200, StandInServer.Json.obj("verstoss", v));
    }

    /** The valid template of a kind ("art" or "art/plattformId"), null if none. */
    public synchronized Map<String, Object> template(String key) {
        return templates.get(key);
    }

    private static String param(String query, String name) {
        if (query == null) return "";
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).equals(name)) return java.net.URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    private static String templateKey(String art, String platform) {
        return platform.isEmpty() ? art : art + "/" + platform;
    }

    private synchronized StandInServer.Reply template(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String art = param(req.query, "art");
        Map<String, Object> t = templates.get(templateKey(art, param(req.query, "plattformId")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("art", art);
        out.put("aktiv", t == null ? null : StandInServer.Json.obj("name", t.get("name"), "hochgeladen", t.get("hochgeladen"),
                "plattformId", t.get("plattformId")));
        return StandInServer.Reply.json(200, out);
    }

    private synchronized StandInServer.Reply uploadTemplate(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        if (!(req.json.get("vertrag") instanceof Map)) return StandInServer.Reply.error(400, "Die PDF fehlt.");
        Map<?, ?> file = (Map<?, ?>) req.json.get("vertrag");
        if (!String.valueOf(file.get("inhalt")).startsWith("%PDF")) return StandInServer.Reply.error(400, "Die Vorlage muss eine PDF sein.");
        String art = text(req.json.get("art"));
        String platform = text(req.json.get("plattformId"));
        Map<String, Object> t = StandInServer.Json.obj("art", art, "name", file.get("name"), "hochgeladen", java.time.Instant.now().toString(),
                "plattformId", platform, "unterschriften", text(req.json.get("unterschriften")), "inhalt", file.get("inhalt"));
        templates.put(templateKey(art, platform), t);
        tore.fassung(art, platform, String.valueOf(file.get("inhalt")).getBytes(StandardCharsets.UTF_8), text(req.json.get("unterschriften")));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("vertrag", StandInServer.Json.obj("name", t.get("name"))));
    }

    /** The contracts' details as last saved. */
    public synchronized Map<String, Object> contractInfo() {
        return new LinkedHashMap<>(contractInfo);
    }

    /** Test switch: a contract detail as if saved before. */
    public synchronized void contractInfo(String key, String value) {
        contractInfo.put(key, value);
    }

    private synchronized StandInServer.Reply contractInfo(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : new String[] {"ctaNord", "ctaMitte", "ctaSued"}) out.put(key, contractInfo.getOrDefault(key, ""));
        return StandInServer.Reply.json(200, out);
    }

    private synchronized StandInServer.Reply saveContractInfo(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        for (String key : new String[] {"ctaNord", "ctaMitte", "ctaSued"}) contractInfo.put(key, text(req.json.get(key)));
        return StandInServer.Reply.json(200, new LinkedHashMap<>(contractInfo));
    }

    private synchronized StandInServer.Reply deleteTemplate(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        if (templates.remove(templateKey(param(req.query, "art"), param(req.query, "plattformId"))) == null) {
            return StandInServer.Reply.error(404, "Diese Vorlage gibt es nicht.");
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj());
    }

    /** A training created by the administration, null if none has that id. */
    public synchronized Map<String, Object> training(String id) {
        return trainings.get(id);
    }

    private List<StandInServer.User> audience(Map<String, Object> training) {
        List<StandInServer.User> out = new ArrayList<>();
        for (StandInServer.User u : server.users()) {
            if (Verwaltung.isAdmin(u)) continue;
            Object platforms = u.get("plattformen");
            if ("plattform".equals(training.get("zielgruppe"))
                    && !(platforms instanceof List && ((List<?>) platforms).stream().anyMatch(p ->
                        training.get("plattformId").equals(p instanceof Map ? ((Map<?, ?>) p).get("id") : p)))) continue;
            if ("modell".equals(training.get("zielgruppe")) && !"modell".equals(u.get("rolle"))) continue;
            out.add(u);
        }
        return out;
    }

    private synchronized StandInServer.Reply trainings(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        return StandInServer.Reply.json(200, StandInServer.Json.obj("schulungen", new ArrayList<>(trainings.values())));
    }

    private synchronized StandInServer.Reply createTraining(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String title = text(req.json.get("titel")).trim();
        if (title.isEmpty()) return StandInServer.Reply.error(400, "Der Titel fehlt.");
        String id = "s" + (trainings.size() + 1);
        Map<String, Object> t = new LinkedHashMap<>(req.json);
        t.put("id", id);
        t.put("aktiv", true);
        t.put("art", "");
        t.put("pflicht", Boolean.TRUE.equals(req.json.get("pflichtOnboarding")));
        Object days = req.json.get("fristTage");
        t.put("frist", java.time.LocalDate.now().plusDays(days instanceof Number ? ((Number) days).longValue() : 14).toString());
        if (!t.containsKey("zielgruppe")) t.put("zielgruppe", req.json.containsKey("plattformId") && !"".equals(req.json.get("plattformId")) ? "plattform" : "alle");
        trainings.put(id, t);
        for (StandInServer.User u : audience(t)) u.course(id, title, Boolean.TRUE.equals(t.get("pflicht")));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("schulung", t));
    }

    private synchronized StandInServer.Reply trainingFile(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String[] parts = req.path.substring("/api/verwaltung/schulungen/".length()).split("/");
        Map<String, Object> t = trainings.get(parts[0]);
        if (t == null || parts.length != 2 || !parts[1].equals("datei")) return StandInServer.Reply.error(404, "Diese Schulung gibt es nicht.");
        if (!(req.json.get("datei") instanceof Map)) return StandInServer.Reply.error(400, "Die Datei fehlt.");
        Map<?, ?> file = (Map<?, ?>) req.json.get("datei");
        String content = String.valueOf(file.get("inhalt"));
        boolean pdf = content.startsWith("%PDF");
        int pages = pdf ? content.split("/Type /Page\\b", -1).length - 1 : 0;
        t.put("art", pdf ? "pdf" : "video");
        t.put("datei", file.get("name"));
        t.put("seitenzahl", pages);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("art", t.get("art"), "seitenzahl", pages));
    }

    private synchronized StandInServer.Reply trainingStatus(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String[] parts = req.path.substring("/api/verwaltung/schulungen/".length()).split("/");
        Map<String, Object> t = trainings.get(parts[0]);
        if (t == null) return StandInServer.Reply.error(404, "Diese Schulung gibt es nicht.");
        List<Object> people = new ArrayList<>();
        for (StandInServer.User u : audience(t)) {
            Map<String, Object> course = Map.of();
            for (Map<String, Object> c : u.courses()) if (parts[0].equals(c.get("id"))) course = c;
            Map<String, Object> progress = new LinkedHashMap<>(course.get("fortschritt") instanceof Map ? (Map<String, Object>) course.get("fortschritt") : Map.of());
            progress.put("seitenzahl", t.getOrDefault("seitenzahl", 0));
            people.add(StandInServer.Json.obj("benutzerId", u.id, "name", u.name(), "benutzername", u.username,
                    "status", course.getOrDefault("status", "offen"), "frist", t.get("frist"), "versuche", course.getOrDefault("versuche", 0),
                    "bestesErgebnis", course.get("bestesErgebnis"), "fortschritt", progress));
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("personen", people));
    }

    /** A termination recorded by the administration, null if none has that id. */
    public synchronized Map<String, Object> termination(String id) {
        return terminations.get(id);
    }

    private synchronized StandInServer.Reply terminations(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String status = param(req.query, "status");
        String userId = param(req.query, "benutzerId");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : terminations.values()) {
            if ((status.isEmpty() || status.equals(t.get("status"))) && (userId.isEmpty() || userId.equals(t.get("benutzerId")))) list.add(t);
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("kuendigungen", list));
    }

    private synchronized StandInServer.Reply recordTermination(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        StandInServer.User person = server.userById(text(req.json.get("benutzerId")));
        if (person == null) return StandInServer.Reply.error(400, "Bitte zuerst den Freelancer wählen.");
        if (!(req.json.get("nachweis") instanceof Map)) return StandInServer.Reply.error(400, "Der Nachweis fehlt.");
        java.time.LocalDate received;
        try {
            received = java.time.LocalDate.parse(text(req.json.get("eingangAm")));
        } catch (java.time.format.DateTimeParseException e) {
            return StandInServer.Reply.error(400, "Eingang bitte als Datum angeben.");
        }
        String end = text(req.json.get("wirksamZum"));
        if (end.isEmpty()) {
            java.time.LocalDate d = received.plusWeeks(4);
            end = d.withDayOfMonth(d.lengthOfMonth()).toString();
        }
        Map<?, ?> file = (Map<?, ?>) req.json.get("nachweis");
        String id = "k" + (terminations.size() + 1);
        Map<String, Object> t = StandInServer.Json.obj("id", id, "benutzerId", person.id, "name", person.name(),
                "benutzername", person.username, "eingangAm", received.toString(), "wirksamZum", end,
                "grund", text(req.json.get("grund")), "status", "offen", "erstelltName", req.user.name(),
                "mail", StandInServer.Json.obj("status", "gesendet"), "nachweis", StandInServer.Json.obj("name", file.get("name"), "typ", "pdf"));
        terminations.put(id, t);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("kuendigung", t));
    }

    private synchronized StandInServer.Reply withdrawTermination(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String rest = req.path.substring("/api/verwaltung/kuendigungen/".length());
        Map<String, Object> t = terminations.get(rest.replace("/zuruecknehmen", ""));
        if (t == null || !rest.endsWith("/zuruecknehmen")) return StandInServer.Reply.error(404, "Diese Kündigung gibt es nicht.");
        String reason = text(req.json.get("grund")).trim();
        if (reason.isEmpty()) return StandInServer.Reply.error(400, "Bitte einen Grund für die Rücknahme angeben.");
        t.put("status", "zurueckgenommen");
        t.put("ruecknahmeGrund", reason);
        t.put("zurueckgenommenAm", java.time.Instant.now().toString());
        t.put("zurueckgenommenName", req.user.name());
        return StandInServer.Reply.json(200, StandInServer.Json.obj("kuendigung", t));
    }
}
