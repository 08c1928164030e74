/*
 * Holds one call's state in final fields read from a JSON object. Companion.fromJson reads each
 * key through the JsonFields helpers and the nested parsers for participants, request and
 * cancellation, then passes all 22 values to the constructor in one fixed order. copy and
 * copyWithDefaults build changed instances using that same order, and equals, hashCode and
 * toString walk the fields in it as well. fromJsonOrNull wraps fromJson and returns null for input
 * that is not an object or that yields an empty id. getActiveParticipants and getDisplayCaller
 * derive values from the stored fields without changing them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
/**
 * Der Stand eines Anrufs, wie er aus JSON gelesen wird.
 */
public final class CallStatus {
    /**
     * Shared parser instance; callers reach fromJson and fromJsonOrNull through it instead of
     * constructing their own.
     */
    public static final Companion Companion = new Companion();
    public final String id;
    public final String fromId;
    public final String created;
    public final String status;
    public final String device;
    /**
     * Filled by fromJson in the order the "teilnehmer" array lists the entries;
     * getActiveParticipants filters this list rather than replacing it.
     */
    public final List<CallParticipant> participants;
    public final boolean muted;
    public final boolean released;
    public final boolean selfMuted;
    public final boolean room;
    public final boolean leading;
    public final boolean mayClose;
    public final String caller;
    public final boolean addAllowed;
    /**
     * Read from the key "hoechstens", with 3 passed as the fallback argument; it is separate from
     * maximal, which reads the key "maximal" with 0 as its fallback.
     */
    public final int maxCount;
    public final CallRequest request;
    public final CallCancellation cancellation;
    public final boolean groupCall;
    public final String groupId;
    public final String groupName;
    public final int maximal;
    /**
     * Nullable on purpose: it stays null when the key is missing, is not a primitive, is a JSON
     * string, or holds a primitive that is not a boolean literal.
     */
    public final Boolean foreignMuteAllowed;

    /**
     * Assigns every argument as given, with no checks or defaults; the participants list is stored
     * by reference, so changes the caller makes to it later show through this instance.
     */
    public CallStatus(String id, String fromId, String created, String status, String device, List participants,
                      boolean muted, boolean released, boolean selfMuted, boolean room, boolean leading,
                      boolean mayClose, String caller, boolean addAllowed, int maxCount,
                      CallRequest request, CallCancellation cancellation, boolean groupCall, String groupId,
                      String groupName, int maximal, Boolean foreignMuteAllowed) {
        this.id = id;
        this.fromId = fromId;
        this.created = created;
        this.status = status;
        this.device = device;
        this.participants = participants;
        this.muted = muted;
        this.released = released;
        this.selfMuted = selfMuted;
        this.room = room;
        this.leading = leading;
        this.mayClose = mayClose;
        this.caller = caller;
        this.addAllowed = addAllowed;
        this.maxCount = maxCount;
        this.request = request;
        this.cancellation = cancellation;
        this.groupCall = groupCall;
        this.groupId = groupId;
        this.groupName = groupName;
        this.maximal = maximal;
        this.foreignMuteAllowed = foreignMuteAllowed;
    }

