/*
 * Holds a push message as an immutable value: the kind string art, four further strings and three
 * flags. Equality, the hash and the text form all go field by field. The second constructor
 * replaces arguments with defaults according to a bit mask and then delegates to the first.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class PushData {
    public static final Companion Companion = new Companion(null);
    public final String art;
    public final String anrufId;
    public final String kennung;
    public final String schichtId;
    public final String beginn;
    public final boolean klingelt;
    public final boolean ohneTon;
    public final boolean reaktion;

    /**
     * The parameter order differs from the field declarations: klingelt comes second, and ohneTon
     * and reaktion come last.
     */
    public PushData(String art, boolean klingelt, String anrufId, String kennung, String schichtId, String beginn, boolean ohneTon, boolean reaktion) {
        this.art = art;
        this.klingelt = klingelt;
        this.anrufId = anrufId;
        this.kennung = kennung;
        this.schichtId = schichtId;
        this.beginn = beginn;
        this.ohneTon = ohneTon;
        this.reaktion = reaktion;
    }

    /**
     * Each set mask bit swaps its argument for a default: bit 2 for klingelt, 4, 8, 16 and 32 for
     * the four strings in parameter order, 64 for ohneTon and 128 for reaktion. Strings become ""
     * and flags become false. art has no bit, so mask 12 blanks only anrufId and kennung.
     */
    public PushData(String art, boolean klingelt, String anrufId, String kennung, String schichtId, String beginn, boolean ohneTon, boolean reaktion, int mask, DefaultConstructorMarker marker) {
        this(art, (mask & 2) != 0 ? false : klingelt, (mask & 4) != 0 ? "" : anrufId, (mask & 8) != 0 ? "" : kennung, (mask & 16) != 0 ? "" : schichtId, (mask & 32) != 0 ? "" : beginn, (mask & 64) != 0 ? false : ohneTon, (mask & 128) != 0 ? false : reaktion);
    }

    public final String getArt() {
        return this.art;
    }

    public final String getAnrufId() {
        return this.anrufId;
    }

    public final String getKennung() {
        return this.kennung;
    }

    public final String getSchichtId() {
        return this.schichtId;
    }

    public final boolean istKlingelt() {
        return this.klingelt;
    }

    /**
     * Exposes ohneTon under this name; beginn and reaktion have no getter.
     */
    public final boolean istLeise() {
        return this.ohneTon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushData)) {
            return false;
        }
        PushData o = (PushData) other;
        if (!ed6.c(art, o.art)) {
            return false;
        }
        if (klingelt != o.klingelt) {
            return false;
        }
        if (!ed6.c(anrufId, o.anrufId)) {
            return false;
        }
        if (!ed6.c(kennung, o.kennung)) {
            return false;
        }
        if (!ed6.c(schichtId, o.schichtId)) {
            return false;
        }
        if (!ed6.c(beginn, o.beginn)) {
            return false;
        }
        if (ohneTon != o.ohneTon) {
            return false;
        }
        return reaktion == o.reaktion;
    }

    @Override
    public int hashCode() {
        // Every string field must be non-null, because each one's hashCode is called directly;
        // fields are combined with factor 31 in constructor parameter order.
        int result = art.hashCode();
        result = 31 * result + Boolean.hashCode(klingelt);
        result = 31 * result + anrufId.hashCode();
        result = 31 * result + kennung.hashCode();
        result = 31 * result + schichtId.hashCode();
        result = 31 * result + beginn.hashCode();
        result = 31 * result + Boolean.hashCode(ohneTon);
        result = 31 * result + Boolean.hashCode(reaktion);
        return result;
    }

    @Override
    public String toString() {
        // The text form carries the label PushDaten, not the class name.
        return "PushDaten(art=" + art + ", klingelt=" + klingelt + ", anrufId=" + anrufId + ", kennung=" + kennung + ", schichtId=" + schichtId + ", beginn=" + beginn + ", ohneTon=" + ohneTon + ", reaktion=" + reaktion + ")";
    }

    /**
     * Has no members of its own; both constructors only create an empty instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
