/*
 * Part of the stand-in server (StandInServer.java): the gates a signed-in user passes before the
 * dashboard (jobs.md §5b "Onboarding gates"). Kept in memory per user, answered from what was sent:
 *   GET  /api/onboarding                     the wizard's state: steps, saved data, drafts, ID
 *   POST /api/onboarding/daten|abrechnung    personal / billing data (address checked, 400 adresse{…})
 *   POST /api/onboarding/entwurf             a draft of one step {schritt, felder}
 *   POST /api/onboarding/schulung-spaeter    puts the training step off
 *   POST /api/onboarding/abschliessen        finishes onboarding once every step is done
 *   GET  /api/onboarding/ausweis/empfaenger  who the ID photos are encrypted for (admins' keys)
 *   POST /api/onboarding/ausweis             the encrypted ID photos (form upload)
 *   GET/POST /api/stammdaten                 master data: draft ("stamm") / address and payout
 *   POST /api/adresse/pruefen, GET /api/adresse/vorschlaege   against the address directory
 *   GET  /api/vertrag?art=, POST /api/vertrag/unterschreiben, GET /api/vertraege/<id>/datei
 *   GET  /api/schulungen, POST /api/schulungen/<id>/start|fortschritt|fertig,
 *   GET/POST /api/schulungen/<id>/quiz, GET /api/schulungen/<id>/datei
 * A gate clears in "ich" when its job is done: finishing onboarding (onboardingNoetig), saving
 * the master data (stammdatenNoetig), signing the asked-for document (vertragNoetig), completing
 * every mandatory training (schulungNoetig). The address directory, the documents to sign and the
 * onboarding's steps are the server's own data; the tests set them (StandInServer.address,
 * .contract, .signed, .onboardingSteps, User.course/.quiz). A template that the administration
 * uploads (Verwaltung2.java) is the kind's new version, and its choice says whose signatures
 * stay valid ("gilt": the version a signature counts for).
 */
package agentur;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

final class Tore {
    private static final Map<String, String> TITEL = Map.of(
            "daten", "Persönliche Angaben", "abrechnung", "Abrechnung", "ausweis", "Ausweis",
            "schulung", "Schulung", "pruefung", "Prüfung",
            "vertrag", "Vertrag", "nda", "NDA", "regeln", "Projektbedingungen");
    /** Share of right answers a quiz needs, in percent. */
    private static final int BESTEHEN = 80;

    private final StandInServer server;
    private final Map<String, Stand> staende = new HashMap<>();
    private final List<Map<String, String>> adressen = new ArrayList<>();
    private final Map<String, Map<String, Object>> vorlagen = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> versuche = new HashMap<>();
    private int nextId = 1;

    /** One user's progress through the gates. */
    private static final class Stand {
        List<String> schritte;
        String status = "offen";
        final Map<String, Map<String, Object>> entwuerfe = new LinkedHashMap<>();
        Map<String, Object> daten;
        Map<String, Object> abrechnung;
        Map<String, Object> ausweis;
        boolean schulungSpaeter;
        Map<String, Object> stammdaten;
        final Map<String, Map<String, Object>> unterschriften = new LinkedHashMap<>();
    }

    private Tore(StandInServer server) {
        this.server = server;
    }

    static Tore install(StandInServer server) {
        Tore t = new Tore(server);
        server.route("GET", "/api/onboarding", t::onboarding);
        server.route("POST", "/api/onboarding/daten", t::daten);
        server.route("POST", "/api/onboarding/abrechnung", t::abrechnung);
        server.route("POST", "/api/onboarding/entwurf", t::entwurf);
        server.route("POST", "/api/onboarding/schulung-spaeter", t::spaeter);
        server.route("POST", "/api/onboarding/abschliessen", t::abschliessen);
        server.route("GET", "/api/onboarding/ausweis/empfaenger", t::empfaenger);
        server.route("POST", "/api/onboarding/ausweis", t::ausweis);
        server.route("GET", "/api/stammdaten", t::stammdatenEntwurf);
        server.route("POST", "/api/stammdaten", t::stammdaten);
        server.route("POST", "/api/adresse/pruefen", t::adressePruefen);
        server.route("GET", "/api/adresse/vorschlaege", t::vorschlaege);
        server.route("GET", "/api/vertrag", t::vertrag);
        server.route("POST", "/api/vertrag/unterschreiben", t::unterschreiben);
        server.route("GET", "/api/vertraege/*", t::vertragDatei);
        server.route("GET", "/api/schulungen", t::schulungen);
        server.route("GET", "/api/schulungen/*", t::schulungLesen);
        server.route("POST", "/api/schulungen/*", t::schulungAktion);
        return t;
    }

    // ───────────────────────────── test switches ─────────────────────────────

