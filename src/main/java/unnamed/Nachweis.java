/*
 * A value type of four strings (name, typ, sha256, adresse). Equality and hashing go field by
 * field, and instances are built from JSON through Companion.fromJson.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class Nachweis {
    public static final Companion Companion = new Companion(null);
    public final String name;
    public final String typ;
    public final String sha256;
    public final String adresse;

    public Nachweis(String name, String typ, String sha256, String adresse) {
        this.name = name;
        this.typ = typ;
        this.sha256 = sha256;
        this.adresse = adresse;
    }

    public final String getAdresse() {
        return this.adresse;
    }

    public final String getTyp() {
        return this.typ;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Nachweis)) {
            return false;
        }
        Nachweis nachweis = (Nachweis) other;
        if (!ObjectUtilsJvm.safeEquals(this.name, nachweis.name)) {
            return false;
        }
        if (!ObjectUtilsJvm.safeEquals(this.typ, nachweis.typ)) {
            return false;
        }
        if (!ObjectUtilsJvm.safeEquals(this.sha256, nachweis.sha256)) {
            return false;
        }
        if (!ObjectUtilsJvm.safeEquals(this.adresse, nachweis.adresse)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fold with factor 31 as the other holders, in field order. It calls
        // hashCode on each field directly, while equals compares the fields through safeEquals.
        int hashCode = this.name.hashCode();
        int hashCode2 = this.typ.hashCode();
        return (((((hashCode * 31) + hashCode2) * 31) + this.sha256.hashCode()) * 31) + this.adresse.hashCode();
    }

    @Override
    public String toString() {
        return "KUNachweis(name=" + this.name + ", typ=" + this.typ + ", sha256=" + this.sha256 + ", adresse=" + this.adresse + ")";
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns null when asObject yields no object. Otherwise each of the four fields is read
         * by its key through JsonHelper.getString and passed to the constructor in field order.
         */
        public final Nachweis fromJson(JsonElement json) {
            JsonHelper helper = JsonHelper.INSTANCE;
            JsonObject record = helper.asObject(json);
            if (record != null) {
                return new Nachweis(helper.getString(record, "name"), helper.getString(record, "typ"),
                        helper.getString(record, "sha256"), helper.getString(record, "adresse"));
            }
            return null;
        }
    }
}
