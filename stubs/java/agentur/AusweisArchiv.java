/*
 * Part of the stand-in server (StandInServer.java): the ID archive of the agency's server, for admins
 * and masters (everyone else gets 403), kept in memory. The server never sees a key: the entries'
 * parts are stored as the bytes they were encrypted to (the tests encrypt them for the archive key
 * whose public half they hand over with schluessel(...), the way the server keeps the originals of
 * a confirmed age check).
 *   GET /api/verwaltung/ausweis-archiv                  {schluesselDa, oeffentlich, anfrage:{id, oeffentlich}}
 *   GET /api/verwaltung/ausweis-archiv/eintraege        {eintraege:[record as stored]}
 *   GET /api/verwaltung/ausweis-archiv/<eintrag>/<teil> the stored encrypted bytes of that part
 *                                                       ("person", "protokoll" or an image), else 404
 */
package agentur;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AusweisArchiv {
    private String oeffentlich = "";
    private final Map<String, Map<String, Object>> eintraege = new LinkedHashMap<>();
    private final Map<String, Map<String, byte[]>> teile = new LinkedHashMap<>();

    static AusweisArchiv install(StandInServer server) {
        AusweisArchiv a = new AusweisArchiv();
        server.route("GET", "/api/verwaltung/ausweis-archiv", a::status);
        server.route("GET", "/api/verwaltung/ausweis-archiv/*", a::teil);
        return a;
    }

    /** The archive's public key (Base64, X.509); the archive is on from now on. */
    public synchronized void schluessel(String oeffentlich) {
        this.oeffentlich = oeffentlich;
    }

    /** Stores an entry (its record with "eintrag") and its encrypted parts by name. */
    public synchronized void eintrag(Map<String, Object> record, Map<String, byte[]> parts) {
        String id = String.valueOf(record.get("eintrag"));
        eintraege.put(id, new LinkedHashMap<>(record));
        teile.put(id, new LinkedHashMap<>(parts));
    }

    private synchronized StandInServer.Reply status(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
        return StandInServer.Reply.json(200, StandInServer.Json.obj("schluesselDa", !oeffentlich.isEmpty(),
                "oeffentlich", oeffentlich, "anfrage", StandInServer.Json.obj("id", "", "oeffentlich", "")));
    }

    private synchronized StandInServer.Reply teil(StandInServer.Request req) {
        if (!Verwaltung.isAdmin(req.user)) return StandInServer.Reply.error(403, "Dafür fehlen dir die Rechte.");
        String rest = req.path.substring("/api/verwaltung/ausweis-archiv/".length());
        if (rest.equals("eintraege")) {
            return StandInServer.Reply.json(200, StandInServer.Json.obj("eintraege", new ArrayList<>(eintraege.values())));
        }
        String[] parts = rest.split("/");
        if (parts.length != 2) return StandInServer.Reply.error(404, "Nicht gefunden.");
        Map<String, byte[]> blobs = teile.get(decode(parts[0]));
        byte[] data = blobs == null ? null : blobs.get(decode(parts[1]));
        if (data == null) return StandInServer.Reply.error(404, "Nicht vorhanden.");
        return StandInServer.Reply.bytes(200, data, "application/octet-stream");
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
