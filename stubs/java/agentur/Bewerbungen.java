/*
 * Part of the stand-in server (StandInServer.java): the administration's review of the onboarding
 * applications. An application is what a user sent through the onboarding wizard (Tore.java keeps
 * it); admins and masters read it here and decide, everyone else gets 403.
 *   GET  /api/verwaltung/bewerbungen                 [{id,name,benutzername,status,onboardingStatus,
 *                                                    eingereicht,alter{status}}]
 *   GET  /api/verwaltung/bewerbungen/<id>            {id,stand,name,benutzername,status,daten{},
 *                                                    abrechnung{},ausweis{art,dateien,eingereicht},
 *                                                    schluessel (the ID key wrapped for me),
 *                                                    fehlend [{id,oeffentlich}] (admins without it),
 *                                                    alter{status,notiz,admin}}
 *   POST /api/verwaltung/bewerbungen/<id>/aktion     aktion (freischalten/zurueckstellen/ablehnen),
 *                                                    stand: 409 when the application changed since
 *                                                    that stand; {status, mailSperreOffen:false}
 *   POST /api/verwaltung/bewerbungen/<id>/alter      notiz: the age is confirmed by an admin
 *   POST /api/verwaltung/bewerbungen/<id>/freigeben  schluessel {adminId: wrapped key}: the ID
 *                                                    photos' key for more admins {anzahl}
 * "stand" is a mark of the stored state: it changes whenever the application does.
 * Status: "onboarding" while steps are open, "pruefung" once data, billing data and ID are in,
 * else the decision (aktiv, zurueckgestellt, abgelehnt).
 */
