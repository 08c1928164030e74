/*
 * Part of the stand-in server (StandInServer.java): the agency's mail server behind the app's
 * mail endpoints. Each user's mailboxes are the "postfaecher" of the "mail" object of their "ich"
 * (user.set("mail", …)); each mailbox gets the folders Posteingang, Gesendet, Entwürfe, Papierkorb
 * and Archiv, and keeps its folders and messages in memory:
 *   GET  /api/mail/postfaecher                                  the mailboxes
 *   GET  /api/mail/<box>/ordner, POST /api/mail/<box>/ordner    folders; create one {name, eltern?}
 *   GET  /api/mail/<box>/nachrichten?ordner&anzahl&vor&suche&filter   a page, newest first
 *   GET  /api/mail/<box>/nachricht?ordner&uid&bilder             one message (read with bilder=1: images loaded)
 *   GET  /api/mail/<box>/anhang?ordner&uid&teil                   an attachment's bytes
 *   POST /api/mail/<box>/markieren | verschieben | loeschen      {ordner, uids, …}; delete moves to the bin
 *   POST /api/mail/<box>/senden | entwurf                         JSON, or multipart "daten" + file "anhang":
 *        a sent mail lands in "gesendet" (and in the inbox of a user with that address), a draft in
 *        "entwuerfe"; addresses that don't parse come back in "abgelehnt"; a repeated clientId sends once.
 *   POST /api/mail/sso                                            {postfach?} -> {url}
 */
package agentur;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Mail endpoints served from memory. box() looks up a mailbox id among the user's "postfaecher"
 * and creates its Box on first use under the key "username/id", so only mailboxes that have
 * already been opened exist and can receive local deliveries. Messages are plain maps filed by
 * put(), which gives a message a fresh uid from the box counter each time it is filed, moves
 * included, and rekeys its attachment bytes (stored as "folder/uid/teil") to follow it. get() and
 * post() split the path into mailbox id and action and both hold the same lock. send() builds the
 * message, files it in Gesendet or Entwürfe, then copies it into matching local inboxes.
 */
final class Mail {
    /** One mailbox: its folders (path -> folder) and messages (path -> uid -> message). */
    private static final class Box {
        final String address;
        final Map<String, Map<String, Object>> folders = new LinkedHashMap<>();
        final Map<String, Map<Integer, Map<String, Object>>> messages = new HashMap<>();
        final Map<String, byte[]> parts = new HashMap<>();
        final Map<String, Map<String, Object>> sentByClientId = new HashMap<>();
        int nextUid = 1;

        Box(String address) {
            this.address = address;
            folder("INBOX", "Posteingang", "eingang", 0);
            folder("Gesendet", "Gesendet", "gesendet", 0);
            folder("Entwuerfe", "Entwürfe", "entwuerfe", 0);
            folder("Papierkorb", "Papierkorb", "papierkorb", 0);
            folder("Archiv", "Archiv", "archiv", 0);
        }

        void folder(String path, String name, String art, int level) {
            folders.put(path, StandInServer.Json.obj("pfad", path, "name", name, "art", art, "ebene", level, "waehlbar", true));
            messages.put(path, new LinkedHashMap<>());
        }

        String pathOf(String art) {
            for (Map<String, Object> f : folders.values()) if (art.equals(f.get("art"))) return (String) f.get("pfad");
            return null;
        }
    }

    private final StandInServer server;
    private final Map<String, Box> boxes = new HashMap<>();

    private Mail(StandInServer server) {
        this.server = server;
    }

    static Mail install(StandInServer server) {
        Mail m = new Mail(server);
        server.route("GET", "/api/mail/*", m::get);
        server.route("POST", "/api/mail/*", m::post);
        return m;
    }

    // ───────────────────────────── test API ─────────────────────────────

