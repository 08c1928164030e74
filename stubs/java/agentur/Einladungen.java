/*
 * Part of the stand-in server (StandInServer.java): invitations and the self-registration through
 * them. An invitation (test switch StandInServer.invite) has a token, the e-mail address it went to
 * and a validity; it is used up by the registration. Kept in memory:
 *   POST /api/einladung/pruefen       token → {email}; 404 unknown, 410 expired or used (no session)
 *   POST /api/einladung/registrieren  token, vorname, nachname, email, telefon, messenger, clientId,
 *                                     passwort (hash), salz, runden, oeffentlich, privat (no session):
 *                                     creates the user with that hash, salt and rounds; signs them in
 *                                     only while the mailbox needs its sync (the app's next call, with
 *                                     that session); {benutzername, benutzer{mail{abgleichNoetig}}, hinweis,
 *                                     wiederholt}. The same clientId again gets the same user back
 *                                     (wiederholt:true); 404/410 as above.
 *   GET  /api/verwaltung/einladungen  admins: the invitations [{id,link,email,rolle,notiz,status,
 *                                     gueltigBis,erstellt,erstelltVon,versand,benutztVon}]
 *   POST /api/verwaltung/einladungen  admins: email, rolle, notiz, versand (email/persoenlich),
 *                                     gueltigTage: a new invitation with a fresh token
 *                                     {link, gueltigBis, versand, email, mail{gesendet}}
 *   DELETE /api/verwaltung/einladungen/<token>  admins: withdraws it (410 from then on)
 *   POST /api/mail/abgleichen         the signed-in user's mailbox: {mailAdresse, mailStand} or
 *                                     {keinPostfach:true}
 */
