/*
 * Part of the stand-in server (StandInServer.java): the team performance of the administration,
 * the service overviews (Leistungsübersichten) that admins and masters provide per freelancer and
 * month (everyone else gets 403), kept in memory as sent.
 *   GET  /api/verwaltung/leistungsuebersichten?monat=JJJJ-MM   {leistungsuebersichten:[{id, benutzerId,
 *        name, benutzername, monat, zeitraumVon, zeitraumBis, positionen, summeGuthabenCent (the sum
 *        of the positions' guthabenCent), anmerkung, status (aktuell/ersetzt), bereitgestelltAm,
 *        erstelltName, ersetztDurch, adresse}]} of that month
 *   POST /api/verwaltung/leistungsuebersichten   benutzerId, monat, zeitraumVon, zeitraumBis, anmerkung,
 *        positionen (400 when the person is unknown, the month no JJJJ-MM or no position is sent):
 *        stored as "aktuell", the person's earlier current one of the month becomes "ersetzt";
 *        the person finds it among her own overviews (Unterlagen.serviceOverview) {leistungsuebersicht}
 */
package agentur;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Leistung {
    private final StandInServer server;
    private final Map<String, Map<String, Object>> overviews = new LinkedHashMap<>();

    private Leistung(StandInServer server) {
        this.server = server;
    }

    static Leistung install(StandInServer server) {
        Leistung l = new Leistung(server);
        server.route("GET", "/api/verwaltung/leistungsuebersichten", l::list);
        server.route("POST", "/api/verwaltung/leistungsuebersichten", l::provide);
        return l;
    }

    /** The provided overviews of that person, oldest first. */
    public synchronized List<Map<String, Object>> overviewsOf(String username) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : overviews.values()) {
            if (username.equals(o.get("benutzername"))) out.add(o);
        }
        return out;
    }

    private static String month(StandInServer.Request req) {
        String q = req.query == null ? "" : req.query;
        for (String pair : q.split("&")) {
            if (pair.startsWith("monat=")) return java.net.URLDecoder.decode(pair.substring(6), java.nio.charset.StandardCharsets.UTF_8);
        }
        return "";
    }

    private synchronized StandInServer.Reply list(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
        String month = month(req);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : overviews.values()) {
            if (month.isEmpty() || month.equals(o.get("monat"))) out.add(o);
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("leistungsuebersichten", out));
    }

    private synchronized StandInServer.Reply provide(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
        StandInServer.User person = server.userById(String.valueOf(req.json.get("benutzerId")));
        if (person == null) return StandInServer.Reply.error(400, "Diese Person gibt es nicht.");
        String month = String.valueOf(req.json.get("monat"));
        if (!month.matches("\\d{4}-(0[1-9]|1[0-2])")) return StandInServer.Reply.error(400, "Der Monat fehlt.");
        if (!(req.json.get("positionen") instanceof List) || ((List<?>) req.json.get("positionen")).isEmpty()) {
            return StandInServer.Reply.error(400, "Die Abrechnung fehlt.");
        }
        long sum = 0;
        for (Object p : (List<?>) req.json.get("positionen")) {
            Object cent = ((Map<?, ?>) p).get("guthabenCent");
            if (cent instanceof Number) sum += ((Number) cent).longValue();
        }
        String von = String.valueOf(req.json.get("zeitraumVon"));
        String bis = String.valueOf(req.json.get("zeitraumBis"));
        String id = server.unterlagen().serviceOverview(person, von, bis, sum, LocalDate.now().plusDays(14).toString());
        for (Map<String, Object> o : overviews.values()) {
            if (person.id.equals(o.get("benutzerId")) && month.equals(o.get("monat")) && "aktuell".equals(o.get("status"))) {
                o.put("status", "ersetzt");
                o.put("ersetztDurch", id);
                server.unterlagen().serviceOverviewOf((String) o.get("id")).put("status", "ersetzt");
            }
        }
        Map<String, Object> o = new LinkedHashMap<>(StandInServer.Json.obj("id", id, "benutzerId", person.id, "name", person.name(),
                "benutzername", person.username, "monat", month, "zeitraumVon", von, "zeitraumBis", bis,
                "positionen", req.json.get("positionen"), "summeGuthabenCent", sum, "anmerkung", req.json.get("anmerkung"),
                "status", "aktuell", "bereitgestelltAm", java.time.Instant.now().toString(), "erstelltName", req.user.name(),
                "adresse", "/api/verwaltung/leistungsuebersichten/" + id + "/datei"));
        overviews.put(id, o);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("leistungsuebersicht", o));
    }
}
