/*
 * Part of the stand-in server (StandInServer.java): what runs in the background of the app. It
 * stands in for the server's event stream, its counters and its delta sync:
 *   GET /api/ereignisse   text/event-stream: "event: <typ>" / "data: <json>" for what other users do
 *                         to the signed-in user (a 1:1 message: "nachricht" {id, von}; a message in
 *                         one of the user's groups: "gruppe" {id, von, gruppeId}; messages
 *                         retracted or deleted by someone else: "geloescht" {ids, partner} in a 1:1
 *                         chat, {ids, gruppeId} in a group; a change of
 *                         the user's shift by an admin: "schicht" {id, titel, text}), a
 *                         comment line every second in between (so a closed stream is noticed)
 *   GET /api/zaehler      {rechnungenEntwurf, rechnungenEingereicht, schulungenOffen, bewerbungenPruefung}
 *                         from what the server holds: the user's trainings not finished, for admins
 *                         the users whose onboarding is in review (onboardingStatus "pruefung");
 *                         no invoices are kept yet, so those two are 0
 *   GET /api/abgleich[?stand=]  the delta sync: every change is logged with a running number and
 *                         the topic it touches ("nachrichten", "daten" for shifts, "einstellungen" for the paired
 *                         devices); without stand 200 {stand}, with the
 *                         current stand (nothing new for the user) 304, with an older one 200
 *                         {stand, themen}, with one it never gave 404
 * The chat hands each new 1:1 or group message over (Chat.gesendet), each deletion (Chat.geloescht) and the shift
 * plan each change of a shift by someone else (Schichten.geaendert), so what a test does as another
 * user arrives as an event; the settings log each change of the paired devices for the delta sync
 * only (geaendert). Test side: streams(user) counts the user's open streams.
 */
package agentur;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class Ereignisse {
    /** One open event stream of a user; the server writes it until the app closes it. */
    public final class Strom {
        final String userId;
        final LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<>();

        Strom(String userId) {
            this.userId = userId;
        }

        /** Writes the stream (StandInServer.send hands the exchange over) until the app goes. */
        void senden(HttpExchange exchange) {
            exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
            exchange.getResponseHeaders().set("Cache-Control", "no-cache");
            try (OutputStream out = exchange.getResponseBody()) {
                exchange.sendResponseHeaders(200, 0);
                out.write(": offen\n\n".getBytes(StandardCharsets.UTF_8));
                out.flush();
                while (true) {
                    String event = queue.poll(1, TimeUnit.SECONDS);
                    out.write((event == null ? ": ping\n\n" : event).getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (IOException | InterruptedException e) {
                // The app closed the stream (or the server stops).
            } finally {
                synchronized (Ereignisse.this) {
                    streams.remove(this);
                }
            }
        }
    }

    private static final class Aenderung {
        final int nummer;
        final String userId;
        final String thema;

        Aenderung(int nummer, String userId, String thema) {
            this.nummer = nummer;
            this.userId = userId;
            this.thema = thema;
        }
    }

    private final StandInServer server;
    private final List<Strom> streams = new ArrayList<>();
    private final List<Aenderung> aenderungen = new ArrayList<>();
    private int stand = 1;

    private Ereignisse(StandInServer server) {
        this.server = server;
    }

    static Ereignisse install(StandInServer server) {
        Ereignisse e = new Ereignisse(server);
        server.route("GET", "/api/ereignisse", e::stream);
        server.route("GET", "/api/zaehler", e::counters);
        server.route("GET", "/api/abgleich", e::sync);
        server.chat().gesendet = m -> {
            if (m.group == null) e.melden(m.to, "nachricht", StandInServer.Json.obj("id", m.id, "von", m.from), "nachrichten");
            // A group's message reaches each other member it was written for.
            else for (String to : m.envelopes.keySet()) if (!to.equals(m.from)) e.melden(to, "gruppe", StandInServer.Json.obj("id", m.id, "von", m.from, "gruppeId", m.group), "nachrichten");
        };
        server.chat().geloescht = (userId, daten) -> e.melden(userId, "geloescht", daten, "nachrichten");
        server.schichten().geaendert = (shift, by) -> e.melden((String) shift.get("benutzerId"), "schicht",
                StandInServer.Json.obj("id", shift.get("id"), "titel", "Schicht geändert",
                        "text", by.name() + ": " + shift.get("beginn") + " – " + shift.get("ende") + ", " + shift.get("status")), "daten");
        return e;
    }

    // ───────────────────────────── test API ─────────────────────────────

    /** The open event streams of [user]. */
    public synchronized int streams(StandInServer.User user) {
        int n = 0;
        for (Strom s : streams) if (s.userId.equals(user.id)) n++;
        return n;
    }

    // ───────────────────────────── for the other parts ─────────────────────────────

    /** Logs a change of [thema] for the user [userId] and sends the event to the user's open streams. */
    synchronized void melden(String userId, String typ, Map<String, Object> daten, String thema) {
        geaendert(userId, thema);
        String event = "event: " + typ + "\ndata: " + StandInServer.Json.write(daten) + "\n\n";
        for (Strom s : streams) if (s.userId.equals(userId)) s.queue.add(event);
    }

    /** Logs a change of [thema] for the user [userId] that the delta sync reports, without an event. */
    synchronized void geaendert(String userId, String thema) {
        aenderungen.add(new Aenderung(++stand, userId, thema));
    }

    // ───────────────────────────── routes ─────────────────────────────

    private synchronized StandInServer.Reply stream(StandInServer.Request req) {
        Strom s = new Strom(req.user.id);
        streams.add(s);
        return new StandInServer.Reply(200, s);
    }

    private StandInServer.Reply counters(StandInServer.Request req) {
        int trainings = 0;
        for (Map<String, Object> c : req.user.courses()) if (!"abgeschlossen".equals(c.get("status"))) trainings++;
        int inReview = 0;
        if (Verwaltung.isAdmin(req.user)) {
            for (StandInServer.User u : server.users()) if ("pruefung".equals(u.get("onboardingStatus"))) inReview++;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("rechnungenEntwurf", 0);
        out.put("rechnungenEingereicht", 0);
        out.put("schulungenOffen", trainings);
        out.put("bewerbungenPruefung", inReview);
        return StandInServer.Reply.json(200, out);
    }

    private synchronized StandInServer.Reply sync(StandInServer.Request req) {
        String seit = null;
        if (req.query != null) {
            for (String part : req.query.split("&")) if (part.startsWith("stand=")) seit = part.substring(6);
        }
        if (seit == null || seit.isEmpty()) return StandInServer.Reply.json(200, StandInServer.Json.obj("stand", String.valueOf(stand)));
        int von;
        try {
            von = Integer.parseInt(seit);
        } catch (NumberFormatException e) {
            von = -1;
        }
        if (von < 1 || von > stand) return StandInServer.Reply.error(404, "Diesen Stand gibt es nicht.");
        Set<String> themen = new LinkedHashSet<>();
        for (Aenderung a : aenderungen) if (a.nummer > von && a.userId.equals(req.user.id)) themen.add(a.thema);
        if (themen.isEmpty()) return new StandInServer.Reply(304, null);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("stand", String.valueOf(stand), "themen", new ArrayList<>(themen)));
    }
}
