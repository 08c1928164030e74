/*
 * Holds an account entry with a required id and an optional platform and label.
 * Companion.parseList builds a list of these from the items that JsonFields.readList extracts from
 * a JSON element. The static fromJson forwards straight to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class ManualAccount {
	public final String id;
	public final String platform;
	public final String label;

	public ManualAccount(String id, String platform, String label) {
		this.id = id;
		this.platform = platform;
		this.label = label;
	}

	public final String getId() {
		return this.id;
	}

	public final String getPlatform() {
		return this.platform;
	}

	public final String getLabel() {
		return this.label;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ManualAccount)) return false;
		ManualAccount that = (ManualAccount) other;
		if (!ObjectUtils.safeEquals(this.id, that.id)) return false;
		if (!ObjectUtils.safeEquals(this.platform, that.platform)) return false;
		if (!ObjectUtils.safeEquals(this.label, that.label)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Requires id to be non-null, because it is dereferenced here; platform and label may be null.
		int result = this.id.hashCode();
		result = 31 * result + (this.platform == null ? 0 : this.platform.hashCode());
		result = 31 * result + (this.label == null ? 0 : this.label.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "KontoManuell(id=" + this.id + ", plattform=" + this.platform + ", bezeichnung=" + this.label + ")";
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Walks the items in iteration order, so the result keeps the input order; each item is
		 * cast to JsonObject, so an element that is not an object throws ClassCastException.
		 */
		public final List parseList(JsonElement jel) {
			JsonFields helper = JsonFields.INSTANCE;
			Iterable items = helper.readList(jel);
			// Presizes the list through CollectionSizes.sizeOrDefault, with 10 passed as its
			// fallback argument.
			Collection accounts = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
			Iterator iterator = items.iterator();

			while (iterator.hasNext()) {
				Object item = iterator.next();
				JsonObject obj = (JsonObject) item;
				// The id comes from requireString and the other two fields from optionalString,
				// which matches hashCode tolerating null only for platform and label.
				ManualAccount account = new ManualAccount(
						helper.requireString(obj, "id"),
						helper.optionalString(obj, "plattform"),
						helper.optionalString(obj, "bezeichnung")
				);

				accounts.add(account);
			}

			return (List) accounts;
		}

		public Companion() {
		}
	}

	public static final Companion INSTANCE = new Companion(null);

	/** Die Konten aus "kontenManuellEntfernen" (Companion.parseList). */
	public static List fromJson(JsonElement element) {
		return INSTANCE.parseList(element);
	}
}