package agentur;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Bewerbungen {
    private static final Map<String, String> ENTSCHEIDUNG = Map.of(
            "freischalten", "aktiv", "zurueckstellen", "zurueckgestellt", "ablehnen", "abgelehnt");

    private final StandInServer server;
    private final Tore tore;
    /** The age check of each application: status, notiz, admin. */
    private final Map<String, Map<String, Object>> alter = new LinkedHashMap<>();

    private Bewerbungen(StandInServer server, Tore tore) {
        this.server = server;
        this.tore = tore;
    }

    static Bewerbungen install(StandInServer server, Tore tore) {
        Bewerbungen b = new Bewerbungen(server, tore);
        server.route("GET", "/api/verwaltung/bewerbungen", b::liste);
        server.route("GET", "/api/verwaltung/bewerbungen/*", b::details);
        server.route("POST", "/api/verwaltung/bewerbungen/*", b::aktion);
        return b;
    }

    // ───────────────────────────── test switches ─────────────────────────────

    /** The personal data of username's onboarding come in (as the wizard's first step sends them). */
    public void submitted(String username, Map<String, Object> daten) {
        tore.datenEingereicht(server.user(username), daten);
    }

    /** Another admin decides meanwhile: freischalten, zurueckstellen or ablehnen. */
    public void decide(String username, String aktion) {
        tore.entscheiden(server.user(username), ENTSCHEIDUNG.get(aktion));
    }

    // ───────────────────────────── routes ─────────────────────────────

    private static String status(Map<String, Object> b) {
        if (!"offen".equals(b.get("status"))) return (String) b.get("status");
        return b.get("daten") != null && b.get("abrechnung") != null && b.get("ausweis") != null ? "pruefung" : "onboarding";
    }

    private synchronized Map<String, Object> alter(String id, Map<String, Object> b) {
        Map<String, Object> a = alter.get(id);
        if (a != null) return a;
        return StandInServer.Json.obj("status", b.get("ausweis") == null ? "offen" : "manuell", "notiz", "", "admin", false);
    }

    private static String eingereicht(Map<String, Object> b) {
        Object ausweis = b.get("ausweis");
        return ausweis instanceof Map ? String.valueOf(((Map<?, ?>) ausweis).get("eingereicht")) : "";
    }

    private String stand(String id, Map<String, Object> b) {
        return Integer.toHexString(Objects.hash(b.get("status"), b.get("daten"), b.get("abrechnung"), eingereicht(b), alter(id, b)));
    }

    private StandInServer.Reply liste(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : tore.bewerbungen().entrySet()) {
            StandInServer.User u = server.userById(e.getKey());
            String status = status(e.getValue());
            out.add(StandInServer.Json.obj("id", u.id, "name", u.name(), "benutzername", u.username, "status", status,
                    "onboardingStatus", status, "eingereicht", eingereicht(e.getValue()),
                    "alter", StandInServer.Json.obj("status", alter(u.id, e.getValue()).get("status"))));
        }
        return StandInServer.Reply.json(200, out);
    }

    private StandInServer.Reply details(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
        String id = req.path.substring("/api/verwaltung/bewerbungen/".length());
        Map<String, Object> b = tore.bewerbungen().get(id);
        if (b == null) return StandInServer.Reply.error(404, "Diese Bewerbung gibt es nicht.");
        StandInServer.User u = server.userById(id);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("stand", stand(id, b));
        out.put("name", u.name());
        out.put("benutzername", u.username);
        out.put("status", status(b));
        out.put("daten", b.get("daten") == null ? Map.of() : b.get("daten"));
        out.put("abrechnung", b.get("abrechnung") == null ? Map.of() : b.get("abrechnung"));
        Map<?, ?> ausweis = (Map<?, ?>) b.get("ausweis");
        List<Map<String, Object>> fehlend = new ArrayList<>();
        if (ausweis != null) {
            out.put("ausweis", StandInServer.Json.obj("art", ausweis.get("art"), "dateien", ausweis.get("dateien"),
                    "eingereicht", ausweis.get("eingereicht")));
            Map<?, ?> schluessel = (Map<?, ?>) ausweis.get("schluessel");
            out.put("schluessel", schluessel.get(req.user.id) == null ? "" : schluessel.get(req.user.id));
            for (StandInServer.User admin : server.users()) {
                if (Verwaltung.isAdmin(admin) && admin.publicKey() != null && !schluessel.containsKey(admin.id)) {
                    fehlend.add(StandInServer.Json.obj("id", admin.id, "oeffentlich", admin.publicKey()));
                }
            }
        }
        out.put("fehlend", fehlend);
        out.put("alter", alter(id, b));
        return StandInServer.Reply.json(200, out);
    }

    @SuppressWarnings("unchecked")
    private StandInServer.Reply aktion(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
        String[] teile = req.path.substring("/api/verwaltung/bewerbungen/".length()).split("/");
        if (teile.length != 2) return StandInServer.Reply.error(404, "Unbekannte Aktion.");
        String id = teile[0];
        Map<String, Object> b = tore.bewerbungen().get(id);
        StandInServer.User u = server.userById(id);
        if (b == null || u == null) return StandInServer.Reply.error(404, "Diese Bewerbung gibt es nicht.");
        switch (teile[1]) {
            case "aktion": {
                String status = ENTSCHEIDUNG.get(String.valueOf(req.json.get("aktion")));
                if (status == null) return StandInServer.Reply.error(400, "Unbekannte Aktion.");
                if (!stand(id, b).equals(req.json.get("stand"))) {
                    return StandInServer.Reply.error(409, "Die Bewerbung wurde inzwischen geändert.");
                }
                tore.entscheiden(u, status);
                return StandInServer.Reply.json(200, StandInServer.Json.obj("status", status, "mailSperreOffen", false));
            }
            case "alter": {
                Object notiz = req.json.get("notiz");
                synchronized (this) {
                    alter.put(id, StandInServer.Json.obj("status", "bestaetigt", "notiz", notiz == null ? "" : notiz, "admin", true));
                }
                return StandInServer.Reply.json(200, alter(id, b));
            }
            case "freigeben": {
                Map<String, Object> ausweis = (Map<String, Object>) b.get("ausweis");
                if (ausweis == null || !(req.json.get("schluessel") instanceof Map)) {
                    return StandInServer.Reply.error(400, "Es gibt keine Ausweisbilder freizugeben.");
                }
                Map<String, Object> neu = (Map<String, Object>) req.json.get("schluessel");
                synchronized (tore) {
                    ((Map<String, Object>) ausweis.get("schluessel")).putAll(neu);
                }
                return StandInServer.Reply.json(200, StandInServer.Json.obj("anzahl", neu.size()));
            }
            default:
                return StandInServer.Reply.error(404, "Unbekannte Aktion.");
        }
    }
}
