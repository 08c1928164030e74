/*
 * Part of the stand-in server (StandInServer.java): reads a multipart/form-data body (the app's
 * form uploads) into the field map a route gets. Text parts become strings; a file part becomes
 * {name, groesse, inhalt} with its file name, its size in bytes and its content.
 */
package agentur;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Multipart {
    private Multipart() {
    }

    static Map<String, Object> fields(String contentType, String body) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) throw new IllegalArgumentException("no boundary");
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").trim();
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = attribute(head, "name");
            if (name == null) continue;
            String file = attribute(head, "filename");
            if (file == null) {
                fields.put(name, data);
            } else {
                fields.put(name, StandInServer.Json.obj("name", file, "groesse", (long) data.getBytes(StandardCharsets.UTF_8).length, "inhalt", data));
            }
        }
        return fields;
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) return null;
        int start = at + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }
}
