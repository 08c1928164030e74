/*
 * Part of the stand-in server (StandInServer.java): the countersigning list of the administration
 * (admins, masters and those with darfGegenzeichnen; everyone else gets 403), kept in memory.
 * A test puts signed documents there as a person's signing would leave them.
 *   GET /api/gegenzeichnen   {offen:[{unterschriftId, art, titel, vertragId, dateiname,
 *                            benutzer:{id, name}, unterschrieben:{am, von}}], abgelaufen:[],
 *                            altvertraege:[], erledigt:[], offenPersonen:[{benutzerId, name}] (each
 *                            person with an open entry once), bindungTage, mailEingerichtet, mailFehler}
 */
package agentur;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Gegenzeichnen {
    private final List<Map<String, Object>> open = new ArrayList<>();

    private Gegenzeichnen() {
    }

    static Gegenzeichnen install(StandInServer server) {
        Gegenzeichnen g = new Gegenzeichnen();
        server.route("GET", "/api/gegenzeichnen", g::list);
        return g;
    }

    /** A document of that kind the person signed on that day, waiting for the countersignature. */
    public synchronized void signed(StandInServer.User user, String art, String datum) {
        open.add(StandInServer.Json.obj("unterschriftId", "u-" + user.id + "-" + art, "art", art, "titel", "",
                "vertragId", "v-" + user.id + "-" + art, "dateiname", art + ".pdf", "benutzer", StandInServer.Json.obj("id", user.id, "name", user.name()),
                "unterschrieben", StandInServer.Json.obj("am", datum, "von", user.name())));
    }

    private synchronized StandInServer.Reply list(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user) && !Boolean.TRUE.equals(req.user.get("darfGegenzeichnen"))) {
            return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
        }
        Map<Object, Object> persons = new LinkedHashMap<>();
        for (Map<String, Object> entry : open) {
            Map<?, ?> person = (Map<?, ?>) entry.get("benutzer");
            persons.putIfAbsent(person.get("id"), StandInServer.Json.obj("benutzerId", person.get("id"), "name", person.get("name")));
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("offen", new ArrayList<Object>(open),
                "abgelaufen", new ArrayList<Object>(), "altvertraege", new ArrayList<Object>(), "erledigt", new ArrayList<Object>(),
                "offenPersonen", new ArrayList<Object>(persons.values()), "bindungTage", 14, "mailEingerichtet", true, "mailFehler", 0));
    }
}