    /** Puts a message from vonAdresse into the inbox of username's first mailbox. */
    synchronized void deliver(String username, String vonName, String vonAdresse, String betreff, String text) {
        List<Map<String, Object>> own = mailboxes(server.user(username));
        Box box = box(server.user(username), (String) own.get(0).get("id"));
        Map<String, Object> m = message(box, StandInServer.Json.obj("name", vonName, "adresse", vonAdresse),
                List.of(StandInServer.Json.obj("name", "", "adresse", box.address)), List.of(), betreff, text, List.of(), false);
        put(box, "INBOX", m);
    }

    /** The subjects of the messages in the folder of that kind (art) of username's first mailbox. */
    synchronized List<String> subjects(String username, String art) {
        Box box = box(server.user(username), (String) mailboxes(server.user(username)).get(0).get("id"));
        List<String> out = new ArrayList<>();
        for (Map<String, Object> m : box.messages.get(box.pathOf(art)).values()) out.add((String) m.get("betreff"));
        return out;
    }

    // ───────────────────────────── routes ─────────────────────────────

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> mailboxes(StandInServer.User user) {
        Object mail = user.get("mail");
        if (!(mail instanceof Map) || !(((Map<String, Object>) mail).get("postfaecher") instanceof List)) return List.of();
        return (List<Map<String, Object>>) ((Map<String, Object>) mail).get("postfaecher");
    }

