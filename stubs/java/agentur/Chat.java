/*
 * Part of the stand-in server (StandInServer.java): the chats. It keeps the messages only as the
 * encrypted envelopes the app sends (it never decrypts), and answers each reader with the
 * envelope meant for them. Kept in memory:
 *   GET    /api/nachrichten                 the 1:1 chats: every other user, with unread count, last message, options
 *   GET    /api/nachrichten/<id>[?lesen=0][&ab=<msg>]  partner and messages, in pages: the newest 50, with ab all from
 *                                           that message on; "weiter" names where the page before begins. Without
 *                                           lesen=0 all the partner's messages count as read
 *   GET    /api/nachrichten/<id>/optionen   the chat's options (with "eingeschraenkt": the chats a test marks so)
 *   POST   /api/nachrichten                 send {anId, anSchluessel, fuerEmpfaenger, fuerSender, art?, reaktionZu?, antwortAuf?}
 *   PUT    /api/nachrichten/<id>/<msg>      edit an own message (new envelopes)
 *   DELETE /api/nachrichten/<id>/<msg>      retract an own message for both
 *   PUT    /api/nachrichten/<id>/ablauf     disappearing messages {sekunden}
 *   POST   /api/nachrichten/<id>/tippt      the sender is typing (shown to the partner for 5 s)
 *   GET    /api/gruppen, /api/gruppen/kandidaten, /api/gruppen/<id>[?lesen=0] (with "empfaenger": members and their keys)
 *   POST   /api/gruppen {name, mitglieder}, /api/gruppen/<id>/nachrichten {umschlaege: {userId: envelope}}
 *   DELETE /api/gruppen/<id> (dissolve), /api/gruppen/<id>/mitglieder/<userId>
 *   POST   /api/gruppen/<id>/mitglieder {mitglieder} adds people (only who manages the group); answers the group
 *   GET/POST /api/gruppen/<id>/anruf        the group's call: handed on to Anrufe.java for the group's members
 *   POST   /api/gruppen/<id>/nachrichten also with {art:"reaktion", reaktionZu} or {antwortAuf}
 *   PUT    /api/gruppen/<id>/nachrichten/<msg> {umschlaege} edit, DELETE …/nachrichten/<msg> retract an own group message
 *   PUT    /api/gruppen/<id>/ablauf {sekunden} (adds a system notice "ablauf" to the group's "systemHinweise"),
 *          /api/gruppen/<id>/optionen {fixiert?, archiviert?}; PUT /api/nachrichten/<id>/optionen {fixiert?, archiviert?,
 *          stummBis?, hinweiston?, fotos?, inAppBanner?, inAppTon?}, kept per user
 *   PUT/DELETE /api/nachrichten/<id>/sterne/<msg>   star a message of a 1:1 chat (the options' "sterne" [{id, gesetzt}])
 *   GET/POST/DELETE /api/notizen, PUT/DELETE /api/notizen/<id>   own notes {umschlag} (encrypted for oneself)
 *   GET    /api/hla-chat (own support chat), /api/hla-chat/zeile (its list row), /api/hla-chat/faelle (admins: open cases),
 *          /api/hla-chat/<userId> (admins: a case); POST /api/hla-chat/<userId>/nachrichten {umschlaege},
 *          /api/hla-chat/<userId>/freigeben (admins: hidden until the freelancer writes again).
 *          A case's recipients are the freelancer and every admin/master with a key.
 * A retracted message, and the messages of a dissolved group, go to the others as the event "geloescht"
 * (Ereignisse.java). Test side: post(from, to, fuerEmpfaenger, fuerSender) writes as another user; messages(a, b), groupMessages(name)
 * and notes(user) list what is stored; options(user, partner) gives a user's options of a chat; restrict(a, b) marks
 * the chat of two users as restricted ("eingeschraenkt").
 */