    /**
     * Kopie mit neuen Werten: Jedes Feld, dessen Bit in {@code mask} gesetzt ist, behält den Wert aus
     * {@code current}.
     */
    public static CallStatus copyWithDefaults(CallStatus current, String id, String fromId, String created,
                                              String status, String device, List participants, boolean muted,
                                              boolean released, boolean selfMuted, boolean room, boolean leading,
                                              boolean mayClose, String caller, boolean addAllowed, int maxCount,
                                              CallRequest request, CallCancellation cancellation, boolean groupCall,
                                              String groupId, String groupName, int maximal,
                                              Boolean foreignMuteAllowed, int mask, Object unused) {
        // Bit n of mask matches the n-th parameter in declaration order, from 0x1 for id up to
        // 0x200000 for foreignMuteAllowed. For example, mask 0x48 (0x8 | 0x40) keeps status and
        // muted from current and takes the other 20 values from the arguments. The last parameter
        // is never read.
        String id2 = (mask & 0x1) != 0 ? current.id : id;
        String fromId2 = (mask & 0x2) != 0 ? current.fromId : fromId;
        String created2 = (mask & 0x4) != 0 ? current.created : created;
        String status2 = (mask & 0x8) != 0 ? current.status : status;
        String device2 = (mask & 0x10) != 0 ? current.device : device;
        List participants2 = (mask & 0x20) != 0 ? current.participants : participants;
        boolean muted2 = (mask & 0x40) != 0 ? current.muted : muted;
        boolean released2 = (mask & 0x80) != 0 ? current.released : released;
        boolean selfMuted2 = (mask & 0x100) != 0 ? current.selfMuted : selfMuted;
        boolean room2 = (mask & 0x200) != 0 ? current.room : room;
        boolean leading2 = (mask & 0x400) != 0 ? current.leading : leading;
        boolean mayClose2 = (mask & 0x800) != 0 ? current.mayClose : mayClose;
        String caller2 = (mask & 0x1000) != 0 ? current.caller : caller;
        boolean addAllowed2 = (mask & 0x2000) != 0 ? current.addAllowed : addAllowed;
        int maxCount2 = (mask & 0x4000) != 0 ? current.maxCount : maxCount;
        CallRequest request2 = (mask & 0x8000) != 0 ? current.request : request;
        CallCancellation cancellation2 = (mask & 0x10000) != 0 ? current.cancellation : cancellation;
        boolean groupCall2 = (mask & 0x20000) != 0 ? current.groupCall : groupCall;
        String groupId2 = (mask & 0x40000) != 0 ? current.groupId : groupId;
        String groupName2 = (mask & 0x80000) != 0 ? current.groupName : groupName;
        int maximal2 = (mask & 0x100000) != 0 ? current.maximal : maximal;
        Boolean foreignMuteAllowed2 = (mask & 0x200000) != 0 ? current.foreignMuteAllowed : foreignMuteAllowed;
        return current.copy(id2, fromId2, created2, status2, device2, participants2, muted2, released2,
                            selfMuted2, room2, leading2, mayClose2, caller2, addAllowed2, maxCount2, request2,
                            cancellation2, groupCall2, groupId2, groupName2, maximal2, foreignMuteAllowed2);
    }

    /**
     * Builds a new instance from exactly the values given, and unlike copyWithDefaults falls back
     * to nothing; lists and nested objects are passed on by reference.
     */
    public final CallStatus copy(String id, String fromId, String created, String status, String device,
                                 List participants, boolean muted, boolean released, boolean selfMuted,
                                 boolean room, boolean leading, boolean mayClose, String caller,
                                 boolean addAllowed, int maxCount, CallRequest request,
                                 CallCancellation cancellation, boolean groupCall, String groupId,
                                 String groupName, int maximal, Boolean foreignMuteAllowed) {
        return new CallStatus(id, fromId, created, status, device, participants, muted, released, selfMuted,
                              room, leading, mayClose, caller, addAllowed, maxCount, request, cancellation,
                              groupCall, groupId, groupName, maximal, foreignMuteAllowed);
    }

    public String getId() { return id; }
    public String getFromId() { return fromId; }
    public String getStatus() { return status; }
    public String getDevice() { return device; }
    public List<CallParticipant> getParticipants() { return participants; }
    public boolean getMuted() { return muted; }
    public boolean getReleased() { return released; }
    public boolean getSelfMuted() { return selfMuted; }
    public boolean getRoom() { return room; }
    public boolean isLeading() { return leading; }
    public boolean getMayClose() { return mayClose; }
    public boolean getAddAllowed() { return addAllowed; }
    public int getMaxCount() { return maxCount; }
    public CallRequest getRequest() { return request; }
    public CallCancellation getCancellation() { return cancellation; }
    public boolean getGroupCall() { return groupCall; }
    public String getGroupId() { return groupId; }
    public String getGroupName() { return groupName; }
    public Boolean getForeignMuteAllowed() { return foreignMuteAllowed; }

    /**
     * Alle Teilnehmer, die tatsächlich dabei sind.
     */
    public List getActiveParticipants() {
        // Returns a new list and leaves participants unchanged; an empty participants list gives
        // an empty result.
        List result = new ArrayList();
        for (Object o : participants) {
            CallParticipant participant = (CallParticipant) o;
            // Objects.equals tolerates a null status, so a participant with no status is left out
            // rather than causing an exception.
            if (Objects.equals(participant.getStatus(), "dabei")) result.add(participant);
        }
        return result;
    }

