/*
 * Part of the stand-in server (StandInServer.java): stands in for the agency server's endpoints of
 * a freelancer's own invoices ("Arbeit" → "Rechnungen"):
 *   GET    /api/rechnungen                 [{id,benutzerId,name,benutzername,rechnungsnummer,monat,betrag,
 *                                          leistung,notiz,status,grund,quelle,plattformId,dateiname,erstellt}]
 *                                          the user's own invoices, newest first
 *   GET    /api/rechnungen/nummer          {nummer, steuerHinweis}: the next number (RE-<year>-<n>, n one
 *                                          past the user's written invoices); steuerHinweis from the
 *                                          user's field "steuerHinweis" ("" unless set)
 *   POST   /api/rechnungen/schreiben       plattformId, zeitraumVon, zeitraumBis, leistung, betrag, notiz?,
 *                                          clientId: stored as "eingereicht" with the next number and a
 *                                          PDF; an amount that is not a positive number gives 400; the
 *                                          same clientId again gives the stored one
 *   POST   /api/rechnungen                 multipart: datei (the PDF), monat, betrag?, notiz?, plattformId?:
 *                                          stored as "eingereicht" with the file as it came; a file that
 *                                          does not start with %PDF- gives 400
 *   GET    /api/rechnungen/<id>/datei      the invoice's PDF
 *   POST   /api/rechnungen/<id>/einreichen a draft becomes "eingereicht" (else 409)
 *   DELETE /api/rechnungen/<id>            a draft is removed (else 409)
 * Drafts and others are what the agency files for a user (test switch invoice).
 * The administration's list of all freelancers' invoices (admins only, else 403):
 *   GET    /api/verwaltung/rechnungen[?status=&benutzerId=&plattformId=]   {rechnungen:[…]} without
 *                                          drafts ("-" as plattformId: those without a platform)
 *   PATCH  /api/verwaltung/rechnungen/<id> status, grund: the next status the invoice allows
 *                                          (eingereicht → geprueft/bezahlt/abgelehnt, geprueft →
 *                                          bezahlt/abgelehnt; else 409)
 */
