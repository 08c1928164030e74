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
 */
package agentur;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Verwaltung2 {
    private final StandInServer server;
    private final Map<String, Object> settings = new LinkedHashMap<>();
    private final Map<String, String> mailboxPasswords = new LinkedHashMap<>();
    private byte[] logo;
    private String logoType;

    private Verwaltung2(StandInServer server) {
        this.server = server;
        settings.put("chatTage", 90);
        settings.put("chatBilderKomprimieren", true);
        settings.put("schichtVorlaufWochen", 2);
        settings.put("logoUmkehren", false);
        settings.put("einladungAndroidLink", "");
        settings.put("einladungAndroidLinkEingestellt", false);
        settings.put("appStoreLink", "");
        settings.put("kontaktPostfach", StandInServer.Json.obj("adresse", "kontakt@agentur.example", "passwortGesetzt", false));
    }

    static Verwaltung2 install(StandInServer server) {
        Verwaltung2 v = new Verwaltung2(server);
        server.route("GET", "/api/server", v::serverStatus);
        server.route("DELETE", "/api/server/sitzungen/*", v::endSession);
        server.route("DELETE", "/api/server/geraete/*", v::removeDevice);
        server.route("GET", "/api/einstellungen", v::settings);
        server.route("PATCH", "/api/einstellungen", v::updateSettings);
        server.route("PUT", "/api/einstellungen/*", v::mailboxPassword);
        server.route("POST", "/api/logo", v::uploadLogo);
        server.route("DELETE", "/api/logo", v::deleteLogo);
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
}
