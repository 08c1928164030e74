/*
 * Part of the stand-in server (StandInServer.java): stands in for the agency server's endpoints of
 * a person's documents and invoices ("Arbeit" → "Unterlagen", "Rechnungen"):
 * The model invoices that the administration filed (Verwaltung.java, "modell" = the user's name or
 * user name), with the agency's bank account (test switch bank, else what the administration stored):
 *   GET  /api/modell/rechnungen              {rechnungen:[{id,rechnungsnummer,zeitraum,betragCent,faellig,
 *                                            status,bezahltAm,notiz,verwendungszweck}], offenAnzahl,
 *                                            offenCent, bank{empfaenger,iban,bic}}
 *   GET  /api/modell/rechnungen/<id>/datei   the invoice's PDF as it was uploaded
 * The own termination of the freelancer contract (the contract's dates: test switch contract):
 *   GET  /api/kuendigung                     {vertrag{fruehestens,termine,nurMonatsende,freiBis,bedingungen,
 *                                            kennenlernphase,kennenlernBis,hinweise{}} (null while a
 *                                            termination runs), aktuell (the running one), frueher[]}
 *   POST /api/kuendigung                     bestaetigt, wirksamZum, grund?, clientId: stored as "offen"
 *                                            with a confirmation PDF; an end date not offered gives
 *                                            400 code "ungueltig" with fruehestens; the same clientId
 *                                            again gives the stored one {the termination}
 *   GET  /api/kuendigung/<id>/bestaetigung   the confirmation PDF
 * The own documents, from the gates' documents and signatures (Tore.java):
 *   GET  /api/meine-unterlagen               {name,benutzername,datenschutz,dokumente{<art>:{titel,
 *                                            vertrag{id,titel,erstellt},noetig}},unterschriften[{id,art,
 *                                            vertragId,name,zeit,vertragErstellt (the signed version's
 *                                            erstellt),aktuell,vertragDateiname,pdfAdresse,bild}],
 *                                            stammdaten?}; each version's PDF at /api/vertraege/<id>/datei
 * The own service overviews (test switch serviceOverview) and the objection to one:
 *   GET  /api/leistungsuebersichten          [{id,benutzerId,zeitraumVon,zeitraumBis,summeGuthabenCent,status,
 *                                            einwandMoeglich,einwandBis,einwandText,einwandAm,gelesenAm,
 *                                            dateiname,adresse}]
 *   GET  /api/leistungsuebersichten/<id>/datei   the overview's PDF
 *   POST /api/leistungsuebersichten/<id>/einwand text: stored once (then 409)
 * The own violations of the rules (test switch violation) and the statement on one:
 *   GET  /api/verstoesse                     [{id,benutzerId,datum,beschreibung,stufe,status,entscheidung,
 *                                            stellungnahme,stellungnahmeAm,belege[{id,name,typ}]}]
 *   POST /api/verstoesse/<id>/stellungnahme  text: stored once (a second one gives 409)
 *   GET  /api/verstoesse/<id>/beleg/<belegId> the evidence file
 */