package agentur;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class Einladungen {
    private final StandInServer server;
    private final Map<String, Einladung> invitations = new HashMap<>();

    private Einladungen(StandInServer server) {
        this.server = server;
    }

    static Einladungen install(StandInServer server) {
        Einladungen e = new Einladungen(server);
        server.route("POST", "/api/einladung/pruefen", e::check);
        server.route("POST", "/api/einladung/registrieren", e::register);
        server.route("POST", "/api/mail/abgleichen", e::mailbox);
        server.route("GET", "/api/verwaltung/einladungen", e::adminList);
        server.route("POST", "/api/verwaltung/einladungen", e::adminCreate);
        server.route("DELETE", "/api/verwaltung/einladungen/*", e::adminWithdraw);
        return e;
    }

    /** One invitation; the switches may be called at any time. */
    public final class Einladung {
        final String token;
        final String email;
        long validUntil;
        String mailbox;
        boolean used;
        boolean withdrawn;
        String role = "nutzer";
        String note = "";
        String dispatch = "persoenlich";
        String createdBy = "";
        String clientId;
        StandInServer.User user;

        Einladung(String token, String email, long validUntil) {
            this.token = token;
            this.email = email;
            this.validUntil = validUntil;
        }

        /** Lets the invitation run out: checking and registering answer 410. */
        public Einladung expire() {
            synchronized (Einladungen.this) {
                validUntil = 0;
            }
            return this;
        }

        /** Marks it used, as a registration through another device would. */
        public Einladung use() {
            synchronized (Einladungen.this) {
                used = true;
            }
            return this;
        }

        /** The mailbox the server sets up for the registered user (mail.abgleichNoetig until synced). */
        public Einladung mailbox(String address) {
            synchronized (Einladungen.this) {
                mailbox = address;
            }
            return this;
        }
    }

    synchronized Einladung invite(String token, String email, long validSeconds) {
        Einladung e = new Einladung(token, email, System.currentTimeMillis() + validSeconds * 1000L);
        invitations.put(token, e);
        return e;
    }

    /** null when the invitation can be used, else the error answer. */
    private StandInServer.Reply refusal(Einladung e) {
        if (e == null) return StandInServer.Reply.error(404, "Diese Einladung gibt es nicht.");
        if (e.used || e.withdrawn || e.validUntil < System.currentTimeMillis()) return StandInServer.Reply.error(410, "Diese Einladung gilt nicht mehr.");
        return null;
    }

    private synchronized StandInServer.Reply check(StandInServer.Request req) {
        Einladung e = invitations.get(text(req.json, "token"));
        StandInServer.Reply refused = refusal(e);
        return refused != null ? refused : StandInServer.Reply.json(200, StandInServer.Json.obj("email", e.email));
    }

    private synchronized StandInServer.Reply register(StandInServer.Request req) {
        Einladung e = invitations.get(text(req.json, "token"));
        String clientId = text(req.json, "clientId");
        // A repeat of a registration whose answer got lost: the same user, no second one.
        if (e != null && e.user != null && !clientId.isEmpty() && clientId.equals(e.clientId)) {
            return answer(e, "", true);
        }
        StandInServer.Reply refused = refusal(e);
        if (refused != null) return refused;
        String first = text(req.json, "vorname").trim();
        String last = text(req.json, "nachname").trim();
        String hash = text(req.json, "passwort");
        String salt = text(req.json, "salz");
        Object rounds = req.json.get("runden");
        if (first.isEmpty() || last.isEmpty() || hash.isEmpty() || salt.isEmpty() || !(rounds instanceof Long) || (Long) rounds < 1) {
            return StandInServer.Reply.error(400, "Name, Passwort, Salz und Runden angeben.");
        }
        // Vorname + Punkt + erster Buchstabe des Nachnamens; ist er belegt, kommt eine Zahl dazu.
        String base = first.replaceAll("\\s", "").toLowerCase(Locale.ROOT) + "." + Character.toLowerCase(last.charAt(0));
        String username = base;
        for (int n = 2; server.user(username) != null; n++) username = base + n;
        e.user = server.addUserWithHash(username, first + " " + last, hash, salt, ((Long) rounds).intValue());
        e.user.crypto(text(req.json, "oeffentlich"), text(req.json, "privat"));
        e.user.set("rolle", e.role);
        e.user.set("mail", StandInServer.Json.obj("adresse", e.mailbox == null ? "" : e.mailbox, "abgleichNoetig", e.mailbox != null, "belegt", false));
        e.used = true;
        e.clientId = clientId;
        return answer(e, username.equals(base) ? "" : "„" + base + "“ war schon vergeben.", false);
    }

    private StandInServer.Reply answer(Einladung e, String hinweis, boolean repeated) {
        Map<String, Object> benutzer = StandInServer.Json.obj("benutzername", e.user.username, "mail", e.user.get("mail"));
        StandInServer.Reply reply = StandInServer.Reply.json(200, StandInServer.Json.obj("benutzername", e.user.username, "benutzer", benutzer,
                "hinweis", hinweis, "wiederholt", repeated));
        // The app goes on with this session only to sync the mailbox (POST /api/mail/abgleichen); "Weiter" ends it and signs in anew.
        return Boolean.TRUE.equals(((Map<?, ?>) e.user.get("mail")).get("abgleichNoetig")) ? reply.header("Set-Cookie", server.signIn(e.user)) : reply;
    }

    private StandInServer.Reply mailbox(StandInServer.Request req) {
        Object mail = req.user.get("mail");
        Object address = mail instanceof Map ? ((Map<?, ?>) mail).get("adresse") : null;
        if (!(address instanceof String) || ((String) address).isEmpty()) {
            return StandInServer.Reply.json(200, StandInServer.Json.obj("keinPostfach", true));
        }
        req.user.set("mail", StandInServer.Json.obj("adresse", address, "abgleichNoetig", false, "belegt", false));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("mailAdresse", address, "mailStand", "ok"));
    }

    private static String text(Map<String, Object> json, String key) {
        Object v = json.get(key);
        return v instanceof String ? (String) v : "";
    }

    /** The invitation with this token (also one an admin created), null when there is none. */
    public synchronized Einladung invitation(String token) {
        return invitations.get(token);
    }

    /** The tokens of the invitations in the order they were made. */
    public synchronized java.util.List<String> tokens() {
        return new java.util.ArrayList<>(invitations.keySet());
    }

    private String link(Einladung e) {
        return "hladashboard://einladung?token=" + e.token;
    }

    private Map<String, Object> record(Einladung e) {
        String status = e.withdrawn ? "widerrufen" : e.used ? "benutzt" : e.validUntil < System.currentTimeMillis() ? "abgelaufen" : "offen";
        return StandInServer.Json.obj("id", e.token, "link", link(e), "email", e.email == null ? "" : e.email, "rolle", e.role,
                "notiz", e.note, "status", status, "gueltigBis", java.time.Instant.ofEpochMilli(e.validUntil).toString(),
                "erstelltVon", e.createdBy, "versand", e.dispatch,
                "benutztVon", e.user == null ? null : StandInServer.Json.obj("id", e.user.id, "name", e.user.name(), "benutzername", e.user.username));
    }

    private synchronized StandInServer.Reply adminList(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
        java.util.List<Object> out = new java.util.ArrayList<>();
        for (Einladung e : invitations.values()) out.add(record(e));
        return StandInServer.Reply.json(200, out);
    }

    private synchronized StandInServer.Reply adminCreate(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
        String dispatch = text(req.json, "versand").isEmpty() ? "persoenlich" : text(req.json, "versand");
        String email = text(req.json, "email").trim();
        if ("email".equals(dispatch) && !email.contains("@")) return StandInServer.Reply.error(400, "Bitte eine E-Mail-Adresse angeben.");
        Object days = req.json.get("gueltigTage");
        long seconds = (days instanceof Long ? (Long) days : 7L) * 86400L;
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        Einladung e = invite(token, email, seconds);
        if (!text(req.json, "rolle").isEmpty()) e.role = text(req.json, "rolle");
        e.note = text(req.json, "notiz");
        e.dispatch = dispatch;
        e.createdBy = req.user.name();
        return StandInServer.Reply.json(200, StandInServer.Json.obj("link", link(e), "gueltigBis",
                java.time.Instant.ofEpochMilli(e.validUntil).toString(), "versand", dispatch, "email", email,
                "mail", "email".equals(dispatch) ? StandInServer.Json.obj("gesendet", true, "von", "kontakt@agentur.example") : null));
    }

    private synchronized StandInServer.Reply adminWithdraw(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
        String token = req.path.substring(req.path.lastIndexOf('/') + 1);
        Einladung e = invitations.get(token);
        if (e == null) return StandInServer.Reply.error(404, "Diese Einladung gibt es nicht.");
        e.withdrawn = true;
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

}