    synchronized void address(String strasse, String plz, String ort) {
        adressen.add(Map.of("strasse", strasse, "plz", plz, "ort", ort));
    }

    /** A new version of the document of this kind (vertrag, nda, regeln) to sign. */
    synchronized void contract(String art, String titel) {
        String id = art + "-" + nextId++;
        vorlagen.put(art, new LinkedHashMap<>(StandInServer.Json.obj("id", id, "titel", titel,
                "erstellt", Instant.now().toString(), "pdf", pdf(titel))));
    }

    /** The user signed the current version of this kind. */
    synchronized void signed(StandInServer.User user, String art) {
        Object id = vorlagen.get(art).get("id");
        stand(user).unterschriften.put(art, StandInServer.Json.obj("vertragId", id, "gilt", id, "name", user.name(),
                "bild", new byte[0], "zeit", Instant.now().toString(), "vertragErstellt", vorlagen.get(art).get("erstellt")));
    }

    /**
     * A new version that the administration uploaded (Verwaltung2.java), as its choice says: with
     * "weiter" a signature valid so far stays valid for it; else whoever held one (with a platform,
     * whoever of that platform's people held one) has the new version open before working again.
     */
    synchronized void fassung(String art, String plattformId, byte[] pdf, String unterschriften) {
        Map<String, Object> alt = vorlagen.get(art);
        contract(art, TITEL.getOrDefault(art, art));
        Map<String, Object> neu = vorlagen.get(art);
        neu.put("pdf", pdf);
        for (StandInServer.User user : server.users()) {
            Map<String, Object> u = staende.containsKey(user.id) ? staende.get(user.id).unterschriften.get(art) : null;
            if (alt == null || u == null || !alt.get("id").equals(u.get("gilt"))) continue;
            Object p = user.get("plattformen");
            boolean dabei = plattformId.isEmpty() || p instanceof List && ((List<?>) p).stream()
                    .anyMatch(e -> plattformId.equals(e instanceof Map ? ((Map<?, ?>) e).get("id") : e));
            if ("weiter".equals(unterschriften) || !dabei) u.put("gilt", neu.get("id"));
            else user.vertrag(true, art);
        }
    }

    synchronized void onboardingSteps(StandInServer.User user, List<String> schritte) {
        stand(user).schritte = new ArrayList<>(schritte);
    }

    // ───────────────────────────── onboarding ─────────────────────────────

    private Stand stand(StandInServer.User user) {
        return staende.computeIfAbsent(user.id, id -> new Stand());
    }

    private List<String> schritte(StandInServer.User user, Stand s) {
        if (s.schritte != null) return s.schritte;
        List<String> l = new ArrayList<>(List.of("daten", "abrechnung", "ausweis"));
        if (!pflicht(user).isEmpty()) l.add("schulung");
        l.add("pruefung");
        return l;
    }

    private boolean erledigt(StandInServer.User user, Stand s, String schritt) {
        switch (schritt) {
            case "daten": return s.daten != null;
            case "abrechnung": return s.abrechnung != null;
            case "ausweis": return s.ausweis != null;
            case "schulung": return s.schulungSpaeter || (!pflicht(user).isEmpty() && alleAbgeschlossen(pflicht(user)));
            case "pruefung": return !"offen".equals(s.status);
            default: return s.unterschriften.containsKey(schritt);
        }
    }

