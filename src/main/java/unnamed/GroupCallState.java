/*
 * Holds a group call's CallStatus together with an integer maximum, built from a JSON object by
 * Factory.fromJson, which fromMap also reaches. The factory hands the "anruf" object to
 * CallStatus's own parser and reads "maximal" through FormDataReaders.toInt. It substitutes 8 when
 * that number is missing, unreadable or not positive. Equality, hashing and toString all cover
 * both fields.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class GroupCallState {
    public static final Factory Companion = new Factory(null);

    /** Companion.fromJson unter dem Namen, den MessengerApi ruft. */
    public static GroupCallState fromMap(JsonObject json) {
        return Companion.fromJson(json);
    }

    public final CallStatus call;

    public final int maximum;

    public GroupCallState(CallStatus callStatus, int i) {
        this.call = callStatus;
        this.maximum = i;
    }

    public final CallStatus getCall() {
        return this.call;
    }

    public final int getMaximum() {
        return this.maximum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupCallState)) {
            return false;
        }
        GroupCallState groupCallState = (GroupCallState) obj;
        return ed6.c(this.call, groupCallState.call) && this.maximum == groupCallState.maximum;
    }

    @Override
    public int hashCode() {
        int hashCode;
        CallStatus callStatus = this.call;
        // call may be null, and a null call hashes as 0.
        if (callStatus == null) {
            hashCode = 0;
        } else {
            hashCode = callStatus.hashCode();
        }
        return (hashCode * 31) + Integer.hashCode(this.maximum);
    }

    @Override
    public String toString() {
        CallStatus callStatus = this.call;
        int i = this.maximum;
        return "GruppenAnrufStand(anruf=" + callStatus + ", maximal=" + i + ")";
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final GroupCallState fromJson(JsonObject json) {
            // The cast accepts a missing "anruf", which passes null on, or a JSON object; any
            // other element type throws ClassCastException.
            CallStatus b = CallStatus.Companion.fromJson((JsonObject) json.get("anruf"));
            Integer j = FormDataReaders.toInt((JsonElement) json.get("maximal"));
            // Non-positive limits fall back to the default of 8
            if (j != null && j.intValue() <= 0) {
                j = null;
            }
            // Example: maximal 5 gives 5, while maximal 0, maximal -2 or a null result from toInt
            // each give 8.
            return new GroupCallState(b, j != null ? j.intValue() : 8);
        }

        public Factory() {
        }
    }
}