package agentur;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Unterlagen {
    private final StandInServer server;
    private final Tore tore;
    private Map<String, Object> bank;
    private final Map<String, Map<String, Object>> contracts = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> terminations = new LinkedHashMap<>();
    private final Map<String, String> confirmations = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> violations = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> overviews = new LinkedHashMap<>();

    private Unterlagen(StandInServer server, Tore tore) {
        this.server = server;
        this.tore = tore;
    }

    static Unterlagen install(StandInServer server, Tore tore) {
        Unterlagen u = new Unterlagen(server, tore);
        server.route("GET", "/api/meine-unterlagen", u::documents);
        server.route("GET", "/api/leistungsuebersichten", u::serviceOverviews);
        server.route("GET", "/api/leistungsuebersichten/*", u::serviceOverviewFile);
        server.route("POST", "/api/leistungsuebersichten/*", u::objection);
        server.route("GET", "/api/modell/rechnungen", u::modelInvoices);
        server.route("GET", "/api/modell/rechnungen/*", u::modelInvoiceFile);
        server.route("GET", "/api/kuendigung", u::termination);
        server.route("POST", "/api/kuendigung", u::terminate);
        server.route("GET", "/api/kuendigung/*", u::terminationConfirmation);
        server.route("GET", "/api/verstoesse", u::violations);
        server.route("POST", "/api/verstoesse/*", u::statement);
        server.route("GET", "/api/verstoesse/*", u::evidence);
        return u;
    }

    /** The user's documents: name, the documents and signatures of the gates (Tore.java). */
    private StandInServer.Reply documents(StandInServer.Request req) {
        Map<String, Object> out = new LinkedHashMap<>(tore.unterlagen(req.user));
        out.put("name", req.user.name());
        out.put("benutzername", req.user.username);
        out.put("datenschutz", "");
        return StandInServer.Reply.json(200, out);
    }

    /** A service overview of a month for the user, open to objection until [einwandBis]; its id. */
    public synchronized String serviceOverview(StandInServer.User user, String von, String bis, long guthabenCent, String einwandBis) {
        String id = "lu" + (overviews.size() + 1);
        Map<String, Object> o = new LinkedHashMap<>(StandInServer.Json.obj("id", id, "benutzerId", user.id, "zeitraumVon", von,
                "zeitraumBis", bis, "summeGuthabenCent", guthabenCent, "status", "aktuell", "einwandMoeglich", true,
                "einwandBis", einwandBis, "einwandText", "", "einwandAm", "", "gelesenAm", "", "dateiname", id + ".pdf",
                "adresse", "/api/leistungsuebersichten/" + id + "/datei"));
        overviews.put(id, o);
        return id;
    }

    /** A stored service overview, as the app changed it. */
    public synchronized Map<String, Object> serviceOverviewOf(String id) {
        return overviews.get(id);
    }

    private Map<String, Object> ownOverview(StandInServer.Request req) {
        String[] parts = req.path.split("/");
        Map<String, Object> o = parts.length == 5 ? overviews.get(parts[3]) : null;
        return o != null && req.user.id.equals(o.get("benutzerId")) ? o : null;
    }

    private synchronized StandInServer.Reply serviceOverviews(StandInServer.Request req) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : overviews.values()) {
            if (req.user.id.equals(o.get("benutzerId"))) out.add(o);
        }
        return StandInServer.Reply.json(200, out);
    }

    private synchronized StandInServer.Reply serviceOverviewFile(StandInServer.Request req) {
        Map<String, Object> o = ownOverview(req);
        if (o == null || !req.path.endsWith("/datei")) return StandInServer.Reply.error(404, "Diese Übersicht gibt es nicht.");
        return pdf(StandInServer.Json.obj("inhalt", "%PDF-1.4 Leistungsübersicht " + o.get("id")));
    }

    private synchronized StandInServer.Reply objection(StandInServer.Request req) {
        Map<String, Object> o = ownOverview(req);
        if (o == null || !req.path.endsWith("/einwand")) return StandInServer.Reply.error(404, "Diese Übersicht gibt es nicht.");
        String text = req.json.get("text") instanceof String ? ((String) req.json.get("text")).trim() : "";
        if (text.isEmpty()) return StandInServer.Reply.error(400, "Bitte den Einwand beschreiben.");
        if (!Boolean.TRUE.equals(o.get("einwandMoeglich"))) return StandInServer.Reply.error(409, "Ein Einwand ist nicht mehr möglich.");
        o.put("einwandText", text);
        o.put("einwandAm", LocalDate.now().toString());
        o.put("einwandMoeglich", false);
        return StandInServer.Reply.json(200, o);
    }

    /** A violation of the rules recorded for the user, with one piece of evidence (a PDF); its id. */
    public synchronized String violation(StandInServer.User user, String stufe, String datum, String beschreibung) {
        String id = "v" + (violations.size() + 1);
        violations.put(id, StandInServer.Json.obj("id", id, "benutzerId", user.id, "datum", datum, "beschreibung", beschreibung,
                "stufe", stufe, "status", "offen", "entscheidung", "", "stellungnahme", "", "stellungnahmeAm", "",
                "belege", List.of(StandInServer.Json.obj("id", "b1", "name", "Beleg.pdf", "typ", "application/pdf",
                        "inhalt", "%PDF-1.4 Beleg zu " + id))));
        return id;
    }

    /** A stored violation, as the app changed it. */
    public synchronized Map<String, Object> violationOf(String id) {
        return violations.get(id);
    }

    private static Map<String, Object> withoutContent(Map<String, Object> violation) {
        Map<String, Object> out = new LinkedHashMap<>(violation);
        List<Object> evidence = new ArrayList<>();
        for (Object b : (List<?>) violation.get("belege")) {
            Map<String, Object> copy = new LinkedHashMap<>();
            ((Map<?, ?>) b).forEach((k, v) -> copy.put(String.valueOf(k), v));
            copy.remove("inhalt");
            evidence.add(copy);
        }
        out.put("belege", evidence);
        return out;
    }

    private synchronized StandInServer.Reply violations(StandInServer.Request req) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : violations.values()) {
            if (req.user.id.equals(v.get("benutzerId"))) out.add(withoutContent(v));
        }
        return StandInServer.Reply.json(200, out);
    }

    private Map<String, Object> ownViolation(StandInServer.Request req) {
        String[] parts = req.path.split("/");
        Map<String, Object> v = parts.length > 3 ? violations.get(parts[3]) : null;
        return v != null && req.user.id.equals(v.get("benutzerId")) ? v : null;
    }

    private synchronized StandInServer.Reply statement(StandInServer.Request req) {
        Map<String, Object> v = ownViolation(req);
        if (v == null || !req.path.endsWith("/stellungnahme")) return StandInServer.Reply.error(404, "Diesen Verstoß gibt es nicht.");
        String text = req.json.get("text") instanceof String ? ((String) req.json.get("text")).trim() : "";
        if (text.isEmpty()) return StandInServer.Reply.error(400, "Bitte eine Stellungnahme schreiben.");
        if (!"".equals(v.get("stellungnahme"))) return StandInServer.Reply.error(409, "Die Stellungnahme ist schon abgegeben.");
        v.put("stellungnahme", text);
        v.put("stellungnahmeAm", LocalDate.now().toString());
        return StandInServer.Reply.json(200, withoutContent(v));
    }

    private synchronized StandInServer.Reply evidence(StandInServer.Request req) {
        Map<String, Object> v = ownViolation(req);
        String[] parts = req.path.split("/");
        if (v == null || parts.length != 6 || !"beleg".equals(parts[4])) return StandInServer.Reply.error(404, "Diesen Beleg gibt es nicht.");
        for (Object b : (List<?>) v.get("belege")) {
            if (parts[5].equals(((Map<?, ?>) b).get("id"))) return pdf((Map<?, ?>) b);
        }
        return StandInServer.Reply.error(404, "Diesen Beleg gibt es nicht.");
    }

    /** The user's freelancer contract that can be terminated: earliest end and the end dates offered. */
    public synchronized void contract(StandInServer.User user, String terms, String earliest, String... endDates) {
        contracts.put(user.id, StandInServer.Json.obj("fruehestens", earliest, "termine", List.of(endDates),
                "nurMonatsende", true, "freiBis", "", "bedingungen", terms, "kennenlernphase", false, "kennenlernBis", "",
                "hinweise", StandInServer.Json.obj("rueckgabe", "Gib überlassene Geräte bis zum Vertragsende zurück.")));
    }

    /** The terminations the server holds, oldest first. */
    public synchronized List<Map<String, Object>> terminations() {
        return new ArrayList<>(terminations.values());
    }

    private synchronized StandInServer.Reply termination(StandInServer.Request req) {
        Map<String, Object> current = null;
        List<Object> earlier = new ArrayList<>();
        for (Map<String, Object> t : terminations.values()) {
            if (!req.user.id.equals(t.get("benutzerId"))) continue;
            if ("zurueckgenommen".equals(t.get("status"))) earlier.add(t);
            else current = t;
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("vertrag", current == null ? contracts.get(req.user.id) : null,
                "aktuell", current, "frueher", earlier));
    }

    private synchronized StandInServer.Reply terminate(StandInServer.Request req) {
        Map<String, Object> contract = contracts.get(req.user.id);
        if (contract == null) return StandInServer.Reply.error(403, "Für deinen Zugang gibt es keinen Vertrag zum Kündigen.");
        Object clientId = req.json.get("clientId");
        for (Map<String, Object> t : terminations.values()) {
            if (clientId != null && clientId.equals(t.get("clientId"))) return StandInServer.Reply.json(200, t);
        }
        Object end = req.json.get("wirksamZum");
        if (!Boolean.TRUE.equals(req.json.get("bestaetigt")) || !((List<?>) contract.get("termine")).contains(end)) {
            Map<String, Object> body = StandInServer.Json.obj("fehler", "Dieses Vertragsende ist nicht möglich.", "code", "ungueltig",
                    "fruehestens", contract.get("fruehestens"));
            return StandInServer.Reply.json(400, body);
        }
        String id = "k" + (terminations.size() + 1);
        Map<String, Object> t = StandInServer.Json.obj("id", id, "benutzerId", req.user.id, "name", req.user.name(),
                "benutzername", req.user.username, "eingangAm", LocalDate.now().toString(), "wirksamZum", end,
                "grund", req.json.get("grund") instanceof String ? req.json.get("grund") : "", "status", "offen",
                "clientId", clientId, "hinweise", contract.get("hinweise"), "mail", StandInServer.Json.obj("status", "gesendet"));
        terminations.put(id, t);
        confirmations.put(id, "%PDF-1.4 Kündigungsbestätigung " + req.user.name() + " zum " + end);
        return StandInServer.Reply.json(200, t);
    }

    private synchronized StandInServer.Reply terminationConfirmation(StandInServer.Request req) {
        String[] parts = req.path.split("/");
        Map<String, Object> t = parts.length == 5 ? terminations.get(parts[3]) : null;
        if (t == null || !"bestaetigung".equals(parts[4]) || !req.user.id.equals(t.get("benutzerId"))) {
            return StandInServer.Reply.error(404, "Diese Kündigung gibt es nicht.");
        }
        return pdf(StandInServer.Json.obj("inhalt", confirmations.get(t.get("id"))));
    }

    /** The agency's bank account that the model invoices name. */
    public synchronized void bank(String empfaenger, String iban, String bic) {
        bank = StandInServer.Json.obj("empfaenger", empfaenger, "iban", iban, "bic", bic);
    }

    private List<Map<String, Object>> invoicesOf(StandInServer.User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> invoice : server.verwaltung().invoices()) {
            Object modell = invoice.get("modell");
            if (user.username.equals(modell) || user.name().equals(modell)) out.add(invoice);
        }
        return out;
    }

    private synchronized StandInServer.Reply modelInvoices(StandInServer.Request req) {
        List<Object> list = new ArrayList<>();
        long openCents = 0;
        int open = 0;
        for (Map<String, Object> invoice : invoicesOf(req.user)) {
            boolean paid = "bezahlt".equals(invoice.get("status"));
            if (!paid) {
                open++;
                openCents += ((Number) invoice.get("betragCent")).longValue();
            }
            list.add(StandInServer.Json.obj("id", invoice.get("name"), "rechnungsnummer", invoice.get("nummer"),
                    "zeitraum", invoice.get("zeitraum"), "betragCent", invoice.get("betragCent"), "faellig", "",
                    "status", invoice.get("status"), "bezahltAm", "", "notiz", invoice.get("notiz"),
                    "verwendungszweck", invoice.get("nummer")));
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("rechnungen", list, "offenAnzahl", open,
                "offenCent", openCents, "bank", bank != null || server.verwaltung().modelBank().isEmpty() ? bank : server.verwaltung().modelBank()));
    }

    private synchronized StandInServer.Reply modelInvoiceFile(StandInServer.Request req) {
        String[] parts = req.path.split("/");
        if (parts.length != 6 || !"datei".equals(parts[5])) return StandInServer.Reply.error(404, "Unbekannt.");
        for (Map<String, Object> invoice : invoicesOf(req.user)) {
            if (invoice.get("name").equals(parts[4])) return pdf((Map<?, ?>) invoice.get("datei"));
        }
        return StandInServer.Reply.error(404, "Diese Rechnung gibt es nicht.");
    }

    /** A stored upload ({name, groesse, inhalt}) served back as it came. */
    static StandInServer.Reply pdf(Map<?, ?> file) {
        return StandInServer.Reply.bytes(200, String.valueOf(file.get("inhalt")).getBytes(StandardCharsets.UTF_8), "application/pdf");
    }
}