    private synchronized StandInServer.Reply onboarding(StandInServer.Request req) {
        StandInServer.User user = req.user;
        Stand s = stand(user);
        List<Object> steps = new ArrayList<>();
        String aktuell = "";
        int nummer = 0;
        List<String> keys = schritte(user, s);
        for (int i = 0; i < keys.size(); i++) {
            String k = keys.get(i);
            boolean done = erledigt(user, s, k);
            if (!done && aktuell.isEmpty()) {
                aktuell = k;
                nummer = i + 1;
            }
            steps.add(StandInServer.Json.obj("schluessel", k, "titel", TITEL.getOrDefault(k, k), "erledigt", done,
                    "offen", !done, "noetig", true, "gesperrt", false, "spaeter", k.equals("schulung") && s.schulungSpaeter));
        }
        Map<String, Object> daten = new LinkedHashMap<>();
        daten.put("daten", s.daten == null ? Map.of() : s.daten);
        daten.put("abrechnung", s.abrechnung == null ? Map.of() : s.abrechnung);
        daten.put("ausweis", StandInServer.Json.obj("eingereicht", s.ausweis == null ? "" : s.ausweis.get("eingereicht")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", s.status);
        out.put("noetig", Boolean.TRUE.equals(user.get("onboardingNoetig")));
        out.put("schritte", steps);
        out.put("aktuell", aktuell);
        out.put("nummer", nummer);
        out.put("gesamt", keys.size());
        out.put("daten", daten);
        out.put("alter", StandInServer.Json.obj("status", s.ausweis == null ? "" : "manuell"));
        out.put("identitaetFest", false);
        out.put("entwurf", s.entwuerfe);
        return StandInServer.Reply.json(200, out);
    }

    private synchronized StandInServer.Reply daten(StandInServer.Request req) {
        Map<String, Object> d = felder(req.json, "vorname", "nachname", "anschrift", "plz", "ort", "land", "telefon", "email", "geburtsdatum");
        for (Map.Entry<String, Object> e : d.entrySet()) {
            if (((String) e.getValue()).isBlank()) return StandInServer.Reply.error(400, "Bitte fülle alle Felder aus.");
        }
        LocalDate geboren;
        try {
            geboren = LocalDate.parse((String) d.get("geburtsdatum"));
        } catch (RuntimeException e) {
            return StandInServer.Reply.error(400, "Bitte das Geburtsdatum vollständig eintragen.");
        }
        if (Period.between(geboren, LocalDate.now()).getYears() < 18) {
            return StandInServer.Reply.error(400, "Für die Mitarbeit musst du mindestens 18 Jahre alt sein.");
        }
        StandInServer.Reply abgelehnt = adresseAbgelehnt(req.json, "anschrift", "plz", "ort", "land");
        if (abgelehnt != null) return abgelehnt;
        Stand s = stand(req.user);
        s.daten = d;
        s.entwuerfe.remove("daten");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    private synchronized StandInServer.Reply abrechnung(StandInServer.Request req) {
        Map<String, Object> d = felder(req.json, "vorname", "nachname", "anschrift", "plz", "ort", "land",
                "steuernummer", "ustId", "kontoinhaber", "bankName", "iban", "bic");
        if (((String) d.get("iban")).isBlank() || ((String) d.get("kontoinhaber")).isBlank()) {
            return StandInServer.Reply.error(400, "Bitte trage Kontoinhaber und IBAN ein.");
        }
        StandInServer.Reply abgelehnt = adresseAbgelehnt(req.json, "anschrift", "plz", "ort", "land");
        if (abgelehnt != null) return abgelehnt;
        d.put("kleinunternehmer", Boolean.TRUE.equals(req.json.get("kleinunternehmer")));
        Stand s = stand(req.user);
        s.abrechnung = d;
        s.entwuerfe.remove("abrechnung");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    private synchronized StandInServer.Reply entwurf(StandInServer.Request req) {
        String schritt = text(req.json, "schritt");
        if (schritt.isEmpty() || !(req.json.get("felder") instanceof Map)) {
            return StandInServer.Reply.error(400, "Schritt und Felder angeben.");
        }
        Map<String, Object> felder = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) req.json.get("felder")).entrySet()) {
            String v = String.valueOf(e.getValue());
            felder.put(String.valueOf(e.getKey()), v.length() > 160 ? v.substring(0, 160) : v);
        }
        stand(req.user).entwuerfe.put(schritt, felder);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("gespeichert", true));
    }

    private synchronized StandInServer.Reply spaeter(StandInServer.Request req) {
        stand(req.user).schulungSpaeter = true;
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    private synchronized StandInServer.Reply abschliessen(StandInServer.Request req) {
        Stand s = stand(req.user);
        for (String k : schritte(req.user, s)) {
            if (!k.equals("pruefung") && !erledigt(req.user, s, k)) {
                return StandInServer.Reply.error(409, "Es fehlt noch: " + TITEL.getOrDefault(k, k) + ".");
            }
        }
        s.status = "aktiv";
        req.user.onboarding(false).set("onboardingStatus", "aktiv");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("status", s.status));
    }