package agentur;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Rechnungen {
    private final Map<String, Map<String, Object>> invoices = new LinkedHashMap<>();
    private int next = 1;

    private Rechnungen() {
    }

    static Rechnungen install(StandInServer server) {
        Rechnungen r = new Rechnungen();
        server.route("GET", "/api/rechnungen", r::list);
        server.route("GET", "/api/rechnungen/nummer", r::number);
        server.route("POST", "/api/rechnungen/schreiben", r::write);
        server.route("POST", "/api/rechnungen", r::upload);
        server.route("GET", "/api/rechnungen/*", r::file);
        server.route("POST", "/api/rechnungen/*", r::submit);
        server.route("DELETE", "/api/rechnungen/*", r::delete);
        server.route("GET", "/api/verwaltung/rechnungen", r::all);
        server.route("PATCH", "/api/verwaltung/rechnungen/*", r::setStatus);
        return r;
    }

    /** An invoice with [status] (e.g. a draft) the agency filed for [user] (month yyyy-MM, amount as text); its id. */
    public synchronized String invoice(StandInServer.User user, String status, String monat, String betrag, String plattformId) {
        Map<String, Object> invoice = store(user, status, "portal", monat, betrag, "", "", plattformId);
        invoice.put("datei", StandInServer.Json.obj("name", "rechnung.pdf", "inhalt", "%PDF-1.4 Rechnung " + invoice.get("id")));
        return (String) invoice.get("id");
    }

    /** The stored invoices of [user], as the app sent them. */
    public synchronized List<Map<String, Object>> of(StandInServer.User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> invoice : invoices.values()) {
            if (user.id.equals(invoice.get("benutzerId"))) out.add(invoice);
        }
        return out;
    }

    private Map<String, Object> store(StandInServer.User user, String status, String quelle, String monat, String betrag,
                                      String leistung, String notiz, String plattformId) {
        String id = "re" + next++;
        Map<String, Object> invoice = new LinkedHashMap<>(StandInServer.Json.obj("id", id, "benutzerId", user.id,
                "name", user.name(), "benutzername", user.username, "rechnungsnummer", "", "monat", monat, "betrag", betrag,
                "leistung", leistung, "notiz", notiz, "status", status, "grund", "", "quelle", quelle,
                "plattformId", plattformId, "dateiname", "", "erstellt", LocalDate.now().toString()));
        invoices.put(id, invoice);
        return invoice;
    }

    /** The public fields of an invoice (its file stays behind /datei). */
    private static Map<String, Object> shown(Map<String, Object> invoice) {
        Map<String, Object> out = new LinkedHashMap<>(invoice);
        out.remove("datei");
        out.remove("clientId");
        return out;
    }

    private synchronized StandInServer.Reply list(StandInServer.Request req) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> invoice : of(req.user)) out.add(0, shown(invoice));
        return StandInServer.Reply.json(200, out);
    }

    private String nextNumber(StandInServer.User user) {
        int written = 0;
        for (Map<String, Object> invoice : of(user)) {
            if (!"".equals(invoice.get("rechnungsnummer"))) written++;
        }
        return "RE-" + LocalDate.now().getYear() + "-" + (written + 1);
    }

    private synchronized StandInServer.Reply number(StandInServer.Request req) {
        Object hint = req.user.get("steuerHinweis");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("nummer", nextNumber(req.user),
                "steuerHinweis", hint == null ? "" : String.valueOf(hint)));
    }

    private static String text(Map<String, Object> json, String key) {
        Object value = json.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** A positive amount with at most two decimals, like 1.234,56 or 1234.56. */
    private static boolean positiveAmount(String betrag) {
        String plain = betrag.trim().replace(".", "").replace(',', '.');
        if (!plain.matches("\\d+(\\.\\d{1,2})?")) return false;
        return Double.parseDouble(plain) > 0;
    }

    private synchronized StandInServer.Reply write(StandInServer.Request req) {
        String clientId = text(req.json, "clientId");
        for (Map<String, Object> invoice : of(req.user)) {
            if (!clientId.isEmpty() && clientId.equals(invoice.get("clientId"))) return StandInServer.Reply.json(200, shown(invoice));
        }
        String betrag = text(req.json, "betrag");
        if (!positiveAmount(betrag)) return StandInServer.Reply.error(400, "Der Betrag fehlt oder ist keine Zahl.");
        Map<String, Object> invoice = store(req.user, "eingereicht", "portal", text(req.json, "zeitraumBis"), betrag,
                text(req.json, "leistung"), text(req.json, "notiz"), text(req.json, "plattformId"));
        String nummer = nextNumber(req.user);
        invoice.put("rechnungsnummer", nummer);
        invoice.put("zeitraumVon", text(req.json, "zeitraumVon"));
        invoice.put("zeitraumBis", text(req.json, "zeitraumBis"));
        invoice.put("clientId", clientId);
        invoice.put("dateiname", nummer + ".pdf");
        invoice.put("datei", StandInServer.Json.obj("name", nummer + ".pdf", "inhalt", "%PDF-1.4 Rechnung " + nummer));
        return StandInServer.Reply.json(200, shown(invoice));
    }

    private synchronized StandInServer.Reply upload(StandInServer.Request req) {
        if (!(req.json.get("datei") instanceof Map<?, ?> file)) return StandInServer.Reply.error(400, "Die PDF fehlt.");
        if (!String.valueOf(file.get("inhalt")).startsWith("%PDF-")) return StandInServer.Reply.error(400, "Das ist keine PDF-Datei.");
        Map<String, Object> invoice = store(req.user, "eingereicht", "upload", text(req.json, "monat"), text(req.json, "betrag"),
                "", text(req.json, "notiz"), text(req.json, "plattformId"));
        invoice.put("dateiname", String.valueOf(file.get("name")));
        invoice.put("datei", file);
        return StandInServer.Reply.json(200, shown(invoice));
    }

    /** The user's own invoice named in /api/rechnungen/<id>[/…]. */
    private Map<String, Object> own(StandInServer.Request req) {
        String[] parts = req.path.split("/");
        Map<String, Object> invoice = parts.length >= 4 ? invoices.get(parts[3]) : null;
        return invoice != null && req.user.id.equals(invoice.get("benutzerId")) ? invoice : null;
    }

    private synchronized StandInServer.Reply file(StandInServer.Request req) {
        Map<String, Object> invoice = own(req);
        if (invoice == null || !req.path.endsWith("/datei")) return StandInServer.Reply.error(404, "Diese Rechnung gibt es nicht.");
        Map<?, ?> file = (Map<?, ?>) invoice.get("datei");
        return StandInServer.Reply.bytes(200, String.valueOf(file.get("inhalt")).getBytes(StandardCharsets.UTF_8), "application/pdf");
    }

    private synchronized StandInServer.Reply submit(StandInServer.Request req) {
        Map<String, Object> invoice = own(req);
        if (invoice == null || !req.path.endsWith("/einreichen")) return StandInServer.Reply.error(404, "Diese Rechnung gibt es nicht.");
        if (!"entwurf".equals(invoice.get("status"))) return StandInServer.Reply.error(409, "Die Rechnung ist schon eingereicht.");
        invoice.put("status", "eingereicht");
        return StandInServer.Reply.json(200, shown(invoice));
    }

    private synchronized StandInServer.Reply delete(StandInServer.Request req) {
        Map<String, Object> invoice = own(req);
        if (invoice == null) return StandInServer.Reply.error(404, "Diese Rechnung gibt es nicht.");
        if (!"entwurf".equals(invoice.get("status"))) return StandInServer.Reply.error(409, "Nur Entwürfe lassen sich verwerfen.");
        invoices.remove(invoice.get("id"));
        return StandInServer.Reply.json(200, StandInServer.Json.obj());
    }

    private static boolean isAdmin(StandInServer.User user) {
        Object role = user.get("rolle");
        return "admin".equals(role) || "master".equals(role);
    }

    private static String param(String query, String key) {
        if (query == null) return "";
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).equals(key)) return java.net.URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    private synchronized StandInServer.Reply all(StandInServer.Request req) {
        if (!isAdmin(req.user)) return StandInServer.Reply.error(403, "Nur für die Verwaltung.");
        String status = param(req.query, "status");
        String user = param(req.query, "benutzerId");
        String platform = param(req.query, "plattformId");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> invoice : invoices.values()) {
            if ("entwurf".equals(invoice.get("status"))) continue;
            if (!status.isEmpty() && !status.equals(invoice.get("status"))) continue;
            if (!user.isEmpty() && !user.equals(invoice.get("benutzerId"))) continue;
            String own = String.valueOf(invoice.get("plattformId"));
            if (!platform.isEmpty() && !(platform.equals("-") ? own.isEmpty() : platform.equals(own))) continue;
            out.add(0, shown(invoice));
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("rechnungen", out));
    }

    private synchronized StandInServer.Reply setStatus(StandInServer.Request req) {
        if (!isAdmin(req.user)) return StandInServer.Reply.error(403, "Nur für die Verwaltung.");
        String[] parts = req.path.split("/");
        Map<String, Object> invoice = parts.length == 5 ? invoices.get(parts[4]) : null;
        if (invoice == null) return StandInServer.Reply.error(404, "Diese Rechnung gibt es nicht.");
        String from = String.valueOf(invoice.get("status"));
        String to = text(req.json, "status");
        boolean allowed = from.equals("eingereicht") ? List.of("geprueft", "bezahlt", "abgelehnt").contains(to)
                : from.equals("geprueft") && List.of("bezahlt", "abgelehnt").contains(to);
        if (!allowed) return StandInServer.Reply.error(409, "Dieser Status ist nicht möglich.");
        invoice.put("status", to);
        invoice.put("grund", text(req.json, "grund"));
        return StandInServer.Reply.json(200, shown(invoice));
    }
}
