/*
 * Holds a group recipient's id and public name, read from a JSON object under the keys "id" and
 * "oeffentlich". Parsing goes through the shared Companion, which is reachable as both INSTANCE
 * and Companion, and fromJson does nothing but pass its argument to parse.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class GroupRecipient {
	public final String id;
	public final String publicName;

	public GroupRecipient(String id, String publicName) {
		this.id = id;
		this.publicName = publicName;
	}

	public final String getId() {
		return this.id;
	}

	public final String getPublicName() {
		return this.publicName;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof GroupRecipient)) return false;
		GroupRecipient that = (GroupRecipient) other;
		if (!ObjectUtils.safeEquals(this.id, that.id)) return false;
		if (!ObjectUtils.safeEquals(this.publicName, that.publicName)) return false;
		return true;
	}

	/**
	 * Dereferences both fields; parse never passes null here, because it replaces a missing value
	 * with an empty string.
	 */
	@Override
	public int hashCode() {
		int result = this.id.hashCode();
		result = 31 * result + this.publicName.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "GruppeEmpfaenger(id=" + this.id + ", oeffentlich=" + this.publicName + ")";
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/** parse unter dem Namen, den GroupHistory ruft. */
		public final GroupRecipient fromJson(JsonObject obj) {
			return parse(obj);
		}

		/**
		 * Returns null for a null object. Otherwise it reads each key with JsonStrings.asString
		 * and substitutes "" when that yields null, so {"id":"g1"} gives id g1 and an empty public
		 * name.
		 */
		public final GroupRecipient parse(JsonObject obj) {
			if (obj == null) {
				return null;
			}
			String id = JsonStrings.asString((JsonElement) obj.get("id"));
			if (id == null) {
				id = "";
			}

			String publicName = JsonStrings.asString((JsonElement) obj.get("oeffentlich"));
			if (publicName == null) {
				publicName = "";
			}

			return new GroupRecipient(id, publicName);
		}

		public Companion() {
		}
	}

	public static final Companion INSTANCE = new Companion(null);

	/** Der Name, unter dem GroupHistory den Leser ruft. */
	public static final Companion Companion = INSTANCE;
}