    private Box box(StandInServer.User user, String id) {
        for (Map<String, Object> b : mailboxes(user)) {
            if (id.equals(b.get("id"))) {
                return boxes.computeIfAbsent(user.username + "/" + id, k -> new Box((String) b.get("name")));
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private synchronized StandInServer.Reply get(StandInServer.Request req) {
        String[] parts = req.path.substring("/api/mail/".length()).split("/");
        if (parts.length == 1 && parts[0].equals("postfaecher")) {
            return StandInServer.Reply.json(200, StandInServer.Json.obj("postfaecher", mailboxes(req.user), "vollstaendig", true));
        }
        Box box = parts.length == 2 ? box(req.user, parts[0]) : null;
        if (box == null) return StandInServer.Reply.error(404, "Dieses Postfach gibt es nicht.");
        Map<String, String> q = query(req.query);
        switch (parts[1]) {
            case "ordner":
                return StandInServer.Reply.json(200, StandInServer.Json.obj("ordner", folders(box)));
            case "nachrichten":
                return list(box, q);
            case "nachricht": {
                Map<String, Object> m = find(box, q.get("ordner"), q.get("uid"));
                if (m == null) return StandInServer.Reply.error(404, "Die Nachricht gibt es nicht mehr.");
                Map<String, Object> out = new LinkedHashMap<>(m);
                out.put("bilderGeladen", "1".equals(q.get("bilder")) && ((Number) m.get("externeBilder")).intValue() > 0);
                return StandInServer.Reply.json(200, out);
            }
            case "anhang": {
                byte[] data = box.parts.get(q.get("ordner") + "/" + q.get("uid") + "/" + q.get("teil"));
                if (data == null) return StandInServer.Reply.error(404, "Den Anhang gibt es nicht.");
                return StandInServer.Reply.bytes(200, data, "application/octet-stream");
            }
            default:
                return StandInServer.Reply.error(404, "Nicht gefunden.");
        }
    }

    private synchronized StandInServer.Reply post(StandInServer.Request req) {
        String[] parts = req.path.substring("/api/mail/".length()).split("/");
        if (parts.length == 1 && parts[0].equals("sso")) {
            return StandInServer.Reply.json(200, StandInServer.Json.obj("url", "https://email.agentur.example/sso?zugang=" + UUID.randomUUID()));
        }
        Box box = parts.length == 2 ? box(req.user, parts[0]) : null;
        if (box == null) return StandInServer.Reply.error(404, "Dieses Postfach gibt es nicht.");
        Map<String, Object> json = req.json;
        switch (parts[1]) {
            case "ordner": {
                String name = String.valueOf(json.getOrDefault("name", "")).trim();
                if (name.isEmpty()) return StandInServer.Reply.error(400, "Der Ordner braucht einen Namen.");
                Object parent = json.get("eltern");
                String path = parent instanceof String ? parent + "/" + name : name;
                if (box.folders.containsKey(path)) return StandInServer.Reply.error(409, "Diesen Ordner gibt es schon.");
                box.folder(path, name, "", parent instanceof String ? 1 : 0);
                return StandInServer.Reply.json(200, StandInServer.Json.obj("pfad", path));
            }
            case "markieren":
                for (Map<String, Object> m : selected(box, json)) {
                    if (json.get("gelesen") instanceof Boolean) m.put("gelesen", json.get("gelesen"));
                    if (json.get("markiert") instanceof Boolean) m.put("markiert", json.get("markiert"));
                }
                return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
            case "verschieben": {
                String target = json.get("zielPfad") instanceof String ? (String) json.get("zielPfad")
                        : json.get("ziel") instanceof String ? box.pathOf((String) json.get("ziel")) : null;
                if (target == null || !box.folders.containsKey(target)) return StandInServer.Reply.error(404, "Den Zielordner gibt es nicht.");
                move(box, json, target);
                return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
            }
            case "loeschen": {
                String bin = box.pathOf("papierkorb");
                if (bin.equals(json.get("ordner"))) {
                    for (Map<String, Object> m : selected(box, json)) box.messages.get(bin).remove(((Number) m.get("uid")).intValue());
                } else {
                    move(box, json, bin);
                }
                return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
            }
            case "senden":
            case "entwurf":
                return send(box, json, parts[1].equals("entwurf"));
            default:
                return StandInServer.Reply.error(404, "Nicht gefunden.");
        }
    }

    // ───────────────────────────── parts ─────────────────────────────

    private static List<Map<String, Object>> folders(Box box) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : box.folders.values()) {
            Map<String, Object> copy = new LinkedHashMap<>(f);
            int unread = 0;
            for (Map<String, Object> m : box.messages.get((String) f.get("pfad")).values()) if (!Boolean.TRUE.equals(m.get("gelesen"))) unread++;
            copy.put("gesamt", box.messages.get((String) f.get("pfad")).size());
            copy.put("ungelesen", unread);
            out.add(copy);
        }
        return out;
    }

    private static StandInServer.Reply list(Box box, Map<String, String> q) {
        Map<Integer, Map<String, Object>> folder = box.messages.get(q.get("ordner"));
        if (folder == null) return StandInServer.Reply.error(404, "Den Ordner gibt es nicht.");
        int limit = q.containsKey("anzahl") ? Integer.parseInt(q.get("anzahl")) : 40;
        int before = q.containsKey("vor") ? Integer.parseInt(q.get("vor")) : Integer.MAX_VALUE;
        String search = q.getOrDefault("suche", "").toLowerCase(Locale.ROOT);
        String filter = q.get("filter");
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> m : folder.values()) {
            if (((Number) m.get("uid")).intValue() >= before) continue;
            if ("ungelesen".equals(filter) && Boolean.TRUE.equals(m.get("gelesen"))) continue;
            if ("markiert".equals(filter) && !Boolean.TRUE.equals(m.get("markiert"))) continue;
            if ("anhang".equals(filter) && ((List<?>) m.get("anhaenge")).isEmpty()) continue;
            if (!search.isEmpty() && !(m.get("betreff") + " " + m.get("text") + " " + m.get("von")).toLowerCase(Locale.ROOT).contains(search)) continue;
            matching.add(m);
        }
        matching.sort((a, b) -> Integer.compare(((Number) b.get("uid")).intValue(), ((Number) a.get("uid")).intValue()));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> m : matching.subList(0, Math.min(limit, matching.size()))) {
            String text = (String) m.get("text");
            page.add(StandInServer.Json.obj("uid", m.get("uid"), "betreff", m.get("betreff"), "von", m.get("von"), "an", m.get("an"),
                    "datum", m.get("datum"), "vorschau", text.length() > 80 ? text.substring(0, 80) : text, "gelesen", m.get("gelesen"),
                    "markiert", m.get("markiert"), "anhang", !((List<?>) m.get("anhaenge")).isEmpty(), "entwurf", m.get("entwurf")));
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("nachrichten", page, "gesamt", folder.size(),
                "vollstaendig", matching.size() <= limit, "uidValidity", "1"));
    }

    private static Map<String, Object> find(Box box, String path, String uid) {
        Map<Integer, Map<String, Object>> folder = path == null ? null : box.messages.get(path);
        if (folder == null || uid == null) return null;
        return folder.get(Integer.parseInt(uid));
    }

    private static List<Map<String, Object>> selected(Box box, Map<String, Object> json) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<Integer, Map<String, Object>> folder = box.messages.get(String.valueOf(json.get("ordner")));
        if (folder == null || !(json.get("uids") instanceof List)) return out;
        for (Object uid : (List<?>) json.get("uids")) {
            Map<String, Object> m = folder.get(((Number) uid).intValue());
            if (m != null) out.add(m);
        }
        return out;
    }

    private static void move(Box box, Map<String, Object> json, String target) {
        String from = String.valueOf(json.get("ordner"));
        for (Map<String, Object> m : selected(box, json)) {
            box.messages.get(from).remove(((Number) m.get("uid")).intValue());
            put(box, target, m);
        }
    }

    /** Files a message under a new uid; its attachments' bytes move along. */
    private static void put(Box box, String path, Map<String, Object> m) {
        int uid = box.nextUid++;
        Object oldPath = m.get("ordner");
        Object oldUid = m.get("uid");
        for (Object a : (List<?>) m.get("anhaenge")) {
            Object teil = ((Map<?, ?>) a).get("teil");
            byte[] data = box.parts.remove(oldPath + "/" + oldUid + "/" + teil);
            if (data != null) box.parts.put(path + "/" + uid + "/" + teil, data);
        }
        m.put("uid", uid);
        m.put("ordner", path);
        box.messages.get(path).put(uid, m);
    }

    private static Map<String, Object> message(Box box, Map<String, Object> from, List<Object> to, List<Object> cc, String subject,
                                               String text, List<Object> attachments, boolean draft) {
        return StandInServer.Json.obj("uid", 0, "ordner", "", "betreff", subject, "von", from, "an", to, "kopie", cc,
                "blindkopie", List.of(), "antwortAn", List.of(), "datum", Instant.now().toString(), "messageId",
                "<" + UUID.randomUUID() + "@" + box.address.substring(box.address.indexOf('@') + 1) + ">", "uidValidity", "1",
                "text", text, "html", "", "htmlZuGross", false, "externeBilder", 0, "bilderGeladen", false,
                "anhaenge", new ArrayList<>(attachments), "gelesen", !draft && from.get("adresse").equals(box.address) || draft,
                "markiert", false, "beantwortet", false, "entwurf", draft, "formular", "");
    }

    /** Splits a recipient field ("Name <a@b>, c@d") into addresses; what doesn't parse goes to rejected. */
    private static List<Object> addresses(Object field, List<String> rejected) {
        List<Object> out = new ArrayList<>();
        if (!(field instanceof String)) return out;
        for (String part : ((String) field).split("[,;]")) {
            String p = part.trim();
            if (p.isEmpty()) continue;
            int lt = p.indexOf('<'), gt = p.indexOf('>');
            String name = lt >= 0 && gt > lt ? p.substring(0, lt).replace("\"", "").trim() : "";
            String address = lt >= 0 && gt > lt ? p.substring(lt + 1, gt).trim() : p;
            if (address.matches("[^@\\s<>]+@[^@\\s<>]+\\.[^@\\s<>]+")) {
                out.add(StandInServer.Json.obj("name", name, "adresse", address));
            } else {
                rejected.add(p);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private StandInServer.Reply send(Box box, Map<String, Object> body, boolean draft) {
        Map<String, Object> json = body;
        if (body.get("daten") instanceof String) json = (Map<String, Object>) StandInServer.Json.parse((String) body.get("daten"));
        Object clientId = json.get("clientId");
        if (!draft && clientId instanceof String && box.sentByClientId.containsKey(clientId)) {
            return StandInServer.Reply.json(200, box.sentByClientId.get(clientId));
        }
        List<String> rejected = new ArrayList<>();
        List<Object> to = addresses(json.get("an"), rejected);
        List<Object> cc = addresses(json.get("kopie"), rejected);
        List<Object> bcc = addresses(json.get("blindkopie"), rejected);
        if (!draft && to.isEmpty() && cc.isEmpty() && bcc.isEmpty()) {
            Map<String, Object> error = StandInServer.Json.obj("fehler", "Keine gültige Empfängeradresse.", "abgelehnt", rejected);
            return StandInServer.Reply.json(400, error);
        }
        List<Object> attachments = new ArrayList<>();
        Map<String, byte[]> data = new LinkedHashMap<>();
        if (body.get("anhang") instanceof Map) {
            Map<?, ?> file = (Map<?, ?>) body.get("anhang");
            byte[] bytes = String.valueOf(file.get("inhalt")).getBytes(StandardCharsets.UTF_8);
            attachments.add(StandInServer.Json.obj("teil", "2", "name", file.get("name"), "typ", "application/octet-stream",
                    "groesse", bytes.length, "inline", false));
            data.put("2", bytes);
        }
        Map<String, Object> m = message(box, StandInServer.Json.obj("name", "", "adresse", box.address), to, cc,
                String.valueOf(json.getOrDefault("betreff", "")), String.valueOf(json.getOrDefault("text", "")), attachments, draft);
        m.put("blindkopie", bcc);
        String path = box.pathOf(draft ? "entwuerfe" : "gesendet");
        m.put("ordner", "neu");
        for (Map.Entry<String, byte[]> e : data.entrySet()) box.parts.put("neu/0/" + e.getKey(), e.getValue());
        put(box, path, m);
        // A saved or sent draft replaces the draft it came from.
        if (json.get("entwurfUid") instanceof Number) box.messages.get(box.pathOf("entwuerfe")).remove(((Number) json.get("entwurfUid")).intValue());
        if (!draft) deliverLocally(box, m);
        Map<String, Object> reply = StandInServer.Json.obj("ok", true, "abgelehnt", rejected);
        if (!draft && clientId instanceof String) box.sentByClientId.put((String) clientId, reply);
        return StandInServer.Reply.json(200, reply);
    }

    /** A copy for each mailbox of this server that the mail is addressed to, its attachments' bytes with it. */
    @SuppressWarnings("unchecked")
    private void deliverLocally(Box from, Map<String, Object> sent) {
        List<Object> all = new ArrayList<>((List<Object>) sent.get("an"));
        all.addAll((List<Object>) sent.get("kopie"));
        all.addAll((List<Object>) sent.get("blindkopie"));
        for (String key : new ArrayList<>(boxes.keySet())) {
            Box target = boxes.get(key);
            for (Object r : all) {
                if (target.address.equalsIgnoreCase(String.valueOf(((Map<?, ?>) r).get("adresse")))) {
                    Map<String, Object> copy = new LinkedHashMap<>(sent);
                    copy.put("anhaenge", new ArrayList<>((List<?>) sent.get("anhaenge")));
                    copy.put("gelesen", false);
                    copy.put("uid", 0);
                    copy.put("ordner", "");
                    for (Object a : (List<?>) sent.get("anhaenge")) {
                        Object teil = ((Map<?, ?>) a).get("teil");
                        byte[] bytes = from.parts.get(sent.get("ordner") + "/" + sent.get("uid") + "/" + teil);
                        if (bytes != null) target.parts.put("/0/" + teil, bytes);
                    }
                    put(target, "INBOX", copy);
                    break;
                }
            }
        }
    }
}
