/*
 * Part of the stand-in server (StandInServer.java): the reports ("Meldungen") the app sends about
 * an account and that admins work through. Kept in memory:
 *   GET  /api/meldungen              own reports; for admins and masters the ones not done yet
 *   GET  /api/meldungen?register=1   admins: all reports
 *   GET  /api/meldungen/konten       the accounts the user can report ("konten" of the user's "ich")
 *   POST /api/meldungen              form: konto (required), text, datei
 *   POST /api/meldungen/<id>/<aktion> admins: annehmen, freigeben (own only), erledigen (own only)
 */
package agentur;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Meldungen {
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private int nextId = 1;

    private Meldungen() {
    }

    static void install(StandInServer server) {
        Meldungen m = new Meldungen();
        server.route("GET", "/api/meldungen", m::list);
        server.route("GET", "/api/meldungen/konten", m::accounts);
        server.route("POST", "/api/meldungen", m::create);
        server.route("POST", "/api/meldungen/*", m::action);
    }

    private static boolean isAdmin(StandInServer.User user) {
        Object role = user.get("rolle");
        return "admin".equals(role) || "master".equals(role);
    }

    private synchronized StandInServer.Reply list(StandInServer.Request req) {
        boolean admin = isAdmin(req.user);
        boolean register = req.query != null && req.query.contains("register=1");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : reports) {
            boolean show = admin ? register || !"erledigt".equals(r.get("status")) : req.user.id.equals(r.get("vonId"));
            if (show) out.add(r);
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("meldungen", out));
    }

    private StandInServer.Reply accounts(StandInServer.Request req) {
        List<Object> out = new ArrayList<>();
        Object konten = req.user.get("konten");
        if (konten instanceof List) for (Object name : (List<?>) konten) out.add(StandInServer.Json.obj("name", name));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("konten", out));
    }

    private synchronized StandInServer.Reply create(StandInServer.Request req) {
        Object konto = req.json.get("konto");
        if (!(konto instanceof String) || ((String) konto).isBlank()) {
            return StandInServer.Reply.error(400, "Bitte gib an, welches Konto du meldest.");
        }
        Object text = req.json.get("text");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", String.valueOf(nextId++));
        r.put("status", "offen");
        r.put("konto", ((String) konto).trim());
        r.put("beschreibung", text instanceof String ? text : "");
        r.put("vonId", req.user.id);
        r.put("gemeldetVon", req.user.name());
        r.put("bearbeiterId", "");
        r.put("bearbeiterName", "");
        r.put("eingegangenAm", Instant.now().toString());
        r.put("erledigtAm", "");
        if (req.json.get("datei") instanceof Map) {
            Map<?, ?> file = (Map<?, ?>) req.json.get("datei");
            r.put("dateiName", file.get("name"));
            r.put("dateiGroesse", file.get("groesse"));
        }
        reports.add(r);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("id", r.get("id")));
    }

    private synchronized StandInServer.Reply action(StandInServer.Request req) {
        if (!isAdmin(req.user)) return StandInServer.Reply.error(403, "Das dürfen nur Admins.");
        String[] parts = req.path.substring("/api/meldungen/".length()).split("/");
        Map<String, Object> r = null;
        for (Map<String, Object> candidate : reports) if (candidate.get("id").equals(parts[0])) r = candidate;
        if (r == null || parts.length != 2) return StandInServer.Reply.error(404, "Diese Meldung gibt es nicht.");
        boolean own = req.user.id.equals(r.get("bearbeiterId"));
        switch (parts[1]) {
            case "annehmen":
                if (!"offen".equals(r.get("status"))) return StandInServer.Reply.error(409, "Die Meldung ist schon vergeben.");
                r.put("status", "uebernommen");
                r.put("bearbeiterId", req.user.id);
                r.put("bearbeiterName", req.user.name());
                break;
            case "freigeben":
                if (!own) return StandInServer.Reply.error(409, "Die Meldung bearbeitet jemand anderes.");
                r.put("status", "offen");
                r.put("bearbeiterId", "");
                r.put("bearbeiterName", "");
                break;
            case "erledigen":
                if (!own) return StandInServer.Reply.error(409, "Die Meldung bearbeitet jemand anderes.");
                r.put("status", "erledigt");
                r.put("erledigtAm", Instant.now().toString());
                break;
            default:
                return StandInServer.Reply.error(404, "Unbekannte Aktion.");
        }
        return StandInServer.Reply.json(200, r);
    }
}
