/*
 * Models one shift record read from a JSON object with German key names, holding sixteen fields
 * that are fixed after construction. ShiftCompanion.parse maps each key to a constructor argument,
 * and parseList applies parse to every element of a JSON array. Start and end stay raw strings and
 * are turned into epoch milliseconds only when getStartTimestamp or getEndTimestamp is called.
 * equals and hashCode cover all sixteen fields, so equality means every field matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class Shift implements KUShift {

    /**
     * Shared parser instance, built through the marker constructor, which only delegates to the
     * no-argument one.
     */
    public static final ShiftCompanion Companion = new ShiftCompanion((DefaultConstructorMarker)null);
    public final String id;
    public final String userId;
    public final String userName;
    public final String platformId;
    /**
     * Raw text from the beginn key; getStartTimestamp parses it again on each call and caches
     * nothing.
     */
    public final String start;
    public final String end;
    public final String status;
    public final String note;
    public final String rejectionReason;
    public final String cancellationReason;
    /**
     * Read from the laeuft and vorbei keys as given, never derived here from the start and end
     * times; over has no getter, only the public field.
     */
    public final boolean running;
    public final boolean over;
    public final String lateCancellation;
    public final int shortCancellationCount;
    /**
     * Numbers from beginnMs and endeMs, stored apart from start and end; nothing here checks that
     * they agree with the parsed timestamps.
     */
    public final double startMs;
    public final double endMs;

    public Shift(String id, String userId, String userName, String platformId, String start, String end, String status, String note, String rejectionReason, String cancellationReason, boolean running, boolean over, String lateCancellation, int shortCancellationCount, double startMs, double endMs) {
        super();
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.platformId = platformId;
        this.start = start;
        this.end = end;
        this.status = status;
        this.note = note;
        this.rejectionReason = rejectionReason;
        this.cancellationReason = cancellationReason;
        this.running = running;
        this.over = over;
        this.lateCancellation = lateCancellation;
        this.shortCancellationCount = shortCancellationCount;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public final String getId() {
        return this.id;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getPlatformId() {
        return this.platformId;
    }

    public final String getStart() {
        return this.start;
    }

    public final String getEnd() {
        return this.end;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getRejectionReason() {
        return this.rejectionReason;
    }

    public final String getCancellationReason() {
        return this.cancellationReason;
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final String getLateCancellation() {
        return this.lateCancellation;
    }

    public final int getShortCancellationCount() {
        return this.shortCancellationCount;
    }

    public final double getStartMs() {
        return this.startMs;
    }

    public final double getEndMs() {
        return this.endMs;
    }

    /**
     * Tries DateTimeUtils.parseIsoOffsetToEpochMillis first and calls parseLocalToEpochMillis only
     * when that returns null, so a non-null first result always wins; null comes back only when
     * the second parser also returns null.
     */
    public final Long getStartTimestamp() {
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        Long timestamp = dateTimeUtils.parseIsoOffsetToEpochMillis(this.start);
        if(timestamp == null) timestamp = dateTimeUtils.parseLocalToEpochMillis(this.start);
        return timestamp;
    }

    /**
     * Same two-step fallback, applied to end; the two timestamp methods run independently, so one
     * may return null while the other succeeds.
     */
    public final Long getEndTimestamp() {

        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        Long timestamp = dateTimeUtils.parseIsoOffsetToEpochMillis(this.end);
        if(timestamp == null) timestamp = dateTimeUtils.parseLocalToEpochMillis(this.end);
        return timestamp;
    }

    /**
     * Labels are the JSON key names, not the Java field names, so logged output can be matched
     * against the raw payload.
     */
    public String toString() {
        return "Schicht(id=" + this.id + ", benutzerId=" + this.userId + ", benutzerName=" + this.userName + ", plattformId=" + this.platformId + ", beginn=" + this.start + ", ende=" + this.end + ", status=" + this.status + ", notiz=" + this.note + ", abgelehntGrund=" + this.rejectionReason + ", stornoGrund=" + this.cancellationReason + ", laeuft=" + this.running + ", vorbei=" + this.over + ", stornoKurzfristig=" + this.lateCancellation + ", kurzStornosPerson=" + this.shortCancellationCount + ", beginnMs=" + this.startMs + ", endeMs=" + this.endMs + ")";
    }

    /**
     * Folds the fields in declaration order as result * 31 + next, letting int overflow wrap; it
     * hashes the same sixteen fields that equals compares, so equal shifts get equal hashes.
     */
    public int hashCode() {
        int result = this.id.hashCode() * 31 + this.userId.hashCode();
        result = result * 31 + this.userName.hashCode();
        result = result * 31 + this.platformId.hashCode();
        result = result * 31 + this.start.hashCode();
        result = result * 31 + this.end.hashCode();
        result = result * 31 + this.status.hashCode();
        result = result * 31 + this.note.hashCode();
        result = result * 31 + this.rejectionReason.hashCode();
        result = result * 31 + this.cancellationReason.hashCode();
        result = result * 31 + Boolean.hashCode(this.running);
        result = result * 31 + Boolean.hashCode(this.over);
        result = result * 31 + this.lateCancellation.hashCode();
        result = result * 31 + Integer.hashCode(this.shortCancellationCount);
        // Double.hashCode agrees with the Double.compare used in equals: both treat NaN as equal
        // to NaN and tell 0.0 apart from -0.0.
        result = result * 31 + Double.hashCode(this.startMs);
        return result * 31 + Double.hashCode(this.endMs);
    }

    /**
     * Checks fields in declaration order and returns false on the first mismatch; strings go
     * through ObjectUtils.safeEquals, primitives through plain comparison.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Shift)) {
            return false;
        } else {
            Shift that = (Shift)other;
            if (!ObjectUtils.safeEquals(this.id, that.id)) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.userId, that.userId)) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.userName, that.userName)) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.platformId, that.platformId)) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.start, that.start)) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.end, that.end)) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.status, that.status)) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.note, that.note)) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.rejectionReason, that.rejectionReason)) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.cancellationReason, that.cancellationReason)) {
                return false;
            } else if (this.running != that.running) {
                return false;
            } else if (this.over != that.over) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.lateCancellation, that.lateCancellation)) {
                return false;
            } else if (this.shortCancellationCount != that.shortCancellationCount) {
                return false;
            } else if (Double.compare(this.startMs, that.startMs) != 0) {
                return false;
            } else {
                return Double.compare(this.endMs, that.endMs) == 0;
            }
        }
    }

    /** Liest ein Array von Schichten (wie Companion.parseList), für die Aufrufer unter Antrag/Schicht. */
    public static List<Shift> parseList(JsonElement element) {
        return Companion.parseList(element);
    }

    public static final class ShiftCompanion {
        public ShiftCompanion() {
        }

        /**
         * Arguments are positional and must follow the constructor's parameter order; most are
         * Strings, so swapping two keys such as beginn and ende still compiles and silently
         * exchanges the values. This method adds no checks beyond the JsonFields getters.
         */
        public final Shift parse(JsonObject o) {
            JsonFields fields = JsonFields.INSTANCE;
            Shift shift = new Shift(fields.getString(o, "id"), fields.getString(o, "benutzerId"), fields.getString(o, "benutzerName"), fields.getString(o, "plattformId"), fields.getString(o, "beginn"), fields.getString(o, "ende"), fields.getString(o, "status"), fields.getString(o, "notiz"), fields.getString(o, "abgelehntGrund"), fields.getString(o, "stornoGrund"), fields.getBoolean(o, "laeuft"), fields.getBoolean(o, "vorbei"), fields.getString(o, "stornoKurzfristig"), fields.getInt(o, "kurzStornosPerson"), fields.getDouble(o, "beginnMs"), fields.getDouble(o, "endeMs"));
            return shift;
        }

        public final List<Shift> parseList(JsonElement element) {
            // Each element from JsonFields.getArray is cast to JsonObject, so an element of
            // another type makes the cast throw ClassCastException and no list is returned.
            Iterable items = JsonFields.INSTANCE.getArray(element);
            // Capacity comes from IterableUtils.collectionSizeOrDefault(items, 10); it only
            // affects allocation, never the contents of the result.
            Collection shifts = (Collection)(new ArrayList(IterableUtils.collectionSizeOrDefault(items, 10)));
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
                JsonObject item = (JsonObject)iterator.next();
                Shift shift = Shift.Companion.parse(item);
                shifts.add(shift);
            }

            // The result keeps the array order, one shift per element; an empty array yields an
            // empty list.
            return (List)shifts;
        }

        /**
         * The marker argument is ignored; this is the constructor the static Companion field uses.
         */
        public ShiftCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
