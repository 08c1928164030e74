/*
 * Part of the stand-in server (StandInServer.java): the chat's attachments. The app encrypts each
 * file before it sends it; the key travels only inside the encrypted message. Kept in memory, as
 * sent:
 *   POST /api/anhaenge        body: the encrypted bytes (application/octet-stream) -> {id, groesse}
 *   GET  /api/anhaenge/<id>   the stored bytes; "Range: bytes=<from>-" answers 206 with the rest,
 *                             a start at or past the end 416
 * A test may let the next download break off after some bytes (breakNextAfter).
 */
package agentur;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Anhaenge {
    private final Map<String, byte[]> blobs = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int breakAfter = -1;

    private Anhaenge() {
    }

    static Anhaenge install(StandInServer server) {
        Anhaenge a = new Anhaenge();
        server.route("POST", "/api/anhaenge", a::upload);
        server.route("GET", "/api/anhaenge/*", a::download);
        return a;
    }

    /** The encrypted bytes stored under id; null when there are none. */
    public synchronized byte[] stored(String id) {
        return blobs.get(id);
    }

    /** The ids in the order they were stored. */
    public synchronized java.util.List<String> ids() {
        return new java.util.ArrayList<>(blobs.keySet());
    }

    /** Stores bytes as another client's upload would; returns the id. */
    public synchronized String put(byte[] data) {
        String id = newId();
        blobs.put(id, data);
        return id;
    }

    /** The next download sends only this many bytes, then the connection breaks off. */
    public synchronized void breakNextAfter(int bytes) {
        breakAfter = bytes;
    }

    private String newId() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private synchronized StandInServer.Reply upload(StandInServer.Request req) {
        byte[] data = req.recorded == null || req.recorded.bytes == null ? new byte[0] : req.recorded.bytes;
        if (data.length == 0) return StandInServer.Reply.error(400, "Der Anhang ist leer.");
        String id = put(data);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("id", id, "groesse", (long) data.length));
    }

    private synchronized StandInServer.Reply download(StandInServer.Request req) {
        String id = req.path.substring("/api/anhaenge/".length());
        byte[] data = blobs.get(id);
        if (data == null) return StandInServer.Reply.error(404, "Diesen Anhang gibt es nicht.");
        String range = req.recorded == null ? null : req.recorded.header("Range");
        int from = 0;
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from >= data.length) {
                return StandInServer.Reply.error(416, "Der Bereich liegt hinter dem Ende.")
                        .header("Content-Range", "bytes */" + data.length);
            }
        }
        byte[] part = from == 0 ? data : java.util.Arrays.copyOfRange(data, from, data.length);
        StandInServer.Reply reply = StandInServer.Reply.bytes(from > 0 ? 206 : 200, part, "application/octet-stream");
        if (from > 0) reply.header("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
        if (breakAfter >= 0) {
            reply.cutAfter = breakAfter;
            breakAfter = -1;
        }
        return reply;
    }
}
