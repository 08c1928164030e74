/*
 * Holds one call request read from a JSON object: caller and target ids and names, a deadline
 * string, two flags and a list of entries still waited for. Companion.parse maps each JSON key to
 * a field through JsonFieldReader. equals, hashCode and toString all cover the nine fields in
 * declaration order. All fields are final, and the shared Companion is reached through INSTANCE.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonObject;
public final class CallRequest {
	public final String id;
	public final String callerId;
	public final String callerName;
	public final String targetId;
	public final String targetName;
	public final String deadline;
	public final boolean asked;
	public final boolean confirmed;
	/**
	 * Raw List taken from the "wartetAuf" key; equals and hashCode include it, so the same entries
	 * in a different order make two requests unequal under the List contract.
	 */
	public final List waitingFor;

	public CallRequest(String id, String callerId, String callerName, String targetId, String targetName, String deadline, boolean asked, boolean confirmed, List waitingFor) {
		this.id = id;
		this.callerId = callerId;
		this.callerName = callerName;
		this.targetId = targetId;
		this.targetName = targetName;
		this.deadline = deadline;
		this.asked = asked;
		this.confirmed = confirmed;
		this.waitingFor = waitingFor;
	}

	public final String getId() {
		return this.id;
	}

	public final String getCallerName() {
		return this.callerName;
	}

	public final String getTargetName() {
		return this.targetName;
	}

	public final boolean isAsked() {
		return this.asked;
	}

	public final boolean isConfirmed() {
		return this.confirmed;
	}

	public final List getWaitingFor() {
		return this.waitingFor;
	}

	/**
	 * Checks fields in declaration order and returns at the first mismatch; reference fields go
	 * through ObjectUtils.safeEquals and the two booleans through ==.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof CallRequest)) return false;
		CallRequest that = (CallRequest) other;
		if (!ObjectUtils.safeEquals(this.id, that.id)) return false;
		if (!ObjectUtils.safeEquals(this.callerId, that.callerId)) return false;
		if (!ObjectUtils.safeEquals(this.callerName, that.callerName)) return false;
		if (!ObjectUtils.safeEquals(this.targetId, that.targetId)) return false;
		if (!ObjectUtils.safeEquals(this.targetName, that.targetName)) return false;
		if (!ObjectUtils.safeEquals(this.deadline, that.deadline)) return false;
		if (this.asked != that.asked) return false;
		if (this.confirmed != that.confirmed) return false;
		if (!ObjectUtils.safeEquals(this.waitingFor, that.waitingFor)) return false;
		return true;
	}

	/**
	 * Folds the nine field hashes with the usual multiplier 31, in the same order equals checks
	 * them; every reference field is dereferenced, so all of them must be non-null here.
	 */
	@Override
	public int hashCode() {
		int result = this.id.hashCode();
		result = 31 * result + this.callerId.hashCode();
		result = 31 * result + this.callerName.hashCode();
		result = 31 * result + this.targetId.hashCode();
		result = 31 * result + this.targetName.hashCode();
		result = 31 * result + this.deadline.hashCode();
		result = 31 * result + Boolean.hashCode(this.asked);
		result = 31 * result + Boolean.hashCode(this.confirmed);
		result = 31 * result + this.waitingFor.hashCode();
		return result;
	}

	@Override
	public String toString() {
		// Labels each value with the JSON key parse reads it from rather than the Java field name,
		// so callerName prints as vonName.
		return "AnrufAnfrage(id=" + this.id + ", vonId=" + this.callerId + ", vonName=" + this.callerName + ", zielId=" + this.targetId + ", zielName=" + this.targetName + ", fristBis=" + this.deadline + ", ichFrage=" + this.asked + ", ichBestaetige=" + this.confirmed + ", wartetAuf=" + this.waitingFor + ")";
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Builds a request from one JSON object, using the JsonFieldReader call that matches each
		 * field type; the arguments must stay in constructor order, because six adjacent String
		 * parameters accept a swapped key without complaint.
		 */
		public final CallRequest parse(JsonObject obj) {
			// the trailing "2, null" selects the readers' default third argument
			return new CallRequest(
					JsonFieldReader.readStringDefault(obj, "id", null, 2, null),
					JsonFieldReader.readStringDefault(obj, "vonId", null, 2, null),
					JsonFieldReader.readStringDefault(obj, "vonName", null, 2, null),
					JsonFieldReader.readStringDefault(obj, "zielId", null, 2, null),
					JsonFieldReader.readStringDefault(obj, "zielName", null, 2, null),
					JsonFieldReader.readStringDefault(obj, "fristBis", null, 2, null),
					JsonFieldReader.readBooleanDefault(obj, "ichFrage", false, 2, null),
					JsonFieldReader.readBooleanDefault(obj, "ichBestaetige", false, 2, null),
					JsonFieldReader.getStringList(obj, "wartetAuf")
			);
		}

		public Companion() {
		}
	}

	/**
	 * Shared Companion used to call parse, created through the marker constructor with null.
	 */
	public static final Companion INSTANCE = new Companion(null);
}
