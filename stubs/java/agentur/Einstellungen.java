/*
 * Part of the stand-in server (StandInServer.java): the settings of a user, which the agency's
 * server keeps. Kept in memory, per user:
 *   GET    /api/privatsphaere               lesebestaetigungen, tippIndikatoren, verschwindenStandard,
 *                                           mitteilungen{anzeige, wennStumm, reaktionen}, blockiertAnzahl,
 *                                           ablaufStufen, ablaufMin, ablaufMax
 *   PUT    /api/privatsphaere               a partial update of the same fields; answers as GET
 *   GET    /api/blockiert                   blockiert[{id, name, bildStand, rolleText, seit}]
 *   PUT/DELETE /api/blockiert/<userId>      block / unblock a user {blockiert}
 *   POST   /api/kopplung/bestaetigen        {kennung, name?, ablehnen?}: a browser's pairing code; confirmed, the
 *                                           browser becomes a paired device of the user {status}; unknown code 404
 *   GET    /api/kopplung/geraete            geraete[{id, name, erstellt, zuletzt, diesesGeraet}]
 *   DELETE /api/kopplung/geraete/<id>       removes a paired device {sitzungenBeendet}
 *                                           (a paired or removed device is logged as "einstellungen" for the delta sync)
 *   PUT    /api/ich/bild                    the own profile picture {bild: "data:image/…;base64,…"}; sets "bildStand" (/api/ich)
 *   GET    /api/benutzer/<id>/bild?v=…      a user's profile picture (404 without one)
 * Test side: pairingCode() makes a code a browser would show; devices(userId) lists the paired devices' ids;
 * picture(user, bytes) gives a user a profile picture as PUT /api/ich/bild does.
 */