package agentur;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Chat {
    /** One stored message: 1:1 (to is a user id) or in a group (envelopes per member). */
    public static final class Msg {
        public final String id;
        public final String from;
        public final String to;
        public final String group;
        public String forRecipient;
        public String forSender;
        public final Map<String, String> envelopes = new LinkedHashMap<>();
        public String kind;
        public final String reactionTo;
        public final String replyTo;
        public final String created;
        public String editedAt;
        public int edits;
        public boolean read;
        public final long expiresAtMs;
        public final int expirySeconds;

        Msg(String id, String from, String to, String group, String kind, String reactionTo, String replyTo, int expirySeconds) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.group = group;
            this.kind = kind;
            this.reactionTo = reactionTo;
            this.replyTo = replyTo;
            this.created = Instant.now().toString();
            this.expirySeconds = expirySeconds;
            this.expiresAtMs = expirySeconds > 0 ? System.currentTimeMillis() + expirySeconds * 1000L : 0L;
        }
    }

    private static final class Group {
        final String id;
        final String name;
        final String creator;
        final Set<String> members = new LinkedHashSet<>();
        final Map<String, Integer> readUpTo = new HashMap<>();
        int expirySeconds;
        final List<Map<String, Object>> notices = new ArrayList<>();

        Group(String id, String name, String creator) {
            this.id = id;
            this.name = name;
            this.creator = creator;
        }
    }

    private final StandInServer server;
    private final List<Msg> messages = new ArrayList<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    /** Options per "user|partner": fixiert, archiviert, sterne and the notifications (stummBis, hinweiston, …). */
    private final Map<String, Map<String, Object>> options = new HashMap<>();
    /** Disappearing seconds per chat pair "a|b" (ids sorted). */
    private final Map<String, Integer> expiry = new HashMap<>();
    /** The restricted chats, as pairs "a|b" (ids sorted). */
    private final Set<String> restricted = new LinkedHashSet<>();
    /** How many messages a page of a conversation holds. */
    private static final int SEITE = 50;
    /** Last typing signal per "from|to". */
    private final Map<String, Long> typing = new HashMap<>();
    private int nextId = 1;
    /** Notes per user id: {id, umschlag, erstellt, bearbeitetAm?}. */
    private final Map<String, List<Map<String, Object>>> notes = new HashMap<>();
    /** Support cases (freelancer ids) released by an admin; a new message from the freelancer opens them again. */
    private final Set<String> released = new LinkedHashSet<>();
    /** Read marks of the support chat per "reader|case": the newest message id read. */
    private final Map<String, Integer> supportRead = new HashMap<>();

    /** Told of each new 1:1 or group message (the event stream, Ereignisse.java). */
    java.util.function.Consumer<Msg> gesendet = m -> { };
    /** Told, per user who held them, of messages retracted or deleted by someone else: {ids, partner} or {ids, gruppeId}. */
    java.util.function.BiConsumer<String, Map<String, Object>> geloescht = (userId, daten) -> { };

    private Chat(StandInServer server) {
        this.server = server;
    }

    static Chat install(StandInServer server) {
        Chat c = new Chat(server);
        server.route("GET", "/api/nachrichten", c::list);
        server.route("GET", "/api/nachrichten/*", c::read);
        server.route("POST", "/api/nachrichten", c::send);
        server.route("POST", "/api/nachrichten/*", c::typing);
        server.route("PUT", "/api/nachrichten/*", c::put);
        server.route("DELETE", "/api/nachrichten/*", c::retract);
        server.route("GET", "/api/gruppen", c::groupList);
        server.route("GET", "/api/gruppen/*", c::groupRead);
        server.route("POST", "/api/gruppen", c::groupCreate);
        server.route("POST", "/api/gruppen/*", c::groupSend);
        server.route("DELETE", "/api/gruppen/*", c::groupDelete);
        server.route("PUT", "/api/gruppen/*", c::groupPut);
        server.route("GET", "/api/notizen", c::noteList);
        server.route("POST", "/api/notizen", c::noteAdd);
        server.route("DELETE", "/api/notizen", c::noteClear);
        server.route("PUT", "/api/notizen/*", c::noteEdit);
        server.route("DELETE", "/api/notizen/*", c::noteDelete);
        server.route("GET", "/api/hla-chat", c::supportRead);
        server.route("GET", "/api/hla-chat/*", c::supportRead);
        server.route("POST", "/api/hla-chat/*", c::supportPost);
        return c;
    }

    // ───────────────────────────── test API ─────────────────────────────

    /** Stores a 1:1 message as if [from] had sent it; returns its id. */
    public synchronized String post(StandInServer.User from, StandInServer.User to, String forRecipient, String forSender) {
        Msg m = new Msg(String.valueOf(nextId++), from.id, to.id, null, "text", null, null, expiry.getOrDefault(pair(from.id, to.id), 0));
        m.forRecipient = forRecipient;
        m.forSender = forSender;
        messages.add(m);
        gesendet.accept(m);
        return m.id;
    }

    /** Disappearing messages between two users, as either would set them (0 = off). */
    public synchronized void expiry(StandInServer.User a, StandInServer.User b, int seconds) {
        expiry.put(pair(a.id, b.id), seconds);
    }

    /** Marks the chat of two users as restricted: both get "eingeschraenkt". */
    public synchronized void restrict(StandInServer.User a, StandInServer.User b) {
        restricted.add(pair(a.id, b.id));
    }

    /** The options of [user]'s chat with [partner], as the app's PUT left them. */
    public synchronized Map<String, Object> options(StandInServer.User user, StandInServer.User partner) {
        return new LinkedHashMap<>(opts(user.id, partner.id));
    }

    /** The stored 1:1 messages between two users, oldest first (envelopes as sent). */
    public synchronized List<Msg> messages(StandInServer.User a, StandInServer.User b) {
        List<Msg> out = new ArrayList<>();
        for (Msg m : messages) if (m.group == null && (m.from.equals(a.id) && m.to.equals(b.id) || m.from.equals(b.id) && m.to.equals(a.id))) out.add(m);
        return out;
    }

    /** The stored messages of the group with this name, oldest first. */
    public synchronized List<Msg> groupMessages(String name) {
        List<Msg> out = new ArrayList<>();
        for (Group g : groups.values()) if (g.name.equals(name)) for (Msg m : messages) if (g.id.equals(m.group)) out.add(m);
        return out;
    }

    // ───────────────────────────── 1:1 ─────────────────────────────

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    private static String[] rest(StandInServer.Request req, String prefix) {
        return req.path.substring(prefix.length()).split("/");
    }

    private static boolean markRead(StandInServer.Request req) {
        return req.query == null || !List.of(req.query.split("&")).contains("lesen=0");
    }

    private Map<String, Object> opts(String user, String partner) {
        return options.computeIfAbsent(user + "|" + partner, k -> new LinkedHashMap<>(StandInServer.Json.obj("fixiert", false, "archiviert", false)));
    }

    /** The options of a 1:1 chat as the app reads them: with the partner's id and whether the chat is restricted. */
    private Map<String, Object> optionsJson(String user, String partner) {
        Map<String, Object> out = new LinkedHashMap<>(opts(user, partner));
        out.put("id", partner);
        out.put("eingeschraenkt", restricted.contains(pair(user, partner)));
        return out;
    }

    private void dropExpired() {
        long now = System.currentTimeMillis();
        messages.removeIf(m -> m.expiresAtMs > 0 && m.expiresAtMs <= now);
    }

    private Map<String, Object> partnerJson(StandInServer.User me, StandInServer.User p) {
        Map<String, Object> o = new LinkedHashMap<>(StandInServer.Json.obj("id", p.id, "name", p.name(), "rolle", p.get("rolle"),
                "oeffentlich", p.publicKey() == null ? "" : p.publicKey(), "eingeschraenkt", restricted.contains(pair(me.id, p.id))));
        o.putAll(opts(me.id, p.id));
        if (p.get("bildStand") != null) o.put("bildStand", p.get("bildStand"));
        int unread = 0;
        Msg last = null;
        for (Msg m : messages) {
            if (m.group != null || "reaktion".equals(m.kind)) continue;
            boolean mine = m.from.equals(me.id) && m.to.equals(p.id);
            boolean theirs = m.from.equals(p.id) && m.to.equals(me.id);
            if (theirs && !m.read) unread++;
            if (mine || theirs) last = m;
        }
        o.put("ungelesen", unread);
        if (last != null) o.put("letzte", messageJson(me, last));
        return o;
    }

    private Map<String, Object> messageJson(StandInServer.User me, Msg m) {
        boolean mine = m.from.equals(me.id);
        StandInServer.User from = server.userById(m.from);
        String envelope;
        if ("zurueckgenommen".equals(m.kind)) envelope = "";
        else if (m.group != null) envelope = m.envelopes.getOrDefault(me.id, "");
        else envelope = mine ? m.forSender : m.forRecipient;
        Map<String, Object> o = new LinkedHashMap<>(StandInServer.Json.obj("id", m.id, "vonId", m.from,
                "vonName", from == null ? "" : from.name(), "vonOeffentlich", from == null || from.publicKey() == null ? "" : from.publicKey(),
                "vonMir", mine, "umschlag", envelope, "erstellt", m.created, "art", m.kind,
                "bearbeitungen", m.edits, "aenderbar", mine && !"zurueckgenommen".equals(m.kind), "gelesen", m.read));
        if (m.editedAt != null) o.put("bearbeitetAm", m.editedAt);
        if (m.reactionTo != null) o.put("reaktionZu", m.reactionTo);
        if (m.replyTo != null) o.put("antwortAuf", m.replyTo);
        if (m.expirySeconds > 0) {
            o.put("ablaufSek", m.expirySeconds);
            o.put("laeuftAbMs", m.expiresAtMs);
        }
        return o;
    }

    private synchronized StandInServer.Reply list(StandInServer.Request req) {
        dropExpired();
        List<Object> out = new ArrayList<>();
        for (StandInServer.User u : server.users()) if (!u.id.equals(req.user.id)) out.add(partnerJson(req.user, u));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("gespraeche", out));
    }

    private synchronized StandInServer.Reply read(StandInServer.Request req) {
        dropExpired();
        String[] parts = rest(req, "/api/nachrichten/");
        StandInServer.User partner = server.userById(parts[0]);
        if (partner == null || partner.id.equals(req.user.id)) return StandInServer.Reply.error(404, "Diesen Chat gibt es nicht.");
        if (parts.length == 2 && parts[1].equals("optionen")) return StandInServer.Reply.json(200, optionsJson(req.user.id, partner.id));
        List<Msg> chat = new ArrayList<>();
        for (Msg m : messages) {
            if (m.group != null) continue;
            boolean theirs = m.from.equals(partner.id) && m.to.equals(req.user.id);
            if (!theirs && !(m.from.equals(req.user.id) && m.to.equals(partner.id))) continue;
            if (theirs && markRead(req)) m.read = true;
            chat.add(m);
        }
        // The newest page, or with "ab" everything from that message on.
        String ab = req.query == null ? null : List.of(req.query.split("&")).stream()
                .filter(q -> q.startsWith("ab=")).map(q -> q.substring(3)).findFirst().orElse(null);
        int start = Math.max(0, chat.size() - SEITE);
        if (ab != null) {
            start = chat.size();
            for (int i = 0; i < chat.size(); i++) {
                if (Integer.parseInt(chat.get(i).id) >= Integer.parseInt(ab)) {
                    start = i;
                    break;
                }
            }
        }
        List<Object> out = new ArrayList<>();
        for (Msg m : chat.subList(start, chat.size())) out.add(messageJson(req.user, m));
        Long typed = typing.get(partner.id + "|" + req.user.id);
        Map<String, Object> answer = new LinkedHashMap<>(StandInServer.Json.obj("partner", partnerJson(req.user, partner), "nachrichten", out,
                "ablaufSek", expiry.getOrDefault(pair(req.user.id, partner.id), 0),
                "tippt", typed != null && System.currentTimeMillis() - typed < 5000));
        if (start > 0) answer.put("weiter", chat.get(Math.max(0, start - SEITE)).id);
        return StandInServer.Reply.json(200, answer);
    }

    private static String text(Map<String, Object> json, String key) {
        Object v = json.get(key);
        return v instanceof String ? (String) v : null;
    }

    private synchronized StandInServer.Reply send(StandInServer.Request req) {
        StandInServer.User to = server.userById(text(req.json, "anId") == null ? "" : text(req.json, "anId"));
        if (to == null || to.id.equals(req.user.id)) return StandInServer.Reply.error(404, "Diesen Empfänger gibt es nicht.");
        String forRecipient = text(req.json, "fuerEmpfaenger");
        String forSender = text(req.json, "fuerSender");
        if (forRecipient == null || forRecipient.isEmpty() || forSender == null || forSender.isEmpty()) {
            return StandInServer.Reply.error(400, "Die Nachricht ist leer.");
        }
        if (to.publicKey() == null || !to.publicKey().equals(text(req.json, "anSchluessel"))) {
            return StandInServer.Reply.error(409, "Der Schlüssel des Empfängers hat sich geändert.");
        }
        String kind = text(req.json, "art") == null ? "text" : text(req.json, "art");
        Msg m = new Msg(String.valueOf(nextId++), req.user.id, to.id, null, kind, text(req.json, "reaktionZu"), text(req.json, "antwortAuf"),
                expiry.getOrDefault(pair(req.user.id, to.id), 0));
        m.forRecipient = forRecipient;
        m.forSender = forSender;
        messages.add(m);
        gesendet.accept(m);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("id", m.id, "erstellt", m.created));
    }

    private synchronized StandInServer.Reply typing(StandInServer.Request req) {
        String[] parts = rest(req, "/api/nachrichten/");
        if (parts.length != 2 || !parts[1].equals("tippt")) return StandInServer.Reply.error(404, "Nicht gefunden.");
        typing.put(req.user.id + "|" + parts[0], System.currentTimeMillis());
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    private Msg own(StandInServer.Request req, String partner, String id) {
        for (Msg m : messages) if (m.id.equals(id) && m.group == null && m.from.equals(req.user.id) && m.to.equals(partner)) return m;
        return null;
    }

    private synchronized StandInServer.Reply put(StandInServer.Request req) {
        String[] parts = rest(req, "/api/nachrichten/");
        if (parts.length == 3 && parts[1].equals("sterne")) return star(req, parts[0], parts[2], true);
        if (parts.length != 2) return StandInServer.Reply.error(404, "Nicht gefunden.");
        if (parts[1].equals("optionen")) {
            Map<String, Object> o = opts(req.user.id, parts[0]);
            for (String k : List.of("fixiert", "archiviert")) if (req.json.get(k) instanceof Boolean) o.put(k, req.json.get(k));
            for (String k : List.of("stummBis", "hinweiston", "fotos", "inAppBanner", "inAppTon")) if (req.json.get(k) instanceof String) o.put(k, req.json.get(k));
            return StandInServer.Reply.json(200, optionsJson(req.user.id, parts[0]));
        }
        if (parts[1].equals("ablauf")) {
            int seconds = req.json.get("sekunden") instanceof Number ? ((Number) req.json.get("sekunden")).intValue() : 0;
            expiry.put(pair(req.user.id, parts[0]), Math.max(0, seconds));
            return StandInServer.Reply.json(200, StandInServer.Json.obj("sekunden", Math.max(0, seconds)));
        }
        Msg m = own(req, parts[0], parts[1]);
        if (m == null || "zurueckgenommen".equals(m.kind)) return StandInServer.Reply.error(404, "Diese Nachricht lässt sich nicht bearbeiten.");
        String forRecipient = text(req.json, "fuerEmpfaenger");
        String forSender = text(req.json, "fuerSender");
        if (forRecipient == null || forRecipient.isEmpty() || forSender == null || forSender.isEmpty()) {
            return StandInServer.Reply.error(400, "Die Nachricht ist leer.");
        }
        m.forRecipient = forRecipient;
        m.forSender = forSender;
        m.editedAt = Instant.now().toString();
        m.edits++;
        return StandInServer.Reply.json(200, messageJson(req.user, m));
    }

    private StandInServer.Reply star(StandInServer.Request req, String partner, String id, boolean on) {
        Map<String, Object> o = opts(req.user.id, partner);
        List<Object> stars = new ArrayList<>();
        if (o.get("sterne") instanceof List) for (Object s : (List<?>) o.get("sterne")) if (!id.equals(((Map<?, ?>) s).get("id"))) stars.add(s);
        if (on) stars.add(StandInServer.Json.obj("id", id, "gesetzt", Instant.now().toString()));
        o.put("sterne", stars);
        return StandInServer.Reply.json(200, optionsJson(req.user.id, partner));
    }

    private synchronized StandInServer.Reply retract(StandInServer.Request req) {
        String[] parts = rest(req, "/api/nachrichten/");
        if (parts.length == 3 && parts[1].equals("sterne")) return star(req, parts[0], parts[2], false);
        Msg m = parts.length == 2 ? own(req, parts[0], parts[1]) : null;
        if (m == null) return StandInServer.Reply.error(404, "Diese Nachricht lässt sich nicht zurücknehmen.");
        m.kind = "zurueckgenommen";
        m.forRecipient = "";
        m.forSender = "";
        geloescht.accept(m.to, StandInServer.Json.obj("ids", List.of(m.id), "partner", m.from));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    // ───────────────────────────── groups ─────────────────────────────

    private Map<String, Object> groupJson(StandInServer.User me, Group g) {
        Map<String, Object> o = new LinkedHashMap<>(StandInServer.Json.obj("id", g.id, "name", g.name, "verwalten", g.creator.equals(me.id),
                "mitglieder", g.members.size()));
        o.putAll(opts(me.id, "gruppe:" + g.id));
        int readUpTo = g.readUpTo.getOrDefault(me.id, 0);
        int unread = 0;
        Msg last = null;
        for (Msg m : messages) {
            if (!g.id.equals(m.group)) continue;
            if (!m.from.equals(me.id) && Integer.parseInt(m.id) > readUpTo) unread++;
            last = m;
        }
        o.put("ungelesen", unread);
        if (last != null) o.put("letzte", messageJson(me, last));
        return o;
    }

    private Group member(StandInServer.Request req, String id) {
        Group g = groups.get(id);
        return g != null && g.members.contains(req.user.id) ? g : null;
    }

    private synchronized StandInServer.Reply groupList(StandInServer.Request req) {
        dropExpired();
        List<Object> out = new ArrayList<>();
        for (Group g : groups.values()) if (g.members.contains(req.user.id)) out.add(groupJson(req.user, g));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("gruppen", out));
    }

    private synchronized StandInServer.Reply groupRead(StandInServer.Request req) {
        dropExpired();
        String[] parts = rest(req, "/api/gruppen/");
        if (parts[0].equals("kandidaten")) {
            List<Object> out = new ArrayList<>();
            for (StandInServer.User u : server.users()) {
                if (!u.id.equals(req.user.id) && u.publicKey() != null) out.add(StandInServer.Json.obj("id", u.id, "name", u.name(), "rolle", u.get("rolle"), "oeffentlich", u.publicKey()));
            }
            return StandInServer.Reply.json(200, StandInServer.Json.obj("kandidaten", out));
        }
        Group g = member(req, parts[0]);
        if (g == null) return StandInServer.Reply.error(404, "Diese Gruppe gibt es nicht.");
        if (parts.length == 2 && parts[1].equals("anruf")) return server.anrufe().groupCall(req, g.id, g.name, g.members);
        List<Object> out = new ArrayList<>();
        int newest = 0;
        for (Msg m : messages) {
            if (!g.id.equals(m.group)) continue;
            out.add(messageJson(req.user, m));
            newest = Math.max(newest, Integer.parseInt(m.id));
        }
        if (markRead(req)) g.readUpTo.put(req.user.id, newest);
        List<Object> recipients = new ArrayList<>();
        for (String id : g.members) {
            StandInServer.User u = server.userById(id);
            recipients.add(StandInServer.Json.obj("id", id, "name", u == null ? "" : u.name(), "oeffentlich", u == null || u.publicKey() == null ? "" : u.publicKey()));
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("gruppe", groupJson(req.user, g), "nachrichten", out,
                "empfaenger", recipients, "ablaufSek", g.expirySeconds, "systemHinweise", g.notices));
    }

    private synchronized StandInServer.Reply groupCreate(StandInServer.Request req) {
        String name = text(req.json, "name");
        if (name == null || name.isBlank()) return StandInServer.Reply.error(400, "Bitte gib der Gruppe einen Namen.");
        Group g = new Group(String.valueOf(nextId++), name.trim(), req.user.id);
        g.members.add(req.user.id);
        if (req.json.get("mitglieder") instanceof List) {
            for (Object id : (List<?>) req.json.get("mitglieder")) if (id instanceof String && server.userById((String) id) != null) g.members.add((String) id);
        }
        groups.put(g.id, g);
        return StandInServer.Reply.json(200, groupJson(req.user, g));
    }

    private synchronized StandInServer.Reply groupSend(StandInServer.Request req) {
        String[] parts = rest(req, "/api/gruppen/");
        Group g = member(req, parts[0]);
        if (g != null && parts.length == 2 && parts[1].equals("anruf")) return server.anrufe().groupCall(req, g.id, g.name, g.members);
        if (g != null && parts.length == 2 && parts[1].equals("mitglieder")) return groupAddMembers(req, g);
        if (g == null || parts.length != 2 || !parts[1].equals("nachrichten")) return StandInServer.Reply.error(404, "Diese Gruppe gibt es nicht.");
        Object envelopes = req.json.get("umschlaege");
        if (!(envelopes instanceof Map) || ((Map<?, ?>) envelopes).isEmpty()) return StandInServer.Reply.error(400, "Die Nachricht ist leer.");
        String kind = "reaktion".equals(text(req.json, "art")) ? "reaktion" : "text";
        Msg m = new Msg(String.valueOf(nextId++), req.user.id, null, g.id, kind, "reaktion".equals(kind) ? text(req.json, "reaktionZu") : null,
                text(req.json, "antwortAuf"), g.expirySeconds);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) envelopes).entrySet()) {
            if (g.members.contains(String.valueOf(e.getKey())) && e.getValue() instanceof String) m.envelopes.put(String.valueOf(e.getKey()), (String) e.getValue());
        }
        messages.add(m);
        gesendet.accept(m);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("id", m.id, "erstellt", m.created));
    }

    private StandInServer.Reply groupAddMembers(StandInServer.Request req, Group g) {
        if (!g.creator.equals(req.user.id)) return StandInServer.Reply.error(403, "Nur wer die Gruppe verwaltet, darf das.");
        if (req.json.get("mitglieder") instanceof List) {
            for (Object id : (List<?>) req.json.get("mitglieder")) if (id instanceof String && server.userById((String) id) != null) g.members.add((String) id);
        }
        return StandInServer.Reply.json(200, groupJson(req.user, g));
    }

    private synchronized StandInServer.Reply groupDelete(StandInServer.Request req) {
        String[] parts = rest(req, "/api/gruppen/");
        Group g = member(req, parts[0]);
        if (g == null) return StandInServer.Reply.error(404, "Diese Gruppe gibt es nicht.");
        if (parts.length == 3 && parts[1].equals("nachrichten")) {
            Msg m = ownInGroup(req, g, parts[2]);
            if (m == null) return StandInServer.Reply.error(404, "Diese Nachricht lässt sich nicht zurücknehmen.");
            m.kind = "zurueckgenommen";
            m.envelopes.clear();
            for (String member : g.members) if (!member.equals(req.user.id)) geloescht.accept(member, StandInServer.Json.obj("ids", List.of(m.id), "gruppeId", g.id));
            return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
        }
        if (!g.creator.equals(req.user.id)) return StandInServer.Reply.error(403, "Nur wer die Gruppe verwaltet, darf das.");
        if (parts.length == 1) {
            groups.remove(g.id);
            List<String> ids = new ArrayList<>();
            for (Msg m : messages) if (g.id.equals(m.group)) ids.add(m.id);
            messages.removeIf(m -> g.id.equals(m.group));
            for (String member : g.members) if (!member.equals(req.user.id)) geloescht.accept(member, StandInServer.Json.obj("ids", ids, "gruppeId", g.id));
            return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
        }
        if (parts.length == 3 && parts[1].equals("mitglieder") && g.members.remove(parts[2])) {
            return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
        }
        return StandInServer.Reply.error(404, "Nicht gefunden.");
    }

    private Msg ownInGroup(StandInServer.Request req, Group g, String id) {
        for (Msg m : messages) if (m.id.equals(id) && g.id.equals(m.group) && m.from.equals(req.user.id)) return m;
        return null;
    }

    private synchronized StandInServer.Reply groupPut(StandInServer.Request req) {
        String[] parts = rest(req, "/api/gruppen/");
        Group g = member(req, parts[0]);
        if (g == null) return StandInServer.Reply.error(404, "Diese Gruppe gibt es nicht.");
        if (parts.length == 2 && parts[1].equals("ablauf")) {
            int seconds = req.json.get("sekunden") instanceof Number ? Math.max(0, ((Number) req.json.get("sekunden")).intValue()) : 0;
            g.expirySeconds = seconds;
            Map<String, Object> notice = new LinkedHashMap<>(StandInServer.Json.obj("id", String.valueOf(nextId++), "art", "ablauf", "sekunden", seconds,
                    "vonId", req.user.id, "vonName", req.user.name(), "zeit", Instant.now().toString()));
            g.notices.add(notice);
            return StandInServer.Reply.json(200, StandInServer.Json.obj("sekunden", seconds, "systemHinweise", List.of(notice)));
        }
        if (parts.length == 2 && parts[1].equals("optionen")) {
            Map<String, Object> o = opts(req.user.id, "gruppe:" + g.id);
            for (String k : List.of("fixiert", "archiviert")) if (req.json.get(k) instanceof Boolean) o.put(k, req.json.get(k));
            return StandInServer.Reply.json(200, new LinkedHashMap<>(o));
        }
        if (parts.length == 3 && parts[1].equals("nachrichten")) {
            Msg m = ownInGroup(req, g, parts[2]);
            Object envelopes = req.json.get("umschlaege");
            if (m == null || "zurueckgenommen".equals(m.kind)) return StandInServer.Reply.error(404, "Diese Nachricht lässt sich nicht bearbeiten.");
            if (!(envelopes instanceof Map) || ((Map<?, ?>) envelopes).isEmpty()) return StandInServer.Reply.error(400, "Die Nachricht ist leer.");
            m.envelopes.clear();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) envelopes).entrySet()) {
                if (g.members.contains(String.valueOf(e.getKey())) && e.getValue() instanceof String) m.envelopes.put(String.valueOf(e.getKey()), (String) e.getValue());
            }
            m.editedAt = Instant.now().toString();
            m.edits++;
            return StandInServer.Reply.json(200, messageJson(req.user, m));
        }
        return StandInServer.Reply.error(404, "Nicht gefunden.");
    }

    /** The stored notes of a user, oldest first (test side). */
    public synchronized List<Map<String, Object>> notes(StandInServer.User user) {
        return new ArrayList<>(notes.getOrDefault(user.id, List.of()));
    }

    // ───────────────────────────── notes ─────────────────────────────

    private List<Map<String, Object>> notesOf(StandInServer.Request req) {
        return notes.computeIfAbsent(req.user.id, k -> new ArrayList<>());
    }

    private synchronized StandInServer.Reply noteList(StandInServer.Request req) {
        return StandInServer.Reply.json(200, StandInServer.Json.obj("notizen", notesOf(req)));
    }

    private synchronized StandInServer.Reply noteAdd(StandInServer.Request req) {
        String envelope = text(req.json, "umschlag");
        if (envelope == null || envelope.isEmpty()) return StandInServer.Reply.error(400, "Die Notiz ist leer.");
        Map<String, Object> note = new LinkedHashMap<>(StandInServer.Json.obj("id", String.valueOf(nextId++), "umschlag", envelope, "erstellt", Instant.now().toString()));
        notesOf(req).add(note);
        return StandInServer.Reply.json(200, note);
    }

    private synchronized StandInServer.Reply noteEdit(StandInServer.Request req) {
        String id = rest(req, "/api/notizen/")[0];
        String envelope = text(req.json, "umschlag");
        if (envelope == null || envelope.isEmpty()) return StandInServer.Reply.error(400, "Die Notiz ist leer.");
        for (Map<String, Object> note : notesOf(req)) {
            if (note.get("id").equals(id)) {
                note.put("umschlag", envelope);
                note.put("bearbeitetAm", Instant.now().toString());
                return StandInServer.Reply.json(200, note);
            }
        }
        return StandInServer.Reply.error(404, "Diese Notiz gibt es nicht.");
    }

    private synchronized StandInServer.Reply noteDelete(StandInServer.Request req) {
        String id = rest(req, "/api/notizen/")[0];
        if (!notesOf(req).removeIf(note -> note.get("id").equals(id))) return StandInServer.Reply.error(404, "Diese Notiz gibt es nicht.");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    private synchronized StandInServer.Reply noteClear(StandInServer.Request req) {
        notesOf(req).clear();
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    // ───────────────────────────── support chat ─────────────────────────────

    private static boolean isAdmin(StandInServer.User u) {
        return "admin".equals(u.get("rolle")) || "master".equals(u.get("rolle"));
    }

    /** The freelancer and every admin with a key. */
    private List<StandInServer.User> supportMembers(String caseId) {
        List<StandInServer.User> out = new ArrayList<>();
        for (StandInServer.User u : server.users()) if ((u.id.equals(caseId) || isAdmin(u)) && u.publicKey() != null) out.add(u);
        return out;
    }

    private List<Msg> supportMessages(String caseId) {
        List<Msg> out = new ArrayList<>();
        for (Msg m : messages) if (("hla:" + caseId).equals(m.group)) out.add(m);
        return out;
    }

    private Map<String, Object> caseJson(StandInServer.User reader, String caseId, String name) {
        int readUpTo = supportRead.getOrDefault(reader.id + "|" + caseId, 0);
        int unread = 0;
        Msg last = null;
        for (Msg m : supportMessages(caseId)) {
            if (!m.from.equals(reader.id) && Integer.parseInt(m.id) > readUpTo) unread++;
            last = m;
        }
        Map<String, Object> o = new LinkedHashMap<>(StandInServer.Json.obj("id", caseId, "name", name, "ungelesen", unread));
        if (last != null) o.put("letzte", messageJson(reader, last));
        return o;
    }

    private synchronized StandInServer.Reply supportRead(StandInServer.Request req) {
        String rest = req.path.length() > "/api/hla-chat/".length() ? req.path.substring("/api/hla-chat/".length()) : "";
        if (rest.equals("zeile")) return StandInServer.Reply.json(200, caseJson(req.user, req.user.id, "Agentur"));
        if (rest.equals("faelle")) {
            if (!isAdmin(req.user)) return StandInServer.Reply.error(403, "Nur für Admins.");
            List<Object> out = new ArrayList<>();
            for (StandInServer.User u : server.users()) {
                if (!released.contains(u.id) && !supportMessages(u.id).isEmpty()) out.add(caseJson(req.user, u.id, u.name()));
            }
            return StandInServer.Reply.json(200, StandInServer.Json.obj("faelle", out));
        }
        String caseId = rest.isEmpty() ? req.user.id : rest;
        if (!caseId.equals(req.user.id) && !isAdmin(req.user)) return StandInServer.Reply.error(403, "Nur für Admins.");
        List<Object> out = new ArrayList<>();
        int newest = 0;
        for (Msg m : supportMessages(caseId)) {
            out.add(messageJson(req.user, m));
            newest = Math.max(newest, Integer.parseInt(m.id));
        }
        if (markRead(req)) supportRead.put(req.user.id + "|" + caseId, newest);
        List<Object> recipients = new ArrayList<>();
        for (StandInServer.User u : supportMembers(caseId)) recipients.add(StandInServer.Json.obj("id", u.id, "name", u.name(), "oeffentlich", u.publicKey()));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("nachrichten", out, "empfaenger", recipients));
    }

    private synchronized StandInServer.Reply supportPost(StandInServer.Request req) {
        String[] parts = rest(req, "/api/hla-chat/");
        String caseId = parts[0];
        if (!caseId.equals(req.user.id) && !isAdmin(req.user)) return StandInServer.Reply.error(403, "Nur für Admins.");
        if (parts.length == 2 && parts[1].equals("freigeben")) {
            if (!isAdmin(req.user)) return StandInServer.Reply.error(403, "Nur für Admins.");
            released.add(caseId);
            return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
        }
        if (parts.length != 2 || !parts[1].equals("nachrichten")) return StandInServer.Reply.error(404, "Nicht gefunden.");
        Object envelopes = req.json.get("umschlaege");
        if (!(envelopes instanceof Map) || ((Map<?, ?>) envelopes).isEmpty()) return StandInServer.Reply.error(400, "Die Nachricht ist leer.");
        Msg m = new Msg(String.valueOf(nextId++), req.user.id, null, "hla:" + caseId, "text", null, null, 0);
        Set<String> members = new LinkedHashSet<>();
        for (StandInServer.User u : supportMembers(caseId)) members.add(u.id);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) envelopes).entrySet()) {
            if (members.contains(String.valueOf(e.getKey())) && e.getValue() instanceof String) m.envelopes.put(String.valueOf(e.getKey()), (String) e.getValue());
        }
        messages.add(m);
        if (req.user.id.equals(caseId)) released.remove(caseId);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("id", m.id, "erstellt", m.created));
    }
}
