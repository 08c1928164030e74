/*
 * Part of the stand-in server (StandInServer.java): the shift plan. Kept in memory:
 *   GET    /api/schichten                  own shifts; admins and masters: everyone's
 *   GET    /api/schichten?von=&bis=        the same, starting on a day from von to bis
 *   GET    /api/schichten?offen=1&anzahl=N[&nach=id]   admins: requests and cancellation requests,
 *                                          a page of N after the id "nach" ({schichten, nach, gesamt, anzahl})
 *   GET    /api/schichten?kurzfristig=1    shifts cancelled at short notice
 *   POST   /api/schichten                  beginn, ende (yyyy-MM-ddTHH:mm, Berlin), notiz, benutzerId?, plattformId?
 *                                          a user's shift is a request ("beantragt"), an admin's is approved;
 *                                          an end that is not after the start answers 400
 *   PATCH  /api/schichten/<id>             status (stornoBeantragt with grund by its owner; genehmigt,
 *                                          abgelehnt, storniert by admins) or beginn/ende/notiz; with
 *                                          "erwartet" {status, beginn, ende} that no longer matches: 409.
 *                                          A cancellation request less than "schichtMindestvorlaufStunden"
 *                                          (of the owner's "ich", default 24) before the start is marked
 *                                          stornoKurzfristig (the time of the request)
 *   DELETE /api/schichten/<id>             its owner while it is a request, or admins
 *   GET    /api/belegung?von=<date>T00:00  approved shifts of the 7 days from von
 *   GET    /api/zuverlaessigkeit?benutzer=<id>  the person (self, or anyone for admins) with the reliability
 *                                          of the month, derived from the stored shifts: an approved shift
 *                                          that has ended counts as kept, one cancelled at short notice as
 *                                          missed, unless an admin overrode its rating; per platform the
 *                                          agency's IN count of the month (set by tests with inCount)
 *                                          × (kept − missed minutes) ÷ rated minutes, rounded half away from 0
 *   POST   /api/zuverlaessigkeit/<shiftId>  admins: bewertung (eingehalten, verfehlt, neutral; automatisch
 *                                          takes the override back) with begruendung
 */
package agentur;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the shift plan as maps in a LinkedHashMap keyed by ids "s1", "s2" and so on, and install()
 * wires the handler methods to their routes on the given server. The handlers and the test
 * switches are synchronized on this instance, so they read and change the shifts, the per-user
 * short-notice counts and the IN counts one request at a time. Times are stored as the submitted
 * text and parsed with millis() wherever they are needed. list() and occupancy() go through
 * visible(), which sorts by that text and then by id. Ratings are not stored; reliability() works
 * them out from status, end time and any admin override on each request. In the reliability
 * response, "aktiv" is always true, "abgerechnet" always false, and "plattformName" repeats the
 * platform id.
 */
public final class Schichten {
    private static final ZoneId BERLIN = ZoneId.of("Europe/Berlin");

    private final StandInServer server;
    private final Map<String, Map<String, Object>> shifts = new LinkedHashMap<>();
    private final Map<String, Integer> lateCancellations = new LinkedHashMap<>();
    private int nextId = 1;
    /** The agency's IN count of the month per "userId|platformId"; none means provisional. */
    private final Map<String, Integer> inCounts = new LinkedHashMap<>();

    /** Told of each change of a shift by someone else than its owner (the event stream, Ereignisse.java). */
    java.util.function.BiConsumer<Map<String, Object>, StandInServer.User> geaendert = (shift, by) -> { };

    private Schichten(StandInServer server) {
        this.server = server;
    }

    static Schichten install(StandInServer server) {
        Schichten s = new Schichten(server);
        server.route("GET", "/api/schichten", s::list);
        server.route("POST", "/api/schichten", s::create);
        server.route("PATCH", "/api/schichten/*", s::patch);
        server.route("DELETE", "/api/schichten/*", s::delete);
        server.route("GET", "/api/belegung", s::occupancy);
        server.route("GET", "/api/zuverlaessigkeit", s::reliability);
        server.route("POST", "/api/zuverlaessigkeit/*", s::override);
        return s;
    }

