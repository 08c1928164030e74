/*
 * Part of the stand-in server (StandInServer.java): the countersigning list of the administration
 * (admins, masters and those with darfGegenzeichnen; everyone else gets 403), kept in memory.
 * A test puts signed documents there as a person's signing would leave them.
 *   GET /api/gegenzeichnen   {offen:[{unterschriftId, art, titel, vertragId, dateiname,
 *                            benutzer:{id, name}, unterschrieben:{am, von}}], abgelaufen:[],
 *                            altvertraege:[], erledigt:[], offenPersonen:[{benutzerId, name}] (each
 *                            person with an open entry once), bindungTage, mailEingerichtet, mailFehler}
 *   POST /api/gegenzeichnen/<unterschriftId>   {bild: PNG data URL}: an open entry moves to erledigt
 *                            with gegengezeichnet {am: today, von: the signed-in user}; the image is kept
 */
package agentur;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Gegenzeichnen {
    private final List<Map<String, Object>> open = new ArrayList<>();
    private final List<Map<String, Object>> done = new ArrayList<>();
    private final Map<String, Object> images = new LinkedHashMap<>();

    private Gegenzeichnen() {
    }

    static Gegenzeichnen install(StandInServer server) {
        Gegenzeichnen g = new Gegenzeichnen();
        server.route("GET", "/api/gegenzeichnen", g::list);
        server.route("POST", "/api/gegenzeichnen/*", g::countersign);
        return g;
    }

    /** A document of that kind the person signed on that day, waiting for the countersignature. */
    public synchronized void signed(StandInServer.User user, String art, String datum) {
        open.add(StandInServer.Json.obj("unterschriftId", "u-" + user.id + "-" + art, "art", art, "titel", "",
                "vertragId", "v-" + user.id + "-" + art, "dateiname", art + ".pdf", "benutzer", StandInServer.Json.obj("id", user.id, "name", user.name()),
                "unterschrieben", StandInServer.Json.obj("am", datum, "von", user.name())));
    }

    /** The countersignature image sent for that signature, null if none. */
    public synchronized Object countersignature(String unterschriftId) {
        return images.get(unterschriftId);
    }

    private static boolean allowed(StandInServer.Request req) {
        return Verwaltung.isAdmin(req.user) || Boolean.TRUE.equals(req.user.get("darfGegenzeichnen"));
    }

    private synchronized StandInServer.Reply countersign(StandInServer.Request req) {
        if (!allowed(req)) return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
        String id = java.net.URLDecoder.decode(req.path.substring("/api/gegenzeichnen/".length()), java.nio.charset.StandardCharsets.UTF_8);
        Map<String, Object> entry = open.stream().filter(e -> id.equals(e.get("unterschriftId"))).findFirst().orElse(null);
        if (entry == null) return StandInServer.Reply.error(404, "Nichts Offenes zum Gegenzeichnen.");
        if (!(req.json.get("bild") instanceof String)) return StandInServer.Reply.error(400, "Die Unterschrift fehlt.");
        open.remove(entry);
        entry.put("gegengezeichnet", StandInServer.Json.obj("am", java.time.LocalDate.now().toString(), "von", req.user.name()));
        done.add(entry);
        images.put(id, req.json.get("bild"));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    private synchronized StandInServer.Reply list(StandInServer.Request req) {
        if (!allowed(req)) {
            return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
        }
        Map<Object, Object> persons = new LinkedHashMap<>();
        for (Map<String, Object> entry : open) {
            Map<?, ?> person = (Map<?, ?>) entry.get("benutzer");
            persons.putIfAbsent(person.get("id"), StandInServer.Json.obj("benutzerId", person.get("id"), "name", person.get("name")));
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("offen", new ArrayList<Object>(open),
                "abgelaufen", new ArrayList<Object>(), "altvertraege", new ArrayList<Object>(), "erledigt", new ArrayList<Object>(done),
                "offenPersonen", new ArrayList<Object>(persons.values()), "bindungTage", 14, "mailEingerichtet", true, "mailFehler", 0));
    }
}
