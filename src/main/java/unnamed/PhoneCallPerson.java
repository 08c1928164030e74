/*
 * Holds one person entry of a call as an immutable id, name and rolleText, with a Companion that
 * builds entries from JSON. parsePersons reads the object list under "personen" and passes each
 * object to parsePerson, which reads the three string fields and calls the constructor. equals and
 * hashCode both cover all three fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonObject;
public final class PhoneCallPerson {
    public static final Companion Companion = new Companion(null);
    public final String id;
    public final String name;
    public final String rolleText;

    /**
     * The getClass calls throw a NullPointerException for a null argument. Every field is
     * therefore non-null, so hashCode can call hashCode on each field without a null guard.
     */
    public PhoneCallPerson(String id, String name, String rolleText) {
        id.getClass();
        name.getClass();
        rolleText.getClass();
        this.id = id;
        this.name = name;
        this.rolleText = rolleText;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRolleText() {
        return this.rolleText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneCallPerson)) {
            return false;
        }
        PhoneCallPerson phoneCallPerson = (PhoneCallPerson) obj;
        return ObjectUtils.safeEquals(this.id, phoneCallPerson.id) && ObjectUtils.safeEquals(this.name, phoneCallPerson.name) && ObjectUtils.safeEquals(this.rolleText, phoneCallPerson.rolleText);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with the multiplier 31, in the same field order that
        // equals compares.
        return (((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.rolleText.hashCode();
    }

    @Override
    public String toString() {
        return "AnrufHinzuPerson(id=" + this.id + ", name=" + this.name + ", rolleText=" + this.rolleText + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new list in the order of the JSON array, and an empty array gives an empty
         * list.
         */
        public final List parsePersons(JsonObject jsonObject) {
            jsonObject.getClass();
            Iterable objectList = JsonFieldReader.getObjectList(jsonObject, "personen");
            // The initial capacity comes from sizeOrDefault, with 10 as the fallback.
            ArrayList arrayList = new ArrayList(CollectionsKt2.sizeOrDefault(objectList, 10));
            Iterator it = objectList.iterator();
            while (it.hasNext()) {
                // Each element is cast to JsonObject, so an element of any other JSON type fails
                // with a ClassCastException.
                arrayList.add(parsePerson((JsonObject) it.next()));
            }
            return arrayList;
        }

        public final PhoneCallPerson parsePerson(JsonObject jsonObject) {
            jsonObject.getClass();
            // The argument 2 is a default mask for the third parameter of each getString call, and
            // the constructor's null checks apply to each string read.
            return new PhoneCallPerson(JsonFields.getString(jsonObject, "id", null, 2, null), JsonFields.getString(jsonObject, "name", null, 2, null), JsonFields.getString(jsonObject, "rolleText", null, 2, null));
        }
    }
}