    /** Test switch: a shift of [user] from [beginn] to [ende] (yyyy-MM-ddTHH:mm) with [status]; returns its id. */
    public synchronized String add(StandInServer.User user, String beginn, String ende, String status, String plattformId) {
        Map<String, Object> shift = newShift(user, beginn, ende, "", plattformId);
        shift.put("status", status);
        return (String) shift.get("id");
    }

    /** Test switch: the agency's IN count of the month for [user] on [plattformId]. */
    public synchronized void inCount(StandInServer.User user, String plattformId, int count) {
        inCounts.put(user.id + "|" + plattformId, count);
    }

    /** The shift as stored (a copy); null when there is none. */
    public synchronized Map<String, Object> shift(String id) {
        Map<String, Object> s = shifts.get(id);
        return s == null ? null : new LinkedHashMap<>(s);
    }

    private static boolean isAdmin(StandInServer.User user) {
        Object role = user.get("rolle");
        return "admin".equals(role) || "master".equals(role);
    }

    private static String param(String query, String key) {
        if (query == null) return null;
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            if (k.equals(key)) return eq < 0 ? "" : java.net.URLDecoder.decode(part.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8);
        }
        return null;
    }

    private static Long millis(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (Exception ignored) {
        }
        try {
            return LocalDateTime.parse(text).atZone(BERLIN).toInstant().toEpochMilli();
        } catch (Exception e) {
            return null;
        }
    }

    private static String text(Map<String, Object> json, String key) {
        Object v = json == null ? null : json.get(key);
        return v instanceof String ? (String) v : "";
    }

    private Map<String, Object> newShift(StandInServer.User user, String beginn, String ende, String notiz, String plattformId) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", "s" + nextId++);
        s.put("benutzerId", user.id);
        s.put("plattformId", plattformId == null ? "" : plattformId);
        s.put("beginn", beginn);
        s.put("ende", ende);
        s.put("notiz", notiz);
        s.put("status", "beantragt");
        s.put("stornoGrund", "");
        s.put("stornoKurzfristig", "");
        s.put("abgelehntGrund", "");
        shifts.put((String) s.get("id"), s);
        return s;
    }

    /** The shift as the app reads it, with times in ms, running/past and the owner's name and late count. */
    private Map<String, Object> view(Map<String, Object> s) {
        Map<String, Object> out = new LinkedHashMap<>(s);
        long now = System.currentTimeMillis();
        Long start = millis((String) s.get("beginn"));
        Long end = millis((String) s.get("ende"));
        out.put("beginnMs", start == null ? 0 : start);
        out.put("endeMs", end == null ? 0 : end);
        boolean on = "genehmigt".equals(s.get("status")) || "stornoBeantragt".equals(s.get("status"));
        out.put("laeuft", on && start != null && end != null && start <= now && now < end);
        out.put("vorbei", end != null && end < now);
        StandInServer.User owner = server.userById((String) s.get("benutzerId"));
        out.put("benutzerName", owner == null ? "" : owner.name());
        out.put("kurzStornosPerson", lateCancellations.getOrDefault((String) s.get("benutzerId"), 0));
        return out;
    }

    private List<Map<String, Object>> visible(StandInServer.User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : shifts.values()) {
            if (isAdmin(user) || user.id.equals(s.get("benutzerId"))) out.add(s);
        }
        out.sort(Comparator.comparing((Map<String, Object> s) -> (String) s.get("beginn")).thenComparing(s -> (String) s.get("id")));
        return out;
    }

    private synchronized StandInServer.Reply list(StandInServer.Request req) {
        List<Map<String, Object>> mine = visible(req.user);
        List<Object> out = new ArrayList<>();
        if ("1".equals(param(req.query, "offen"))) {
            int count = Integer.parseInt(param(req.query, "anzahl") == null ? "100" : param(req.query, "anzahl"));
            String after = param(req.query, "nach");
            List<Map<String, Object>> open = new ArrayList<>();
            for (Map<String, Object> s : mine) {
                if (isAdmin(req.user) && ("beantragt".equals(s.get("status")) || "stornoBeantragt".equals(s.get("status")))) open.add(s);
            }
            int from = 0;
            if (after != null) {
                for (int i = 0; i < open.size(); i++) if (after.equals(open.get(i).get("id"))) from = i + 1;
            }
            int to = Math.min(open.size(), from + count);
            for (Map<String, Object> s : open.subList(from, to)) out.add(view(s));
            String next = to < open.size() ? (String) open.get(to - 1).get("id") : null;
            return StandInServer.Reply.json(200, StandInServer.Json.obj("schichten", out, "nach", next, "gesamt", open.size(), "anzahl", count));
        }
        boolean late = "1".equals(param(req.query, "kurzfristig"));
        String von = param(req.query, "von");
        String bis = param(req.query, "bis");
        for (Map<String, Object> s : mine) {
            String day = ((String) s.get("beginn")).substring(0, Math.min(10, ((String) s.get("beginn")).length()));
            if (late && ((String) s.get("stornoKurzfristig")).isEmpty()) continue;
            if (von != null && day.compareTo(von) < 0) continue;
            if (bis != null && day.compareTo(bis) > 0) continue;
            out.add(view(s));
        }
        return StandInServer.Reply.json(200, out);
    }

    private synchronized StandInServer.Reply create(StandInServer.Request req) {
        Long start = millis(text(req.json, "beginn"));
        Long end = millis(text(req.json, "ende"));
        if (start == null || end == null) return StandInServer.Reply.error(400, "Beginn und Ende angeben.");
        if (end <= start) return StandInServer.Reply.error(400, "Das Ende muss nach dem Beginn liegen.");
        StandInServer.User owner = req.user;
        String forUser = text(req.json, "benutzerId");
        if (!forUser.isEmpty() && isAdmin(req.user)) owner = server.userById(forUser);
        if (owner == null) return StandInServer.Reply.error(400, "Unbekannte Person.");
        Map<String, Object> s = newShift(owner, text(req.json, "beginn"), text(req.json, "ende"), text(req.json, "notiz"), text(req.json, "plattformId"));
        if (isAdmin(req.user)) s.put("status", "genehmigt");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("schicht", view(s)));
    }

    private synchronized StandInServer.Reply patch(StandInServer.Request req) {
        Map<String, Object> s = shifts.get(req.path.substring("/api/schichten/".length()));
        if (s == null) return StandInServer.Reply.error(404, "Diese Schicht gibt es nicht mehr.");
        boolean admin = isAdmin(req.user);
        boolean own = req.user.id.equals(s.get("benutzerId"));
        if (!admin && !own) return StandInServer.Reply.error(403, "Das ist nicht deine Schicht.");
        Object expected = req.json.get("erwartet");
        if (expected instanceof Map) {
            Map<?, ?> e = (Map<?, ?>) expected;
            if (!s.get("status").equals(e.get("status")) || !s.get("beginn").equals(e.get("beginn")) || !s.get("ende").equals(e.get("ende"))) {
                return StandInServer.Reply.error(409, "Die Schicht wurde inzwischen geändert.");
            }
        }
        String status = text(req.json, "status");
        String grund = text(req.json, "grund");
        if (!status.isEmpty()) {
            if ("stornoBeantragt".equals(status)) {
                if (!own || !"genehmigt".equals(s.get("status"))) return StandInServer.Reply.error(400, "Nur eine genehmigte eigene Schicht kann storniert werden.");
                s.put("status", status);
                s.put("stornoGrund", grund);
                Object lead = req.user.get("schichtMindestvorlaufStunden");
                long hours = lead instanceof Number ? ((Number) lead).longValue() : 24;
                Long start = millis((String) s.get("beginn"));
                if (start != null && start - System.currentTimeMillis() < hours * 3_600_000L) {
                    s.put("stornoKurzfristig", Instant.now().toString());
                    lateCancellations.merge(req.user.id, 1, Integer::sum);
                }
            } else {
                if (!admin) return StandInServer.Reply.error(403, "Das entscheidet die Verwaltung.");
                s.put("status", status);
                if ("abgelehnt".equals(status)) s.put("abgelehntGrund", grund);
            }
        }
        if (req.json.containsKey("beginn") || req.json.containsKey("ende")) {
            Long start = millis(text(req.json, "beginn"));
            Long end = millis(text(req.json, "ende"));
            if (start == null || end == null || end <= start) return StandInServer.Reply.error(400, "Das Ende muss nach dem Beginn liegen.");
            s.put("beginn", text(req.json, "beginn"));
            s.put("ende", text(req.json, "ende"));
            s.put("notiz", text(req.json, "notiz"));
            if (!admin) s.put("status", "beantragt");
        }
        if (!own) geaendert.accept(s, req.user);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("status", s.get("status")));
    }

    private synchronized StandInServer.Reply delete(StandInServer.Request req) {
        String id = req.path.substring("/api/schichten/".length());
        Map<String, Object> s = shifts.get(id);
        if (s == null) return StandInServer.Reply.error(404, "Diese Schicht gibt es nicht mehr.");
        boolean own = req.user.id.equals(s.get("benutzerId"));
        if (!isAdmin(req.user) && !(own && "beantragt".equals(s.get("status")))) {
            return StandInServer.Reply.error(403, "Diese Schicht kannst du nicht löschen.");
        }
        shifts.remove(id);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    private synchronized StandInServer.Reply occupancy(StandInServer.Request req) {
        String von = param(req.query, "von");
        LocalDate from = von == null ? LocalDate.now(BERLIN) : LocalDate.parse(von.substring(0, 10));
        String first = from.toString();
        String last = from.plusDays(7).toString();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : visible(req.user)) {
            String day = ((String) s.get("beginn")).substring(0, 10);
            if (!"genehmigt".equals(s.get("status")) || day.compareTo(first) < 0 || day.compareTo(last) >= 0) continue;
            StandInServer.User owner = server.userById((String) s.get("benutzerId"));
            out.add(StandInServer.Json.obj("id", s.get("id"), "benutzerId", s.get("benutzerId"), "name", owner == null ? "" : owner.name(),
                    "beginn", s.get("beginn"), "ende", s.get("ende"), "status", s.get("status"), "eigene", req.user.id.equals(s.get("benutzerId"))));
        }
        return StandInServer.Reply.json(200, out);
    }

    private static final Map<String, String> RATING_TEXTS = Map.of("eingehalten", "Eingehalten", "verfehlt", "Nicht eingehalten", "neutral", "Neutral");

    /** The rating of a shift: an admin's override, else derived from its status and whether it has ended; null: not rated. */
    private static String rating(Map<String, Object> s, long now) {
        Object override = s.get("bewertung");
        if (override instanceof String) return (String) override;
        if (!((String) s.get("stornoKurzfristig")).isEmpty()) return "verfehlt";
        Long end = millis((String) s.get("ende"));
        if ("genehmigt".equals(s.get("status")) && end != null && end < now) return "eingehalten";
        return null;
    }

    private synchronized StandInServer.Reply reliability(StandInServer.Request req) {
        String personId = param(req.query, "benutzer");
        StandInServer.User person = personId == null || personId.isEmpty() ? req.user : server.userById(personId);
        if (person == null) return StandInServer.Reply.error(404, "Diese Person gibt es nicht.");
        if (!person.id.equals(req.user.id) && !isAdmin(req.user)) return StandInServer.Reply.error(403, "Das sieht nur die Verwaltung.");
        long now = System.currentTimeMillis();
        String month = LocalDate.now(BERLIN).toString().substring(0, 7);
        List<Object> entries = new ArrayList<>();
        Map<String, int[]> perPlatform = new LinkedHashMap<>();
        for (Map<String, Object> s : shifts.values()) {
            String begin = (String) s.get("beginn");
            if (!person.id.equals(s.get("benutzerId")) || !begin.startsWith(month)) continue;
            String rating = rating(s, now);
            if (rating == null) continue;
            Long start = millis(begin);
            Long end = millis((String) s.get("ende"));
            int minutes = start == null || end == null ? 0 : (int) ((end - start) / 60_000L);
            String platform = (String) s.get("plattformId");
            int[] sums = perPlatform.computeIfAbsent(platform, k -> new int[2]);
            if ("eingehalten".equals(rating)) sums[0] += minutes;
            if ("verfehlt".equals(rating)) sums[1] += minutes;
            entries.add(StandInServer.Json.obj("id", s.get("id"), "beginn", begin, "ende", s.get("ende"), "plattformId", platform,
                    "plattformName", platform, "bewertung", rating, "text", RATING_TEXTS.getOrDefault(rating, rating), "minuten", minutes,
                    "ueberstimmt", s.containsKey("bewertung"), "begruendung", s.getOrDefault("begruendung", ""),
                    "ueberstimmtVonName", s.getOrDefault("ueberstimmtVonName", ""), "ueberstimmtAm", s.getOrDefault("ueberstimmtAm", ""),
                    "abgerechnet", false));
        }
        List<Object> accounts = new ArrayList<>();
        int total = 0;
        boolean provisional = false;
        for (Map.Entry<String, int[]> e : perPlatform.entrySet()) {
            Integer count = inCounts.get(person.id + "|" + e.getKey());
            int green = e.getValue()[0];
            int red = e.getValue()[1];
            int rated = green + red;
            long combined = (long) (count == null ? 0 : count) * (green - red);
            int cents = rated == 0 ? 0 : (int) Math.signum(combined) * (int) ((Math.abs(combined) * 2 + rated) / (2L * rated));
            total += cents;
            provisional |= count == null;
            accounts.add(StandInServer.Json.obj("plattformId", e.getKey(), "plattformName", e.getKey(), "zahl", count == null ? 0 : count,
                    "vorlaeufig", count == null, "gruenMin", green, "rotMin", red, "bewertetMin", rated, "cent", cents));
        }
        Map<String, Object> figures = StandInServer.Json.obj("aktiv", true, "centMonat", total, "vorlaeufig", provisional,
                "konten", accounts, "schichten", entries);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("name", person.name(), "zuverlaessigkeit", figures));
    }

    private synchronized StandInServer.Reply override(StandInServer.Request req) {
        if (!isAdmin(req.user)) return StandInServer.Reply.error(403, "Das entscheidet die Verwaltung.");
        Map<String, Object> s = shifts.get(req.path.substring("/api/zuverlaessigkeit/".length()));
        if (s == null) return StandInServer.Reply.error(404, "Diese Schicht gibt es nicht mehr.");
        String rating = text(req.json, "bewertung");
        String reason = text(req.json, "begruendung").trim();
        if (reason.length() < 5) return StandInServer.Reply.error(400, "Bitte eine Begründung angeben (mindestens 5 Zeichen).");
        if ("automatisch".equals(rating)) {
            s.remove("bewertung");
        } else if (RATING_TEXTS.containsKey(rating)) {
            s.put("bewertung", rating);
        } else {
            return StandInServer.Reply.error(400, "Unbekannte Bewertung.");
        }
        s.put("begruendung", reason);
        s.put("ueberstimmtVonName", req.user.name());
        s.put("ueberstimmtAm", Instant.now().toString());
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }
}
