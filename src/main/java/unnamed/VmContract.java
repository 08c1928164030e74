/*
 * Pairs an optional active contract with a flag telling whether versions exist, and parses both
 * from JSON. parse accepts any JsonElement. It narrows the value to an object, passes the aktiv
 * entry to VertragFile's companion parser, and reads the flag. If the flag is absent, it is
 * derived from whether an active contract was parsed.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class VmContract {

    public static final Companion companion = new Companion(null);
    /**
     * May be null; equals and hashCode handle that case.
     */
    public final VertragFile aktiv;
    public final boolean hatVersionen;

    public VmContract(VertragFile aktiv, boolean hatVersionen) {
        this.aktiv = aktiv;
        this.hatVersionen = hatVersionen;
    }

    /** Dasselbe wie companion.parse, unter dem Namen, den AdminApi aufruft. */
    public static VmContract parse(JsonElement value) {
        return companion.parse(value);
    }

    public final VertragFile getAktiv() {
        return this.aktiv;
    }

    public final boolean getHatVersionen() {
        return this.hatVersionen;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VmContract)) {
            return false;
        }
        VmContract vmContract = (VmContract) other;
        return ObjectUtils.safeEquals(this.aktiv, vmContract.aktiv) && this.hatVersionen == vmContract.hatVersionen;
    }

    @Override
    public int hashCode() {
        int hashCode2;
        VertragFile vertragFile = this.aktiv;
        if (vertragFile == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = vertragFile.hashCode();
        }
        // A null aktiv hashes as 0, so a record without a contract hashes to
        // Boolean.hashCode(hatVersionen).
        return (hashCode2 * 31) + Boolean.hashCode(this.hatVersionen);
    }

    @Override
    public String toString() {
        return "VMVertraege(aktiv=" + this.aktiv + ", hatVersionen=" + this.hatVersionen + ")";
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final VmContract parse(JsonElement value) {
            JsonFields jsonFields = JsonFields.INSTANCE;
            JsonObject jsonObject = jsonFields.objectOrNull(value);
            // When objectOrNull yields no object, the caller gets null instead of a VmContract, so
            // callers must handle a null result.
            if (jsonObject == null) {
                return null;
            }
            // The aktiv entry is narrowed with objectOrNull before parsing, so VertragFile's
            // parser may receive null.
            VertragFile aktiv = VertragFile.companion.parse(jsonFields.objectOrNull((JsonElement) jsonObject.get("aktiv")));
            // Example: an object without hatVersionen gets true exactly when aktiv parsed, while
            // an explicit false stays false even with an active contract.
            Boolean hatVersionen = jsonFields.booleanOrNull(jsonObject, "hatVersionen");
            // Without an explicit flag, versions exist exactly when an active contract is present.
            return new VmContract(aktiv, hatVersionen != null ? hatVersionen.booleanValue() : aktiv != null);
        }

        public Companion() {
        }
    }
}