package agentur;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Einstellungen {
    private final StandInServer server;
    private final Map<String, Map<String, Object>> privacy = new HashMap<>();
    private final Map<String, Map<String, String>> blocked = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> devices = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final List<String> codes = new ArrayList<>();
    private int nextId = 1;

    private Einstellungen(StandInServer server) {
        this.server = server;
    }

    static Einstellungen install(StandInServer server) {
        Einstellungen e = new Einstellungen(server);
        server.route("GET", "/api/privatsphaere", e::getPrivacy);
        server.route("PUT", "/api/privatsphaere", e::putPrivacy);
        server.route("GET", "/api/blockiert", e::blockedList);
        server.route("PUT", "/api/blockiert/*", e::block);
        server.route("DELETE", "/api/blockiert/*", e::block);
        server.route("POST", "/api/kopplung/bestaetigen", e::confirm);
        server.route("GET", "/api/kopplung/geraete", e::deviceList);
        server.route("DELETE", "/api/kopplung/geraete/*", e::removeDevice);
        server.route("PUT", "/api/ich/bild", e::putPicture);
        server.route("GET", "/api/benutzer/*", e::picture);
        return e;
    }

    /** A new pairing code, as a browser shows it in the QR code "hla-kopplung:<code>". */
    public synchronized String pairingCode() {
        String code = "Kopplung-" + (nextId++) + "-" + Long.toHexString(System.nanoTime());
        codes.add(code);
        return code;
    }

    /** The ids of the user's paired devices. */
    public synchronized List<String> devices(String userId) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> d : devices.getOrDefault(userId, List.of())) out.add((String) d.get("id"));
        return out;
    }

    private Map<String, Object> privacyOf(StandInServer.User user) {
        return privacy.computeIfAbsent(user.id, k -> {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("lesebestaetigungen", true);
            p.put("tippIndikatoren", true);
            p.put("verschwindenStandard", 0L);
            p.put("mitteilungen", new LinkedHashMap<>(StandInServer.Json.obj("anzeige", "nichts", "wennStumm", "nichts", "reaktionen", true)));
            p.put("ablaufStufen", List.of(3600L, 86400L, 604800L));
            p.put("ablaufMin", 5L);
            p.put("ablaufMax", 2419200L);
            return p;
        });
    }

    private StandInServer.Reply privacyReply(StandInServer.User user) {
        Map<String, Object> out = new LinkedHashMap<>(privacyOf(user));
        out.put("blockiertAnzahl", (long) blocked.getOrDefault(user.id, Map.of()).size());
        return StandInServer.Reply.json(200, out);
    }

    private synchronized StandInServer.Reply getPrivacy(StandInServer.Request req) {
        return privacyReply(req.user);
    }

    @SuppressWarnings("unchecked")
    private synchronized StandInServer.Reply putPrivacy(StandInServer.Request req) {
        Map<String, Object> p = privacyOf(req.user);
        for (String key : List.of("lesebestaetigungen", "tippIndikatoren")) {
            if (req.json.get(key) instanceof Boolean) p.put(key, req.json.get(key));
        }
        if (req.json.get("verschwindenStandard") instanceof Number) {
            long seconds = ((Number) req.json.get("verschwindenStandard")).longValue();
            if (seconds != 0 && !((List<Object>) p.get("ablaufStufen")).contains(seconds)) {
                return StandInServer.Reply.error(400, "Diese Dauer gibt es nicht.");
            }
            p.put("verschwindenStandard", seconds);
        }
        if (req.json.get("mitteilungen") instanceof Map) {
            Map<String, Object> given = (Map<String, Object>) req.json.get("mitteilungen");
            Map<String, Object> notifications = (Map<String, Object>) p.get("mitteilungen");
            // A key left out stays as it is (Arrays.asList, unlike List.of, takes a null in contains).
            if (Arrays.asList("nichts", "name", "inhalt").contains(given.get("anzeige"))) notifications.put("anzeige", given.get("anzeige"));
            if (Arrays.asList("nichts", "ohneTon").contains(given.get("wennStumm"))) notifications.put("wennStumm", given.get("wennStumm"));
            if (given.get("reaktionen") instanceof Boolean) notifications.put("reaktionen", given.get("reaktionen"));
        }
        return privacyReply(req.user);
    }

    private synchronized StandInServer.Reply blockedList(StandInServer.Request req) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, String> e : blocked.getOrDefault(req.user.id, Map.of()).entrySet()) {
            StandInServer.User other = server.userById(e.getKey());
            if (other == null) continue;
            Object picture = other.get("bildStand");
            out.add(StandInServer.Json.obj("id", other.id, "name", other.name(), "bildStand", picture == null ? "" : picture,
                    "rolleText", "", "seit", e.getValue()));
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("blockiert", out));
    }

    private synchronized StandInServer.Reply block(StandInServer.Request req) {
        String id = req.path.substring("/api/blockiert/".length());
        StandInServer.User other = server.userById(id);
        if (other == null) return StandInServer.Reply.error(404, "Diese Person gibt es nicht.");
        Object role = other.get("rolle");
        if ("admin".equals(role) || "master".equals(role)) return StandInServer.Reply.error(403, "Die Verwaltung lässt sich nicht blockieren.");
        Map<String, String> mine = blocked.computeIfAbsent(req.user.id, k -> new LinkedHashMap<>());
        boolean block = req.method.equals("PUT");
        if (block) mine.putIfAbsent(id, Instant.now().toString());
        else mine.remove(id);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("blockiert", block));
    }

    private synchronized StandInServer.Reply confirm(StandInServer.Request req) {
        Object code = req.json.get("kennung");
        if (!(code instanceof String) || !codes.remove(code)) {
            return StandInServer.Reply.error(404, "Dieser Code ist abgelaufen.");
        }
        if (Boolean.TRUE.equals(req.json.get("ablehnen"))) {
            return StandInServer.Reply.json(200, StandInServer.Json.obj("status", "abgelehnt"));
        }
        Object name = req.json.get("name");
        Map<String, Object> device = new LinkedHashMap<>(StandInServer.Json.obj("id", "geraet-" + (nextId++),
                "name", name instanceof String ? name : "", "erstellt", Instant.now().toString(), "zuletzt", "", "diesesGeraet", false));
        devices.computeIfAbsent(req.user.id, k -> new ArrayList<>()).add(device);
        server.ereignisse().geaendert(req.user.id, "einstellungen");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("status", "bestaetigt"));
    }

    private synchronized StandInServer.Reply deviceList(StandInServer.Request req) {
        return StandInServer.Reply.json(200, StandInServer.Json.obj("geraete", new ArrayList<>(devices.getOrDefault(req.user.id, List.of()))));
    }

    private synchronized StandInServer.Reply removeDevice(StandInServer.Request req) {
        String id = req.path.substring("/api/kopplung/geraete/".length());
        boolean removed = devices.getOrDefault(req.user.id, new ArrayList<>()).removeIf(d -> id.equals(d.get("id")));
        if (!removed) return StandInServer.Reply.error(404, "Dieses Gerät gibt es nicht.");
        server.ereignisse().geaendert(req.user.id, "einstellungen");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("sitzungenBeendet", 1L));
    }

    private synchronized StandInServer.Reply putPicture(StandInServer.Request req) {
        Object picture = req.json.get("bild");
        if (!(picture instanceof String) || !((String) picture).startsWith("data:image/") || !((String) picture).contains(";base64,")) {
            return StandInServer.Reply.error(400, "Das Bild fehlt.");
        }
        String data = (String) picture;
        pictures.put(req.user.id, Base64.getDecoder().decode(data.substring(data.indexOf(";base64,") + 8)));
        String version = Long.toString(System.currentTimeMillis(), 36) + (nextId++);
        req.user.set("bildStand", version);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("bildStand", version));
    }

    public synchronized void picture(StandInServer.User user, byte[] data) {
        pictures.put(user.id, data);
        user.set("bildStand", Long.toString(System.currentTimeMillis(), 36) + (nextId++));
    }

    private synchronized StandInServer.Reply picture(StandInServer.Request req) {
        String rest = req.path.substring("/api/benutzer/".length());
        if (!rest.endsWith("/bild")) return StandInServer.Reply.error(404, "Nicht gefunden.");
        byte[] data = pictures.get(rest.substring(0, rest.length() - "/bild".length()));
        if (data == null) return StandInServer.Reply.error(404, "Kein Profilbild.");
        return StandInServer.Reply.bytes(200, data, "image/jpeg");
    }
}
