/*
 * Part of the stand-in server (StandInServer.java): stands in for the agency server's endpoints of
 * a person's documents and invoices ("Arbeit" → "Unterlagen", "Rechnungen"):
 * The model invoices that the administration filed (Verwaltung.java, "modell" = the user's name or
 * user name), with the agency's bank account (test switch bank):
 *   GET  /api/modell/rechnungen              {rechnungen:[{id,rechnungsnummer,zeitraum,betragCent,faellig,
 *                                            status,bezahltAm,notiz,verwendungszweck}], offenAnzahl,
 *                                            offenCent, bank{empfaenger,iban,bic}}
 *   GET  /api/modell/rechnungen/<id>/datei   the invoice's PDF as it was uploaded
 */
package agentur;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Unterlagen {
    private final StandInServer server;
    private Map<String, Object> bank;

    private Unterlagen(StandInServer server) {
        this.server = server;
    }

    static Unterlagen install(StandInServer server) {
        Unterlagen u = new Unterlagen(server);
        server.route("GET", "/api/modell/rechnungen", u::modelInvoices);
        server.route("GET", "/api/modell/rechnungen/*", u::modelInvoiceFile);
        return u;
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
                "offenCent", openCents, "bank", bank));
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
