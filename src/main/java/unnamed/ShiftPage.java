package unnamed;

import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Eine Seite der offenen Schichten ({@code /api/schichten?offen=1}): die Einträge, der Schlüssel
 * der Folgeseite ("nach"), die Gesamtzahl und die Seitengröße. Die Schichtliste liest die drei
 * letzten unter platform, startIndex und endIndex.
 */
public final class ShiftPage {
    public static final Parser parser = new Parser();

    public final List<Shift> items;
    public final String nextKey;
    public final Integer total;
    public final Integer pageSize;

    public ShiftPage(List<Shift> items, String nextKey, Integer total, Integer pageSize) {
        this.items = items;
        this.nextKey = nextKey;
        this.total = total;
        this.pageSize = pageSize;
    }

    public List<Shift> getItems() {
        return items;
    }

    public String getNextKey() {
        return nextKey;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getPlatform() {
        return nextKey;
    }

    public Integer getStartIndex() {
        return total;
    }

    public Integer getEndIndex() {
        return pageSize;
    }

    public static final class Parser {
        /** Liest die Seite; eine Antwort ohne Objekt ergibt null. */
        public ShiftPage parse(JsonElement json) {
            if (!(json instanceof JsonObject)) {
                return null;
            }
            JsonObject obj = (JsonObject) json;
            JsonElement list = obj.get("schichten");
            String next = JsonFields.getStringOrNull(obj, "nach");
            return new ShiftPage(Shift.parseList(list == null ? new JsonArray(kotlin.collections.CollectionsKt.emptyList()) : list),
                    next == null || next.isEmpty() ? null : next, JsonFields.getIntOrNull(obj, "gesamt"), JsonFields.getIntOrNull(obj, "anzahl"));
        }
    }
}
