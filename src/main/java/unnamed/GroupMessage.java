/*
 * Holds one message record read from JSON: sender fields, an envelope string, creation and edit
 * times, expiry values and flags. Factory.fromMap maps each German JSON key to one field and turns
 * absent text into "" (editedAt and editable into null). It rejects any record without a non-empty
 * id. fromJson and the Companion alias lead to the same code. Instances are immutable, and equals,
 * hashCode and toString cover all fourteen fields in declaration order.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
public final class GroupMessage {
    /**
     * A single shared Factory that keeps no state; Companion below refers to this same object.
     */
    public static final Factory factory = new Factory(null);

    /** Der Name, unter dem GroupHistory die Fabrik ruft. */
    public static final Factory Companion = factory;

    public final String id;
    public final String fromId;
    public final String fromName;
    public final String fromPublic;
    public final String envelope;
    public final String createdAt;
    public final boolean fromMe;
    public final String fromRoleText;
    /** Ablaufzeit in Sekunden. */
    public final int expirySeconds;
    /** Ablaufzeitpunkt in Millisekunden. */
    public final long expiresAtMs;
    /** Art der Nachricht. */
    public final String kind;
    /** Zeitpunkt der letzten Bearbeitung, oder null. */
    public final String editedAt;
    /** Anzahl der Bearbeitungen. */
    public final int editCount;
    /** Ob die Nachricht änderbar ist, oder null, wenn nicht mitgesendet. */
    public final Boolean editable;

    /**
     * Eight of the nine String fields must be non-null, while editedAt and the Boolean editable
     * may be null.
     */
    public GroupMessage(String id, String fromId, String fromName, String fromPublic, String envelope, String createdAt, boolean fromMe, String fromRoleText, int expirySeconds, long expiresAtMs, String kind, String editedAt, int editCount, Boolean editable) {
        // getClass throws NullPointerException on null, so these lines are the non-null checks,
        // and they run before any field is assigned.
        id.getClass();
        fromId.getClass();
        fromName.getClass();
        fromPublic.getClass();
        envelope.getClass();
        createdAt.getClass();
        fromRoleText.getClass();
        kind.getClass();
        this.id = id;
        this.fromId = fromId;
        this.fromName = fromName;
        this.fromPublic = fromPublic;
        this.envelope = envelope;
        this.createdAt = createdAt;
        this.fromMe = fromMe;
        this.fromRoleText = fromRoleText;
        this.expirySeconds = expirySeconds;
        this.expiresAtMs = expiresAtMs;
        this.kind = kind;
        this.editedAt = editedAt;
        this.editCount = editCount;
        this.editable = editable;
    }

    /** Uses default values for the parameters whose bits are set in mask. */
    public GroupMessage(String id, String fromId, String fromName, String fromPublic, String envelope, String createdAt, boolean fromMe, String fromRoleText, int expirySeconds, long expiresAtMs, String kind, String editedAt, int editCount, Boolean editable, int mask, DefaultConstructorMarker marker) {
        // Bits 128 through 8192 stand for the last seven parameters, fromRoleText through
        // editable, and the first seven parameters have no bit. Example: mask 2176 (128 + 2048)
        // sets fromRoleText to "" and editedAt to null. Defaults are applied before the main
        // constructor's checks, so a null kind passes only when bit 1024 is set.
        this(id, fromId, fromName, fromPublic, envelope, createdAt, fromMe, (mask & 128) != 0 ? "" : fromRoleText, (mask & 256) != 0 ? 0 : expirySeconds, (mask & 512) != 0 ? 0L : expiresAtMs, (mask & 1024) != 0 ? "" : kind, (mask & 2048) != 0 ? null : editedAt, (mask & 4096) != 0 ? 0 : editCount, (mask & 8192) != 0 ? null : editable);
    }

    public final String getId() {
        return this.id;
    }

    public final String getFromId() {
        return this.fromId;
    }

    public final String getFromName() {
        return this.fromName;
    }

    public final String getFromPublic() {
        return this.fromPublic;
    }

    public final String getEnvelope() {
        return this.envelope;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final boolean isFromMe() {
        return this.fromMe;
    }

    public final String getFromRoleText() {
        return this.fromRoleText;
    }

    public final int getExpirySeconds() {
        return this.expirySeconds;
    }

    public final long getExpiresAtMs() {
        return this.expiresAtMs;
    }

    public final String getKind() {
        return this.kind;
    }

    public final String getEditedAt() {
        return this.editedAt;
    }

    public final int getEditCount() {
        return this.editCount;
    }

    public final Boolean getEditable() {
        return this.editable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupMessage)) {
            return false;
        }
        GroupMessage message = (GroupMessage) other;
        // Fields are compared in declaration order and the method stops at the first difference;
        // primitive fields use ==.
        if (!ObjectUtils.safeEquals(this.id, message.id)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.fromId, message.fromId)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.fromName, message.fromName)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.fromPublic, message.fromPublic)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.envelope, message.envelope)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.createdAt, message.createdAt)) {
            return false;
        }
        if (this.fromMe != message.fromMe) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.fromRoleText, message.fromRoleText)) {
            return false;
        }
        if (this.expirySeconds != message.expirySeconds) {
            return false;
        }
        if (this.expiresAtMs != message.expiresAtMs) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.kind, message.kind)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.editedAt, message.editedAt)) {
            return false;
        }
        if (this.editCount != message.editCount) {
            return false;
        }
        return ObjectUtils.safeEquals(this.editable, message.editable);
    }

    @Override
    public int hashCode() {
        // Only editedAt and editable can be null, so only they are guarded, and the other fields
        // rely on the constructor's checks. Each step multiplies by 31 in int arithmetic, which
        // wraps on overflow.
        return ((((((((((((this.id.hashCode() * 31 + this.fromId.hashCode()) * 31 + this.fromName.hashCode()) * 31 + this.fromPublic.hashCode()) * 31 + this.envelope.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + Boolean.hashCode(this.fromMe)) * 31 + this.fromRoleText.hashCode()) * 31 + Integer.hashCode(this.expirySeconds)) * 31 + Long.hashCode(this.expiresAtMs)) * 31 + this.kind.hashCode()) * 31 + (this.editedAt == null ? 0 : this.editedAt.hashCode())) * 31 + Integer.hashCode(this.editCount)) * 31 + (this.editable != null ? this.editable.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels match the keys fromMap reads, so the printed text lines up with the source
        // JSON.
        return "GruppeNachricht(id=" + this.id + ", vonId=" + this.fromId + ", vonName=" + this.fromName + ", vonOeffentlich=" + this.fromPublic + ", umschlag=" + this.envelope + ", erstellt=" + this.createdAt + ", vonMir=" + this.fromMe + ", vonRolleText=" + this.fromRoleText + ", ablaufSek=" + this.expirySeconds + ", laeuftAbMs=" + this.expiresAtMs + ", art=" + this.kind + ", bearbeitetAm=" + this.editedAt + ", bearbeitungen=" + this.editCount + ", aenderbar=" + this.editable + ")";
    }

    /** Liest eine Gruppen-Nachricht aus einem JSON-Objekt. */
    public static final class Factory {
        /**
         * The marker argument is ignored, and the call only forwards to the no-argument
         * constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /** fromMap unter dem Namen, den GroupHistory ruft. */
        public final GroupMessage fromJson(JsonObject json) {
            return fromMap(json);
        }

        public final GroupMessage fromMap(JsonObject json) {
            // A null object yields null rather than an exception.
            if (json == null) {
                return null;
            }
            String idRaw = JsonStrings.asStringOrNull(json.get("id"));
            // An empty id counts as missing, so the whole record is dropped with null; no other
            // field can cause a null result.
            String id = idRaw != null && idRaw.length() > 0 ? idRaw : null;
            if (id == null) {
                return null;
            }
            String fromIdRaw = JsonStrings.asStringOrNull(json.get("vonId"));
            // Whenever asStringOrNull gives null, the field becomes "", which keeps the
            // constructor's non-null checks from throwing. The same rule repeats for the other
            // text fields below.
            String fromId = fromIdRaw != null ? fromIdRaw : "";
            String fromNameRaw = JsonStrings.asStringOrNull(json.get("vonName"));
            String fromName = fromNameRaw != null ? fromNameRaw : "";
            String fromPublicRaw = JsonStrings.asStringOrNull(json.get("vonOeffentlich"));
            String fromPublic = fromPublicRaw != null ? fromPublicRaw : "";
            String envelopeRaw = JsonStrings.asStringOrNull(json.get("umschlag"));
            String envelope = envelopeRaw != null ? envelopeRaw : "";
            String createdAtRaw = JsonStrings.asStringOrNull(json.get("erstellt"));
            String createdAt = createdAtRaw != null ? createdAtRaw : "";
            // fromMe is a plain boolean, so JsonStrings.asBoolean has to turn a missing or odd
            // value into either true or false.
            boolean fromMe = JsonStrings.asBoolean(json.get("vonMir"));
            String fromRoleTextRaw = JsonStrings.asStringOrNull(json.get("vonRolleText"));
            String fromRoleText = fromRoleTextRaw != null ? fromRoleTextRaw : "";
            CacheDurations cacheDurations = CacheDurations.INSTANCE;
            // Both expiry values are derived by CacheDurations from the whole object, not from a
            // single key read here.
            int expirySeconds = cacheDurations.getExpirySeconds(json);
            long expiresAtMs = cacheDurations.getExpiresAtMs(json);
            String kindRaw = JsonStrings.asStringOrNull(json.get("art"));
            String kind = kindRaw != null ? kindRaw : "";
            String editedAtRaw = JsonStrings.asStringOrNull(json.get("bearbeitetAm"));
            // Unlike the other text fields, a missing edit time and an empty one both become null.
            String editedAt = editedAtRaw != null && editedAtRaw.length() > 0 ? editedAtRaw : null;
            int editCount = FormDataReaders.toInt(json.get("bearbeitungen"));
            Boolean editable = null;
            Object aenderbarEl = json.get("aenderbar");
            // Anything that is not a JsonPrimitive, such as an object or an array, leaves editable
            // null.
            JsonPrimitive aenderbarPrim = aenderbarEl instanceof JsonPrimitive ? (JsonPrimitive) aenderbarEl : null;
            if (aenderbarPrim != null) {
                // A quoted value like "true" is a string primitive and is discarded, so only
                // unquoted literals reach JsonUtils.toBoolean. In kotlinx.serialization JsonNull
                // is also a JsonPrimitive, so a JSON null reaches that call too.
                if (aenderbarPrim.isString()) {
                    aenderbarPrim = null;
                }
                if (aenderbarPrim != null) {
                    editable = JsonUtils.toBoolean(aenderbarPrim);
                }
            }
            return new GroupMessage(id, fromId, fromName, fromPublic, envelope, createdAt, fromMe, fromRoleText, expirySeconds, expiresAtMs, kind, editedAt, editCount, editable);
        }

        public Factory() {
        }
    }
}
