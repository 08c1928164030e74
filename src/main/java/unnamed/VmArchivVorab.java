/*
 * Immutable value holding a boolean and three strings parsed from a JSON object, two of them from
 * its nested "anfrage" object, with equals, hashCode and toString based on those values.
 * Companion.fromJson is the parse entry point and leaves all field reading to JsonFields.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class VmArchivVorab {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final boolean schluesselDa;
    public final String oeffentlich;
    public final String anfrageId;
    public final String anfrageOeffentlich;

    /**
     * Null strings are rejected with a NullPointerException through getClass, so fromJson throws
     * if JsonFields.getString yields null for any of the three keys.
     */
    public VmArchivVorab(boolean schluesselDa, String oeffentlich, String anfrageId, String anfrageOeffentlich) {
        oeffentlich.getClass();
        anfrageId.getClass();
        anfrageOeffentlich.getClass();
        this.schluesselDa = schluesselDa;
        this.oeffentlich = oeffentlich;
        this.anfrageId = anfrageId;
        this.anfrageOeffentlich = anfrageOeffentlich;
    }

    public final boolean getSchluesselDa() {
        return this.schluesselDa;
    }

    public final String getOeffentlich() {
        return this.oeffentlich;
    }

    public final String getAnfrageId() {
        return this.anfrageId;
    }

    public final String getAnfrageOeffentlich() {
        return this.anfrageOeffentlich;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VmArchivVorab)) {
            return false;
        }
        VmArchivVorab that = (VmArchivVorab) other;
        // Fields are compared in declaration order, starting with the boolean, and the first
        // mismatch returns false.
        if (this.schluesselDa != that.schluesselDa) {
            return false;
        }
        if (!ed6.c(this.oeffentlich, that.oeffentlich)) {
            return false;
        }
        if (!ed6.c(this.anfrageId, that.anfrageId)) {
            return false;
        }
        if (!ed6.c(this.anfrageOeffentlich, that.anfrageOeffentlich)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31 in declaration order; it uses the same fields
        // as equals, and the constructor guarantees the strings are non-null.
        return ((((Boolean.hashCode(this.schluesselDa) * 31) + this.oeffentlich.hashCode()) * 31) + this.anfrageId.hashCode()) * 31 + this.anfrageOeffentlich.hashCode();
    }

    @Override
    public String toString() {
        boolean schluesselDa = this.schluesselDa;
        String oeffentlich = this.oeffentlich;
        String anfrageId = this.anfrageId;
        String anfrageOeffentlich = this.anfrageOeffentlich;
        return "VMArchivVorab(schluesselDa=" + schluesselDa + ", oeffentlich=" + oeffentlich + ", anfrageId=" + anfrageId + ", anfrageOeffentlich=" + anfrageOeffentlich + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final VmArchivVorab fromJson(JsonObject obj) {
            JsonFields fields = JsonFields.INSTANCE;
            // With a null obj, null goes to asObject; whatever asObject returns is used for both
            // nested reads below.
            JsonObject anfrage = fields.asObject(obj != null ? (JsonElement) obj.get("anfrage") : null);
            // Arguments are evaluated left to right: schluesselDa and oeffentlich come from the
            // top level, then id and oeffentlich from anfrage, so the key oeffentlich is read from
            // both objects.
            return new VmArchivVorab(fields.getBoolean(obj, "schluesselDa"), fields.getString(obj, "oeffentlich"), fields.getString(anfrage, "id"), fields.getString(anfrage, "oeffentlich"));
        }
    }
}
