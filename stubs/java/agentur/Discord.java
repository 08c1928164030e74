/*
 * Part of the stand-in server (StandInServer.java): the Discord bot of the agency as the support
 * dashboard of the administration reads it, for admins and masters (everyone else gets 403). No
 * Discord is reached: the bot's state (configured, members' conversation channels, support chats,
 * channels waiting for deletion, evaluated shifts, the server's members, the accesses per month and
 * their Discord links) is kept in memory; the test puts members, chats, accesses and shifts there
 * as Discord would, and the routes answer from it and change it.
 *   GET    /api/discord/status                  {eingerichtet, begruessung}
 *   GET    /api/discord/gespraeche              {gespraeche:[{id,name,kanal,status,stufe,verlassen,verknuepft,beitritt,zustand,zustandText,erneutMoeglich}]}
 *   POST   /api/discord/gespraeche/<id>/erneut  the welcome is sent again and counted {ok}; {ok:false, fehler}
 *                                                when the member has left the server
 *   DELETE /api/discord/gespraeche/<id>         the channel is closed (gone from the list) {}
 *   GET    /api/discord/betreuung               {aktiv, chats:[{id,name,kanal,status,statusText,stufe,zugangGeloescht,aktionen:[{aktion,text,frage,gefaehrlich}]}]}
 *   POST   /api/discord/betreuung/<id>/<aktion> the action is recorded on the chat {ok}; {ok:false, fehler} for
 *                                                an action the chat does not offer
 *   POST   /api/discord/zugang/<id>/<einladen|wiederherstellen>   the deleted access of the chat's person:
 *                                                invited again {an: her mail} or roles and chat given back;
 *                                                the chat shows it and no longer offers the restore
 *   GET    /api/discord/zugang/<monat>          {monat, zugaenge:[{id,name,discordId,discordName}]}
 *   PUT    /api/discord/zugang/<id> {discordId} the access is linked to that member in every month it has
 *                                                {betroffeneMonate:[JJJJ-MM]}; 400 {code:"discord_ungueltig", fehler}
 *                                                when no member of the server has that id
 *   GET    /api/discord/suche?name=             {treffer:[{id,benutzername,anzeigeName,verknuepft,mitZugang}]}: the
 *                                                members whose name or display name holds the text
 *   GET    /api/discord/kanal-loeschung         {aufbewahrungTage, baldFaellig, kanaele:[]}: no access is deleted
 *                                                here, so no channel waits for deletion
 *   GET    /api/discord/live                    {aktiv, verbunden, hinweis, archivProtokoll, eintraege:[{benutzerId,name,
 *                                                status,text,kanal,seit,schichtBeginn,schichtEnde}]}: who is in a shift
 *                                                or in a voice channel now; 503 while the bot can't be asked
 *   GET    /api/discord/schichten?von=&bis=     {eingerichtet, von, bis, schichten:[]} (default range: the
 *                                                last 14 days); no voice-channel times exist here to
 *                                                evaluate shifts against
 */