    /**
     * Der Rufer; ist die Angabe leer, die Absender-Id.
     */
    public String getDisplayCaller() {
        // caller must not be null here. With caller "" and fromId "u7" the result is "u7"; any
        // non-empty caller is returned unchanged, even if it contains only spaces.
        return caller.length() == 0 ? fromId : caller;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all 22 fields in declaration order and stops at the first difference; two
        // instances parsed from equal JSON compare equal.
        if (this == other) return true;
        if (!(other instanceof CallStatus)) return false;
        CallStatus that = (CallStatus) other;
        if (!Objects.equals(id, that.id)) return false;
        if (!Objects.equals(fromId, that.fromId)) return false;
        if (!Objects.equals(created, that.created)) return false;
        if (!Objects.equals(status, that.status)) return false;
        if (!Objects.equals(device, that.device)) return false;
        if (!Objects.equals(participants, that.participants)) return false;
        if (muted != that.muted) return false;
        if (released != that.released) return false;
        if (selfMuted != that.selfMuted) return false;
        if (room != that.room) return false;
        if (leading != that.leading) return false;
        if (mayClose != that.mayClose) return false;
        if (!Objects.equals(caller, that.caller)) return false;
        if (addAllowed != that.addAllowed) return false;
        if (maxCount != that.maxCount) return false;
        if (!Objects.equals(request, that.request)) return false;
        if (!Objects.equals(cancellation, that.cancellation)) return false;
        if (groupCall != that.groupCall) return false;
        if (!Objects.equals(groupId, that.groupId)) return false;
        if (!Objects.equals(groupName, that.groupName)) return false;
        if (maximal != that.maximal) return false;
        if (!Objects.equals(foreignMuteAllowed, that.foreignMuteAllowed)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with the usual multiplier of 31; only
        // request, cancellation and foreignMuteAllowed are null-checked and add 0 when null, while
        // every other reference field is dereferenced directly.
        int result = id.hashCode();
        result = 31 * result + fromId.hashCode();
        result = 31 * result + created.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + device.hashCode();
        result = 31 * result + participants.hashCode();
        result = 31 * result + ((Boolean) muted).hashCode();
        result = 31 * result + ((Boolean) released).hashCode();
        result = 31 * result + ((Boolean) selfMuted).hashCode();
        result = 31 * result + ((Boolean) room).hashCode();
        result = 31 * result + ((Boolean) leading).hashCode();
        result = 31 * result + ((Boolean) mayClose).hashCode();
        result = 31 * result + caller.hashCode();
        result = 31 * result + ((Boolean) addAllowed).hashCode();
        result = 31 * result + ((Integer) maxCount).hashCode();
        result = 31 * result + (request == null ? 0 : request.hashCode());
        result = 31 * result + (cancellation == null ? 0 : cancellation.hashCode());
        result = 31 * result + ((Boolean) groupCall).hashCode();
        result = 31 * result + groupId.hashCode();
        result = 31 * result + groupName.hashCode();
        result = 31 * result + ((Integer) maximal).hashCode();
        result = 31 * result + (foreignMuteAllowed == null ? 0 : foreignMuteAllowed.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Each label is the JSON key that fromJson reads for that field, for example fromId is
        // shown as vonId and status as meinStand, so the output can be matched against the source
        // JSON.
        return "AnrufStand(id=" + id + ", vonId=" + fromId + ", erstellt=" + created + ", meinStand=" + status +
               ", meinGeraet=" + device + ", teilnehmer=" + participants + ", meinStumm=" + muted +
               ", meinFreigegeben=" + released + ", meinSelbstStumm=" + selfMuted + ", raum=" + room +
               ", ichLeite=" + leading + ", darfSchliessen=" + mayClose + ", rufer=" + caller +
               ", hinzufuegenMoeglich=" + addAllowed + ", hoechstens=" + maxCount + ", anfrage=" + request +
               ", absage=" + cancellation + ", gruppenAnruf=" + groupCall + ", gruppeId=" + groupId +
               ", gruppeName=" + groupName + ", maximal=" + maximal + ", fremdStummMoeglich=" +
               foreignMuteAllowed + ")";
    }

    /** Liest einen {@link CallStatus} aus JSON. */
    public static final class Companion {

        public Companion() {
        }

        /**
         * The three-argument helper calls pass an explicit fallback ("weg" for meinStand, true for
         * darfSchliessen, 3 for hoechstens, 0 for maximal), while the five-argument calls pass
         * null, 2, null for the remaining fields.
         */
        public CallStatus fromJson(JsonObject json) {
            String id = JsonFields.getString(json, "id", null, 2, null);
            String fromId = JsonFields.getString(json, "vonId", null, 2, null);
            String created = JsonFields.getString(json, "erstellt", null, 2, null);
            String status = JsonFields.getString(json, "meinStand", "weg");
            String device = JsonFields.getString(json, "meinGeraet", null, 2, null);
            List participants = new ArrayList();
            // Every element returned for "teilnehmer" is cast to JsonObject and parsed with
            // CallParticipant's parser, so the order of the JSON array is kept.
            for (Object o : JsonFields.getObjectList(json, "teilnehmer")) {
                participants.add(CallParticipant.companion.fromJson((JsonObject) o));
            }
            boolean muted = JsonFields.getBoolean(json, "meinStumm", false, 2, null);
            boolean released = JsonFields.getBoolean(json, "meinFreigegeben", false, 2, null);
            boolean selfMuted = JsonFields.getBoolean(json, "meinSelbstStumm", false, 2, null);
            boolean room = JsonFields.getBoolean(json, "raum", false, 2, null);
            boolean leading = JsonFields.getBoolean(json, "ichLeite", false, 2, null);
            boolean mayClose = JsonFields.getBoolean(json, "darfSchliessen", true);
            String caller = JsonFields.getString(json, "rufer", null, 2, null);
            boolean addAllowed = JsonFields.getBoolean(json, "hinzufuegenMoeglich", false, 2, null);
            int maxCount = JsonFields.getInt(json, "hoechstens", 3);
            // "anfrage" is parsed only when its value is a JSON object; a missing key, JSON null
            // or any other kind of element leaves request null.
            Object requestEl = json.get("anfrage");
            JsonObject requestObj = requestEl instanceof JsonObject ? (JsonObject) requestEl : null;
            CallRequest request = requestObj != null ? CallRequest.INSTANCE.parse(requestObj) : null;
            // Follows the same rule as anfrage: cancellation is set only when "absage" holds a
            // JSON object.
            Object cancellationEl = json.get("absage");
            JsonObject cancellationObj = cancellationEl instanceof JsonObject ? (JsonObject) cancellationEl : null;
            CallCancellation cancellation =
                    cancellationObj != null ? CallCancellation.Companion.fromJson(cancellationObj) : null;
            boolean groupCall = JsonFields.getBoolean(json, "gruppenAnruf", false, 2, null);
            String groupId = JsonFields.getString(json, "gruppeId", null, 2, null);
            String groupName = JsonFields.getString(json, "gruppeName", null, 2, null);
            int maximal = JsonFields.getInt(json, "maximal", 0);
            Object foreignEl = json.get("fremdStummMoeglich");
            JsonPrimitive foreignPrim = foreignEl instanceof JsonPrimitive ? (JsonPrimitive) foreignEl : null;
            // Nur nicht als Text gelieferte Werte werden als Wahrheitswert gelesen.
            Boolean foreignMuteAllowed =
                    foreignPrim != null && !foreignPrim.isString() ? JsonElementKt.getBooleanOrNull(foreignPrim) : null;
            // The arguments must stay in the constructor's parameter order, since several
            // neighbouring parameters share a type and a swap would still compile.
            return new CallStatus(id, fromId, created, status, device, participants, muted, released, selfMuted,
                                  room, leading, mayClose, caller, addAllowed, maxCount, request, cancellation,
                                  groupCall, groupId, groupName, maximal, foreignMuteAllowed);
        }

        public CallStatus fromJsonOrNull(JsonElement element) {
            // Anything that is not a JSON object, including null, gives null without calling
            // fromJson.
            JsonObject obj = element instanceof JsonObject ? (JsonObject) element : null;
            if (obj == null) return null;
            CallStatus stand = fromJson(obj);
            // An empty id marks the result as unusable and returns null; an id that fromJson
            // leaves null would throw here rather than return null.
            return stand.getId().length() > 0 ? stand : null;
        }
    }

}