    private List<Map<String, Object>> empfaengerListe() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (StandInServer.User u : server.users()) {
            if ("admin".equals(u.get("rolle")) && u.publicKey() != null) {
                out.add(StandInServer.Json.obj("id", u.id, "oeffentlich", u.publicKey()));
            }
        }
        return out;
    }

    private synchronized StandInServer.Reply empfaenger(StandInServer.Request req) {
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ich", req.user.id, "empfaenger", empfaengerListe()));
    }

    private synchronized StandInServer.Reply ausweis(StandInServer.Request req) {
        String art = text(req.json, "art");
        List<String> noetig = art.equals("reisepass") ? List.of("pass", "selfie") : List.of("vorne", "hinten", "selfie");
        Object schluessel;
        try {
            schluessel = StandInServer.Json.parse(text(req.json, "schluessel"));
        } catch (IllegalArgumentException e) {
            schluessel = null;
        }
        if (!(schluessel instanceof Map)) return StandInServer.Reply.error(400, "Die Schlüssel fehlen.");
        // Every admin who can receive ID photos must have the file key, else the app encrypts again.
        for (Map<String, Object> e : empfaengerListe()) {
            if (!((Map<?, ?>) schluessel).containsKey(e.get("id"))) {
                return StandInServer.Reply.json(409, StandInServer.Json.obj("fehler", "Die Empfänger haben sich geändert.",
                        "empfaengerGeaendert", true));
            }
        }
        Map<String, Object> dateien = new LinkedHashMap<>();
        for (String k : noetig) {
            if (!(req.json.get(k) instanceof Map)) return StandInServer.Reply.error(400, "Es fehlt ein Foto: " + k + ".");
            dateien.put(k, ((Map<?, ?>) req.json.get(k)).get("groesse"));
            if (req.json.get(k + "Original") instanceof Map) dateien.put(k + "Original", ((Map<?, ?>) req.json.get(k + "Original")).get("groesse"));
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("art", art);
        a.put("schluessel", schluessel);
        a.put("dateien", dateien);
        a.put("eingereicht", Instant.now().toString());
        stand(req.user).ausweis = a;
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    // ───────────────────────────── master data, address ─────────────────────────────

    private synchronized StandInServer.Reply stammdatenEntwurf(StandInServer.Request req) {
        Map<String, Object> e = stand(req.user).entwuerfe.get("stamm");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("entwurf", e == null ? Map.of() : e));
    }

    private synchronized StandInServer.Reply stammdaten(StandInServer.Request req) {
        Map<String, Object> d = felder(req.json, "anschriftStrasse", "anschriftPlz", "anschriftOrt", "anschriftLand",
                "steuernummer", "bankInhaber", "bankIban", "auszahlungsweg");
        if (((String) d.get("bankIban")).isEmpty() && ((String) d.get("auszahlungsweg")).isBlank()) {
            return StandInServer.Reply.error(400, "Bitte gib eine IBAN oder einen anderen Auszahlungsweg an.");
        }
        StandInServer.Reply abgelehnt = adresseAbgelehnt(req.json, "anschriftStrasse", "anschriftPlz", "anschriftOrt", "anschriftLand");
        if (abgelehnt != null) return abgelehnt;
        Stand s = stand(req.user);
        s.stammdaten = d;
        s.entwuerfe.remove("stamm");
        req.user.stammdaten(false);
        List<String> hinweise = new ArrayList<>();
        if (((String) d.get("bankIban")).isEmpty()) hinweise.add("Ohne IBAN zahlen wir über: " + d.get("auszahlungsweg"));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("hinweise", hinweise));
    }

    /** 400 with adresse{…} when the address is not in the directory and the user did not confirm it. */
    private StandInServer.Reply adresseAbgelehnt(Map<String, Object> json, String strasse, String plz, String ort, String land) {
        Map<String, Object> p = pruefen(text(json, strasse), text(json, plz), text(json, ort), text(json, land));
        if (p == null || (Boolean.TRUE.equals(json.get("adresseBestaetigt")) && Boolean.TRUE.equals(p.get("bestaetigbar")))) return null;
        return StandInServer.Reply.json(400, StandInServer.Json.obj("fehler", p.get("fehler"), "adresse", p));
    }

    private synchronized StandInServer.Reply adressePruefen(StandInServer.Request req) {
        Map<String, Object> p = pruefen(text(req.json, "strasse"), text(req.json, "plz"), text(req.json, "ort"), text(req.json, "land"));
        if (p == null || (Boolean.TRUE.equals(req.json.get("bestaetigt")) && Boolean.TRUE.equals(p.get("bestaetigbar")))) {
            return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
        }
        Map<String, Object> out = new LinkedHashMap<>(p);
        out.put("ok", false);
        return StandInServer.Reply.json(200, out);
    }

    /** null when the directory knows the address (or holds no entries for the country); else the finding. */
    private Map<String, Object> pruefen(String strasse, String plz, String ort, String land) {
        String l = land.trim().toLowerCase(Locale.ROOT);
        if (!(l.isEmpty() || l.equals("deutschland") || l.equals("de") || l.equals("germany"))) return null;
        String eingabe = strasse.trim();
        String name = eingabe.replaceAll("\\s*\\d.*$", "").trim();
        String nummer = eingabe.substring(name.length()).trim();
        List<Map<String, String>> inPlz = new ArrayList<>();
        for (Map<String, String> a : adressen) if (a.get("plz").equals(plz.trim())) inPlz.add(a);
        List<Object> vorschlaege = new ArrayList<>();
        if (inPlz.isEmpty()) {
            for (Map<String, String> a : adressen) {
                if (a.get("ort").equalsIgnoreCase(ort.trim())) vorschlaege.add(vorschlag(eingabe, a));
            }
            return befund("plz", vorschlaege.isEmpty() ? "Diese PLZ kennen wir nicht." : "Die PLZ passt nicht zu " + ort.trim() + ".", vorschlaege);
        }
        String richtigerOrt = inPlz.get(0).get("ort");
        if (!richtigerOrt.equalsIgnoreCase(ort.trim())) {
            vorschlaege.add(vorschlag(eingabe, inPlz.get(0)));
            return befund("ort", "Zur PLZ " + plz.trim() + " gehört " + richtigerOrt + ".", vorschlaege);
        }
        for (Map<String, String> a : inPlz) if (a.get("strasse").equalsIgnoreCase(name)) return null;
        // Streets of the PLZ that begin like the one typed, with the typed house number.
        String anfang = name.length() < 3 ? name : name.substring(0, 3);
        for (Map<String, String> a : inPlz) {
            if (a.get("strasse").toLowerCase(Locale.ROOT).startsWith(anfang.toLowerCase(Locale.ROOT))) {
                vorschlaege.add(vorschlag((a.get("strasse") + " " + nummer).trim(), a));
            }
        }
        return befund("strasse", "Die Straße gibt es in " + plz.trim() + " " + richtigerOrt + " nicht.", vorschlaege);
    }

    private static Map<String, Object> vorschlag(String strasse, Map<String, String> a) {
        return StandInServer.Json.obj("strasse", strasse, "plz", a.get("plz"), "ort", a.get("ort"), "land", "Deutschland");
    }

    private static Map<String, Object> befund(String feld, String fehler, List<Object> vorschlaege) {
        return StandInServer.Json.obj("feld", feld, "fehler", fehler, "vorschlaege", vorschlaege, "bestaetigbar", true);
    }

    private synchronized StandInServer.Reply vorschlaege(StandInServer.Request req) {
        String art = param(req.query, "art");
        String q = param(req.query, "q").toLowerCase(Locale.ROOT);
        String plz = param(req.query, "plz");
        List<Object> out = new ArrayList<>();
        Map<String, List<String>> orte = new LinkedHashMap<>();
        for (Map<String, String> a : adressen) {
            if (art.equals("strasse")) {
                if ((plz.isEmpty() || a.get("plz").equals(plz)) && a.get("strasse").toLowerCase(Locale.ROOT).startsWith(q)) {
                    out.add(StandInServer.Json.obj("strasse", a.get("strasse"), "plz", a.get("plz"), "ort", a.get("ort")));
                }
            } else if (a.get("plz").startsWith(q) || a.get("ort").toLowerCase(Locale.ROOT).startsWith(q)) {
                List<String> plzs = orte.computeIfAbsent(a.get("ort"), o -> new ArrayList<>());
                if (!plzs.contains(a.get("plz"))) plzs.add(a.get("plz"));
            }
        }
        for (Map.Entry<String, List<String>> e : orte.entrySet()) {
            boolean eine = e.getValue().size() == 1 || Character.isDigit(q.isEmpty() ? 'x' : q.charAt(0));
            if (eine) {
                for (String p : e.getValue()) out.add(StandInServer.Json.obj("strasse", "", "plz", p, "ort", e.getKey(), "mehrere", 0));
            } else {
                out.add(StandInServer.Json.obj("strasse", "", "plz", "", "ort", e.getKey(), "mehrere", e.getValue().size()));
            }
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("vorschlaege", out.size() > 8 ? out.subList(0, 8) : out));
    }

    // ───────────────────────────── contracts ─────────────────────────────

    private static String verlangteArt(StandInServer.User user) {
        if (!Boolean.TRUE.equals(user.get("vertragNoetig"))) return "";
        Object art = user.get("vertragArt");
        return art == null || "".equals(art) ? "vertrag" : (String) art;
    }

    private boolean unterschriftNoetig(StandInServer.User user, Stand s, String art) {
        Map<String, Object> v = vorlagen.get(art);
        if (v == null) return false;
        Map<String, Object> u = s.unterschriften.get(art);
        if (u != null && v.get("id").equals(u.get("gilt"))) return false;
        return verlangteArt(user).equals(art) || schritte(user, s).contains(art);
    }

    private synchronized StandInServer.Reply vertrag(StandInServer.Request req) {
        String art = param(req.query, "art");
        Stand s = stand(req.user);
        Map<String, Object> v = vorlagen.get(art);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("art", art);
        out.put("titel", v == null ? TITEL.getOrDefault(art, art) : v.get("titel"));
        out.put("noetig", unterschriftNoetig(req.user, s, art));
        out.put("unterschrieben", s.unterschriften.containsKey(art));
        out.put("gegengezeichnet", false);
        out.put("name", req.user.name());
        if (v != null) {
            out.put("zustimmungText", "Ich habe " + v.get("titel") + " gelesen und stimme zu.");
            out.put("vertrag", StandInServer.Json.obj("id", v.get("id"), "dateiname", v.get("id") + ".pdf", "erstellt", v.get("erstellt")));
        }
        Map<String, Object> daten = s.daten != null ? s.daten : Map.of();
        List<Object> anschrift = new ArrayList<>();
        if (daten.get("anschrift") != null) anschrift.add(daten.get("anschrift"));
        if (daten.get("plz") != null) anschrift.add(daten.get("plz") + " " + daten.get("ort"));
        if (s.stammdaten != null && anschrift.isEmpty()) {
            anschrift.add(s.stammdaten.get("anschriftStrasse"));
            anschrift.add(s.stammdaten.get("anschriftPlz") + " " + s.stammdaten.get("anschriftOrt"));
        }
        Map<String, Object> stamm = StandInServer.Json.obj("name", req.user.name(), "anschrift", anschrift,
                "geburtsdatum", daten.getOrDefault("geburtsdatum", ""), "email", daten.getOrDefault("email", ""));
        Map<String, Object> vor = new LinkedHashMap<>();
        vor.put("stammdaten", stamm);
        if (daten.get("geburtsdatum") != null) {
            boolean volljaehrig = Period.between(LocalDate.parse((String) daten.get("geburtsdatum")), LocalDate.now()).getYears() >= 18;
            vor.put("alter", StandInServer.Json.obj("ok", volljaehrig, "grund", volljaehrig ? "" : "unter18"));
        }
        out.put("vorUnterschrift", vor);
        return StandInServer.Reply.json(200, out);
    }

    private synchronized StandInServer.Reply unterschreiben(StandInServer.Request req) {
        String art = text(req.json, "art");
        Map<String, Object> v = vorlagen.get(art);
        if (v == null) return StandInServer.Reply.error(404, "Dieses Dokument gibt es nicht.");
        if (!v.get("id").equals(text(req.json, "vertragId"))) {
            return StandInServer.Reply.error(409, "Es gibt eine neue Fassung des Dokuments. Bitte lies sie noch einmal.");
        }
        if (text(req.json, "name").isBlank()) return StandInServer.Reply.error(400, "Bitte deinen Namen eintragen.");
        if (!Boolean.TRUE.equals(req.json.get("gelesen"))) return StandInServer.Reply.error(400, "Bitte bestätige, dass du das Dokument gelesen hast.");
        String bild = text(req.json, "bild");
        String prefix = "data:image/png;base64,";
        byte[] png;
        try {
            png = bild.startsWith(prefix) ? Base64.getDecoder().decode(bild.substring(prefix.length())) : new byte[0];
        } catch (IllegalArgumentException e) {
            png = new byte[0];
        }
        if (png.length < 8 || (png[0] & 0xff) != 0x89 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') {
            return StandInServer.Reply.error(400, "Die Unterschrift fehlt.");
        }
        stand(req.user).unterschriften.put(art, StandInServer.Json.obj("vertragId", v.get("id"), "gilt", v.get("id"), "name", text(req.json, "name"),
                "bild", png, "zeit", Instant.now().toString(), "vertragErstellt", v.get("erstellt")));
        if (verlangteArt(req.user).equals(art)) req.user.vertrag(false, "");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    /**
     * The user's documents as the documents page (Unterlagen.java, /api/meine-unterlagen) shows
     * them: per kind the current version and whether it still needs signing, the user's
     * signatures, the master data.
     */
    synchronized Map<String, Object> unterlagen(StandInServer.User user) {
        Stand s = stand(user);
        Map<String, Object> dokumente = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : vorlagen.entrySet()) {
            Map<String, Object> v = e.getValue();
            dokumente.put(e.getKey(), StandInServer.Json.obj("titel", TITEL.getOrDefault(e.getKey(), e.getKey()),
                    "vertrag", StandInServer.Json.obj("id", v.get("id"), "titel", v.get("titel"), "erstellt", v.get("erstellt")),
                    "noetig", unterschriftNoetig(user, s, e.getKey())));
        }
        List<Object> unterschriften = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : s.unterschriften.entrySet()) {
            Map<String, Object> u = e.getValue();
            Map<String, Object> v = vorlagen.get(e.getKey());
            unterschriften.add(StandInServer.Json.obj("id", "u-" + u.get("vertragId"), "art", e.getKey(), "vertragId", u.get("vertragId"),
                    "name", u.get("name"), "zeit", u.get("zeit"), "vertragErstellt", u.get("vertragErstellt"), "aktuell", v != null && v.get("id").equals(u.get("gilt")),
                    "vertragDateiname", u.get("vertragId") + ".pdf", "pdfAdresse", "/api/vertraege/" + u.get("vertragId") + "/datei",
                    "bild", Base64.getEncoder().encodeToString((byte[]) u.get("bild"))));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("dokumente", dokumente);
        out.put("unterschriften", unterschriften);
        if (s.stammdaten != null) out.put("stammdaten", s.stammdaten);
        return out;
    }

    private synchronized StandInServer.Reply vertragDatei(StandInServer.Request req) {
        String[] parts = req.path.substring("/api/vertraege/".length()).split("/");
        for (Map<String, Object> v : vorlagen.values()) {
            if (parts.length == 2 && parts[1].equals("datei") && v.get("id").equals(parts[0])) {
                return StandInServer.Reply.bytes(200, (byte[]) v.get("pdf"), "application/pdf");
            }
        }
        return StandInServer.Reply.error(404, "Nicht gefunden.");
    }

    // ───────────────────────────── trainings ─────────────────────────────

    private static List<Map<String, Object>> pflicht(StandInServer.User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : user.courses()) if (Boolean.TRUE.equals(c.get("pflichtOnboarding"))) out.add(c);
        return out;
    }

    private static boolean alleAbgeschlossen(List<Map<String, Object>> kurse) {
        for (Map<String, Object> c : kurse) if (!"abgeschlossen".equals(c.get("status"))) return false;
        return true;
    }

    private static List<?> quiz(Map<String, Object> kurs) {
        return kurs.get("quiz") instanceof List ? (List<?>) kurs.get("quiz") : List.of();
    }

    /** A course as the list shows it: the stored fields without the quiz's answers. */
    private static Map<String, Object> ansicht(Map<String, Object> kurs) {
        Map<String, Object> out = new LinkedHashMap<>(kurs);
        out.remove("quiz");
        out.put("fragenAnzahl", quiz(kurs).size());
        return out;
    }

    private synchronized StandInServer.Reply schulungen(StandInServer.Request req) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : req.user.courses()) out.add(ansicht(c));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("schulungen", out));
    }

    private Map<String, Object> kurs(StandInServer.User user, String id) {
        for (Map<String, Object> c : user.courses()) if (c.get("id").equals(id)) return c;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> fortschritt(Map<String, Object> kurs) {
        return (Map<String, Object>) kurs.computeIfAbsent("fortschritt", k -> new LinkedHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static void seiten(Map<String, Object> kurs, Object seiten) {
        if (!(seiten instanceof List)) return;
        TreeSet<Long> alle = new TreeSet<>();
        Object bisher = fortschritt(kurs).get("seitenGesehen");
        if (bisher instanceof List) alle.addAll((List<Long>) bisher);
        for (Object o : (List<?>) seiten) if (o instanceof Long) alle.add((Long) o);
        fortschritt(kurs).put("seitenGesehen", new ArrayList<>(alle));
    }

    private synchronized StandInServer.Reply schulungLesen(StandInServer.Request req) {
        String[] parts = decode(req.path.substring("/api/schulungen/".length())).split("/");
        Map<String, Object> kurs = parts.length == 2 ? kurs(req.user, parts[0]) : null;
        if (kurs == null) return StandInServer.Reply.error(404, "Diese Schulung gibt es nicht.");
        if (parts[1].equals("datei")) return StandInServer.Reply.bytes(200, pdf((String) kurs.get("titel")), "application/pdf");
        if (!parts[1].equals("quiz")) return StandInServer.Reply.error(404, "Nicht gefunden.");
        if (!Boolean.TRUE.equals(kurs.get("inhaltFertig"))) return StandInServer.Reply.error(409, "Bitte sieh dir zuerst den Inhalt an.");
        String versuchId = "v" + nextId++;
        List<Object> fragen = new ArrayList<>();
        List<?> quiz = quiz(kurs);
        for (int i = 0; i < quiz.size(); i++) {
            Map<?, ?> f = (Map<?, ?>) quiz.get(i);
            List<Object> antworten = new ArrayList<>();
            List<?> texte = (List<?>) f.get("antworten");
            for (int j = 0; j < texte.size(); j++) antworten.add(StandInServer.Json.obj("id", "a" + j, "text", texte.get(j)));
            fragen.add(StandInServer.Json.obj("id", "f" + i, "frage", f.get("frage"), "antworten", antworten));
        }
        versuche.put(versuchId, StandInServer.Json.obj("benutzer", req.user.id, "kurs", kurs.get("id")));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("versuchId", versuchId, "fragen", fragen));
    }

    private synchronized StandInServer.Reply schulungAktion(StandInServer.Request req) {
        String[] parts = decode(req.path.substring("/api/schulungen/".length())).split("/");
        Map<String, Object> kurs = parts.length == 2 ? kurs(req.user, parts[0]) : null;
        if (kurs == null) return StandInServer.Reply.error(404, "Diese Schulung gibt es nicht.");
        switch (parts[1]) {
            case "start":
                kurs.putIfAbsent("gestartet", Instant.now().toString());
                break;
            case "fortschritt":
                if (req.json.get("position") instanceof Number) {
                    double pos = ((Number) req.json.get("position")).doubleValue();
                    Object alt = fortschritt(kurs).get("videoHoechste");
                    fortschritt(kurs).put("videoHoechste", Math.max(pos, alt instanceof Number ? ((Number) alt).doubleValue() : 0));
                }
                seiten(kurs, req.json.get("seiten"));
                break;
            case "fertig":
                seiten(kurs, req.json.get("seiten"));
                kurs.put("inhaltFertig", true);
                if (!"abgeschlossen".equals(kurs.get("status"))) kurs.put("status", quiz(kurs).isEmpty() ? "abgeschlossen" : "inhalt-fertig");
                toreNachSchulung(req.user);
                break;
            case "quiz":
                return quizAuswerten(req, kurs);
            default:
                return StandInServer.Reply.error(404, "Nicht gefunden.");
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    private StandInServer.Reply quizAuswerten(StandInServer.Request req, Map<String, Object> kurs) {
        Map<String, Object> versuch = versuche.get(text(req.json, "versuchId"));
        if (versuch == null || !req.user.id.equals(versuch.get("benutzer")) || !kurs.get("id").equals(versuch.get("kurs"))
                || versuch.containsKey("antworten")) {
            return StandInServer.Reply.error(409, "Dieser Quiz-Versuch ist nicht mehr gültig. Bitte lade das Quiz neu.");
        }
        Map<?, ?> antworten = req.json.get("antworten") instanceof Map ? (Map<?, ?>) req.json.get("antworten") : Map.of();
        versuch.put("antworten", antworten);
        kurs.merge("versuche", 1, (alt, eins) -> ((Number) alt).intValue() + 1);
        List<?> quiz = quiz(kurs);
        int punkte = 0;
        for (int i = 0; i < quiz.size(); i++) {
            if (("a" + ((Map<?, ?>) quiz.get(i)).get("richtig")).equals(antworten.get("f" + i))) punkte++;
        }
        int prozent = quiz.isEmpty() ? 0 : punkte * 100 / quiz.size();
        boolean bestanden = prozent >= BESTEHEN;
        Object best = kurs.get("bestesErgebnis");
        kurs.put("bestesErgebnis", Math.max(prozent, best instanceof Number ? ((Number) best).intValue() : 0));
        if (bestanden) {
            kurs.put("status", "abgeschlossen");
            toreNachSchulung(req.user);
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("punkte", punkte, "gesamt", quiz.size(),
                "prozent", prozent, "bestanden", bestanden));
    }

    /** The training gate clears once every mandatory training is completed. */
    private static void toreNachSchulung(StandInServer.User user) {
        List<Map<String, Object>> pflicht = pflicht(user);
        if (Boolean.TRUE.equals(user.get("schulungNoetig")) && !pflicht.isEmpty() && alleAbgeschlossen(pflicht)) {
            user.schulung(false);
        }
    }

    // ───────────────────────────── helpers ─────────────────────────────

    private static Map<String, Object> felder(Map<String, Object> json, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, text(json, k).trim());
        return out;
    }

    private static String text(Map<String, Object> json, String key) {
        Object v = json.get(key);
        return v instanceof String ? (String) v : "";
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String param(String query, String name) {
        if (query == null) return "";
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).equals(name)) return URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    /** A one-page PDF showing the text (the document the server keeps under that title). */
    static byte[] pdf(String text) {
        String safe = text.replaceAll("[^A-Za-z0-9 .,:-]", "?");
        String stream = "BT /F1 18 Tf 72 720 Td (" + safe + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(sb.toString().getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }

    // ─────────────── for the administration's review of the applications (Bewerbungen.java) ───────────────

    /** Each user who began onboarding (id → status, daten, abrechnung, ausweis, as stored). */
    synchronized Map<String, Map<String, Object>> bewerbungen() {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (Map.Entry<String, Stand> e : staende.entrySet()) {
            Stand s = e.getValue();
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("status", s.status);
            b.put("daten", s.daten);
            b.put("abrechnung", s.abrechnung);
            b.put("ausweis", s.ausweis);
            out.put(e.getKey(), b);
        }
        return out;
    }

    /** The administration's decision on an application: aktiv, zurueckgestellt, abgelehnt. */
    synchronized void entscheiden(StandInServer.User user, String status) {
        stand(user).status = status;
        if ("aktiv".equals(status)) user.onboarding(false).set("onboardingStatus", "aktiv");
        else user.set("onboardingStatus", status);
    }

    /** Test switch: the personal data of this user's onboarding, as POST /api/onboarding/daten stores them. */
    synchronized void datenEingereicht(StandInServer.User user, Map<String, Object> daten) {
        stand(user).daten = new LinkedHashMap<>(daten);
    }
}
