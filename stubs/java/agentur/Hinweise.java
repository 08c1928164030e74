/*
 * Part of the stand-in server (StandInServer.java): the notices of the administration that come
 * with "ich" (hinweisPersoenlich, hinweisGruppen, hinweis; tests set them with user.set) and
 *   POST /api/hinweis-gelesen   marks every open notice of the user as read (offen false)
 */
package agentur;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Hinweise {
    private Hinweise() {
    }

    static void install(StandInServer server) {
        server.route("POST", "/api/hinweis-gelesen", Hinweise::read);
    }

    private static StandInServer.Reply read(StandInServer.Request req) {
        for (String key : new String[]{"hinweisPersoenlich", "hinweis"}) {
            Object notice = req.user.get(key);
            if (notice instanceof Map) req.user.set(key, closed((Map<?, ?>) notice));
        }
        Object groups = req.user.get("hinweisGruppen");
        if (groups instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object g : (List<?>) groups) out.add(g instanceof Map ? closed((Map<?, ?>) g) : g);
            req.user.set("hinweisGruppen", out);
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
    }

    private static Map<String, Object> closed(Map<?, ?> notice) {
        Map<String, Object> copy = new LinkedHashMap<>();
        notice.forEach((k, v) -> copy.put(String.valueOf(k), v));
        copy.put("offen", false);
        copy.put("gelesen", true);
        return copy;
    }
}