package agentur;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Discord {
    private final boolean configured = true;
    private final Map<String, Map<String, Object>> conversations = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> chats = new LinkedHashMap<>();
    private final List<String> actions = new ArrayList<>();
    private final Map<String, Map<String, Object>> present = new LinkedHashMap<>();
    private boolean botConnected = true;
    private boolean unreachable;
    private final Map<String, Map<String, Object>> serverMembers = new LinkedHashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> accesses = new java.util.TreeMap<>();

    private Discord() {
    }

    static Discord install(StandInServer server) {
        Discord d = new Discord();
        server.route("GET", "/api/discord/status", d::status);
        server.route("GET", "/api/discord/gespraeche", d::conversations);
        server.route("POST", "/api/discord/gespraeche/*", d::welcomeAgain);
        server.route("DELETE", "/api/discord/gespraeche/*", d::close);
        server.route("GET", "/api/discord/betreuung", d::chats);
        server.route("POST", "/api/discord/betreuung/*", d::chatAction);
        server.route("POST", "/api/discord/zugang/*", d::restore);
        server.route("GET", "/api/discord/zugang/*", d::accessesOfMonth);
        server.route("PUT", "/api/discord/zugang/*", d::relink);
        server.route("GET", "/api/discord/suche", d::search);
        server.route("GET", "/api/discord/kanal-loeschung", d::deletions);
        server.route("GET", "/api/discord/schichten", d::shifts);
        server.route("GET", "/api/discord/live", d::live);
        return d;
    }

    // ── what Discord would hold (test side) ──

    /** A new member's conversation channel; [left] when the member has left the server again. */
    public synchronized void member(String id, String name, boolean left) {
        conversations.put(id, StandInServer.Json.obj("id", id, "name", name, "kanal", "willkommen-" + id,
                "status", "wartet auf Antwort", "stufe", "warn", "verlassen", left, "verknuepft", false,
                "beitritt", java.time.OffsetDateTime.now().toString(), "zustand", "", "zustandText", "",
                "erneutMoeglich", true, "gesendet", 1));
    }

    /** A support chat of a person whose access was deleted ([mail] her address). */
    public synchronized void chatOfDeletedAccess(String id, String name, String mail) {
        List<Object> offered = new ArrayList<>();
        offered.add(StandInServer.Json.obj("aktion", "einladen", "text", "Neu einladen"));
        offered.add(StandInServer.Json.obj("aktion", "wiederherstellen", "text", "Zugang wiederherstellen",
                "frage", "Rollen und Chat von " + name + " wiederherstellen?"));
        chats.put(id, StandInServer.Json.obj("id", id, "name", name, "kanal", "betreuung-" + id, "status", "geloescht",
                "statusText", "Zugang gelöscht", "stufe", "stopp", "zugangGeloescht", true, "mail", mail, "aktionen", offered));
    }

    /**
     * A person in a shift or a voice channel now: [status] "gruen" (shift and channel), "rot" (shift,
     * not in the channel), "kulanz" (shift just begun), "grau" (channel without a shift).
     */
    public synchronized void present(String userId, String name, String status, String channel, String since) {
        present.put(userId, StandInServer.Json.obj("benutzerId", userId, "name", name, "status", status, "text", "",
                "kanal", channel, "seit", since, "schichtBeginn", "grau".equals(status) ? null : since, "schichtEnde", null));
    }

    /** The bot's connection to Discord; without it nobody's voice channel is known. */
    public synchronized void botConnected(boolean connected) {
        botConnected = connected;
    }

    /** The live state can't be had (the server answers 503). */
    public synchronized void unreachable(boolean down) {
        unreachable = down;
    }

    /** A member of the Discord server (its Discord id, user name and display name). */
    public synchronized void serverMember(String discordId, String username, String displayName) {
        serverMembers.put(discordId, StandInServer.Json.obj("id", discordId, "benutzername", username, "anzeigeName", displayName));
    }

    public synchronized void leavesServer(String discordId) {
        serverMembers.remove(discordId);
    }

    /** The access [id] of [name] in the month (JJJJ-MM), linked to no Discord member yet. */
    public synchronized void access(String month, String id, String name) {
        accesses.computeIfAbsent(month, m -> new LinkedHashMap<>())
                .put(id, StandInServer.Json.obj("id", id, "name", name, "discordId", "", "discordName", ""));
    }

    /** The Discord id the access is linked to in that month ("" for none). */
    public synchronized String linkOf(String month, String id) {
        return (String) accesses.get(month).get(id).get("discordId");
    }

    /** How often the welcome of that member was sent. */
    public synchronized int welcomesSent(String id) {
        Map<String, Object> c = conversations.get(id);
        return c == null ? 0 : (Integer) c.get("gesendet");
    }

    public synchronized boolean hasConversation(String id) {
        return conversations.containsKey(id);
    }

    /** The actions done on chats and accesses, as "<id> <aktion>". */
    public synchronized List<String> actions() {
        return new ArrayList<>(actions);
    }

    // ── routes ──

    private static StandInServer.Reply forbidden() {
        return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
    }

    /** The path's parts after the given prefix, decoded. */
    private static String[] parts(String path, String prefix) {
        String[] raw = path.substring(prefix.length()).split("/");
        for (int i = 0; i < raw.length; i++) raw[i] = URLDecoder.decode(raw[i], StandardCharsets.UTF_8);
        return raw;
    }

    private static StandInServer.Reply ok() {
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    private static StandInServer.Reply failed(String text) {
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", false, "fehler", text));
    }

    private synchronized StandInServer.Reply status(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        return StandInServer.Reply.json(200, StandInServer.Json.obj("eingerichtet", configured, "begruessung", configured));
    }

    private synchronized StandInServer.Reply conversations(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        return StandInServer.Reply.json(200, StandInServer.Json.obj("gespraeche", new ArrayList<Object>(conversations.values())));
    }

    private synchronized StandInServer.Reply welcomeAgain(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        Map<String, Object> c = conversations.get(parts(req.path, "/api/discord/gespraeche/")[0]);
        if (c == null) return StandInServer.Reply.error(404, "Diesen Gesprächskanal gibt es nicht.");
        if (Boolean.TRUE.equals(c.get("verlassen"))) return failed(c.get("name") + " ist nicht mehr auf dem Server.");
        c.put("gesendet", (Integer) c.get("gesendet") + 1);
        c.put("zustandText", "Begrüßung erneut gesendet.");
        return ok();
    }

    private synchronized StandInServer.Reply close(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        if (conversations.remove(parts(req.path, "/api/discord/gespraeche/")[0]) == null) {
            return StandInServer.Reply.error(404, "Diesen Gesprächskanal gibt es nicht.");
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj());
    }

    private synchronized StandInServer.Reply chats(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        return StandInServer.Reply.json(200, StandInServer.Json.obj("aktiv", configured, "chats", new ArrayList<Object>(chats.values())));
    }

    private static boolean offers(Map<String, Object> chat, String action) {
        for (Object o : (List<?>) chat.get("aktionen")) {
            if (action.equals(((Map<?, ?>) o).get("aktion"))) return true;
        }
        return false;
    }

    private synchronized StandInServer.Reply chatAction(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String[] p = parts(req.path, "/api/discord/betreuung/");
        Map<String, Object> chat = chats.get(p[0]);
        if (chat == null || p.length < 2) return StandInServer.Reply.error(404, "Diesen Betreuungs-Chat gibt es nicht.");
        if (!offers(chat, p[1])) return failed("Diese Aktion passt nicht zu diesem Chat.");
        actions.add(p[0] + " " + p[1]);
        return ok();
    }

    private synchronized StandInServer.Reply restore(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String[] p = parts(req.path, "/api/discord/zugang/");
        Map<String, Object> chat = chats.get(p[0]);
        if (chat == null || p.length < 2) return StandInServer.Reply.error(404, "Diesen Zugang gibt es nicht.");
        if (!Boolean.TRUE.equals(chat.get("zugangGeloescht")) || !offers(chat, p[1])) {
            return StandInServer.Reply.error(409, "Dieser Zugang ist nicht gelöscht.");
        }
        actions.add(p[0] + " " + p[1]);
        boolean invite = "einladen".equals(p[1]);
        chat.put("zugangGeloescht", false);
        chat.put("aktionen", new ArrayList<>());
        chat.put("status", invite ? "eingeladen" : "aktiv");
        chat.put("statusText", invite ? "eingeladen" : "wiederhergestellt");
        chat.put("stufe", invite ? "warn" : "gut");
        return StandInServer.Reply.json(200, invite ? StandInServer.Json.obj("an", chat.get("mail")) : StandInServer.Json.obj());
    }

    private synchronized StandInServer.Reply accessesOfMonth(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String month = parts(req.path, "/api/discord/zugang/")[0];
        return StandInServer.Reply.json(200, StandInServer.Json.obj("monat", month,
                "zugaenge", new ArrayList<Object>(accesses.getOrDefault(month, Map.of()).values())));
    }

    private synchronized StandInServer.Reply relink(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String id = parts(req.path, "/api/discord/zugang/")[0];
        Map<String, Object> member = serverMembers.get(String.valueOf(req.json.get("discordId")));
        if (member == null) {
            return StandInServer.Reply.json(400, StandInServer.Json.obj("code", "discord_ungueltig",
                    "fehler", "Diese Discord-Person ist nicht auf dem Server."));
        }
        List<Object> months = new ArrayList<>();
        for (Map.Entry<String, Map<String, Map<String, Object>>> month : accesses.entrySet()) {
            Map<String, Object> access = month.getValue().get(id);
            if (access == null) continue;
            access.put("discordId", member.get("id"));
            access.put("discordName", member.get("benutzername"));
            months.add(month.getKey());
        }
        if (months.isEmpty()) return StandInServer.Reply.error(404, "Diesen Zugang gibt es nicht.");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("betroffeneMonate", months));
    }

    private synchronized StandInServer.Reply search(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String name = param(req.query, "name").toLowerCase(java.util.Locale.ROOT);
        List<Object> hits = new ArrayList<>();
        for (Map<String, Object> member : serverMembers.values()) {
            if (!(member.get("benutzername") + " " + member.get("anzeigeName")).toLowerCase(java.util.Locale.ROOT).contains(name)) continue;
            boolean linked = false;
            for (Map<String, Map<String, Object>> month : accesses.values()) {
                for (Map<String, Object> access : month.values()) linked |= member.get("id").equals(access.get("discordId"));
            }
            Map<String, Object> hit = new LinkedHashMap<>(member);
            hit.put("verknuepft", linked);
            hit.put("mitZugang", linked);
            hits.add(hit);
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("treffer", hits));
    }

    private synchronized StandInServer.Reply deletions(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        return StandInServer.Reply.json(200, StandInServer.Json.obj("aufbewahrungTage", 30, "baldFaellig", 0,
                "kanaele", new ArrayList<Object>()));
    }

    private static String param(String query, String key) {
        if (query == null) return "";
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    private synchronized StandInServer.Reply shifts(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        String to = param(req.query, "bis").isEmpty() ? LocalDate.now().toString() : param(req.query, "bis");
        String from = param(req.query, "von").isEmpty() ? LocalDate.parse(to).minusDays(13).toString() : param(req.query, "von");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("eingerichtet", configured, "von", from, "bis", to,
                "schichten", new ArrayList<Object>()));
    }

    private synchronized StandInServer.Reply live(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return forbidden();
        if (unreachable) return StandInServer.Reply.error(503, "Der Discord-Bot antwortet nicht.");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("aktiv", configured, "verbunden", botConnected,
                "hinweis", "", "archivProtokoll", true, "eintraege", new ArrayList<Object>(present.values())));
    }
}
