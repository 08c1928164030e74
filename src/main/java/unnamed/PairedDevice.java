/*
 * Parses a device entry from backend JSON into a value object with five final fields and value
 * equality. The static fromMap forwards to Companion.fromJson. That method returns null for null
 * input or a missing or empty id, fills an absent name, created or lastUsed with an empty string,
 * and passes the flag through JsonStrings.asBoolean. The German-named getters return the
 * English-named fields, and toString prints German labels.
 */
package unnamed;


import kotlinx.serialization.json.JsonObject;
/**
 * Ein gekoppeltes Gerät.
 */
public final class PairedDevice {

    public static final Companion Companion = new Companion();

    /** Companion.fromJson unter dem Namen, den MessengerApi ruft. */
    public static PairedDevice fromMap(JsonObject json) {
        return Companion.fromJson(json);
    }

    public static final class Companion {

        public Companion() {

        }

        /**
         * Liest ein Gerät aus dem Backend-JSON.
         */
        public final PairedDevice fromJson(JsonObject json) {

            if (json == null) {
                return null;
            }

            final String id = JsonStrings.asString(json.get("id"));
            if (id == null || id.length() <= 0) {
                // Ohne Geräte-Id ist der Eintrag nicht nutzbar.
                return null;
            }

            // Absent text fields become empty strings, so objects built by fromJson carry no null
            // strings. hashCode needs this, because it calls hashCode on each field directly.
            String name = JsonStrings.asString(json.get("name"));
            if (name == null) {
                name = "";
            }

            String created = JsonStrings.asString(json.get("erstellt"));
            if (created == null) {
                created = "";
            }

            String lastUsed = JsonStrings.asString(json.get("zuletzt"));

            if (lastUsed == null) {
                lastUsed = "";
            }

            return new PairedDevice(
                    id,
                    name,
                    created,
                    lastUsed,
                    JsonStrings.asBoolean(json.get("diesesGeraet"))
            );
        }
    }

    public final String id;
    public final String name;
    public final String created;
    public final String lastUsed;

    /**
     * Set from the diesesGeraet key; fromJson leaves its parsing to JsonStrings.asBoolean.
     */
    public final boolean thisDevice;
    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getErstellt() {
        return this.created;
    }

    public final String getZuletzt() {
        return this.lastUsed;
    }

    public final boolean getDiesesGeraet() {
        return this.thisDevice;
    }

    /**
     * Does no checks; hashCode requires all four strings to be non-null.
     */
    public PairedDevice(String id, String name, String created, String lastUsed, boolean thisDevice) {
        this.id = id;
        this.name = name;
        this.created = created;
        this.lastUsed = lastUsed;
        this.thisDevice = thisDevice;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut first, and instanceof also rejects null. Then the same five fields
        // that hashCode uses are compared in order, stopping at the first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairedDevice)) {
            return false;
        }
        PairedDevice o = (PairedDevice) other;
        if (!ObjectUtils.safeEquals(this.id, o.id)) return false;
        if (!ObjectUtils.safeEquals(this.name, o.name)) return false;
        if (!ObjectUtils.safeEquals(this.created, o.created)) return false;
        if (!ObjectUtils.safeEquals(this.lastUsed, o.lastUsed)) return false;
        return this.thisDevice == o.thisDevice;
    }

    @Override
    public int hashCode() {
        // Usual 31-multiplier combination over id, name, created, lastUsed and the flag; int
        // overflow simply wraps.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + created.hashCode();
        result = 31 * result + lastUsed.hashCode();
        result = 31 * result + Boolean.hashCode(thisDevice);
        return result;
    }

    @Override
    public String toString() {
        return "GekoppeltesGeraet(" +
                "id=" + id +
                ", name=" + name +
                ", erstellt=" + created +
                ", zuletzt=" + lastUsed +
                ", diesesGeraet=" + thisDevice +
                ')';
    }
}
