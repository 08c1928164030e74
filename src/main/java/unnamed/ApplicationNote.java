/*
 * Holds one note read from a JSON record as an immutable value. Factory.fromRecord reads each
 * field through JsonFields and passes all fourteen to the constructor, which only stores them. The
 * remark key and the one-line summary are derived on demand from the stored fields. equals and
 * hashCode compare every field. Each String field is used through length() or hashCode(), so it
 * must be non-null, and an empty string is how absent text is tested.
 */
package unnamed;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonObject;
public final class ApplicationNote {
    public final String aktion;
    public final String text;
    public final String stand;
    public final String von;
    public final String vonName;
    public final String zeit;
    public final String adresse;
    public final String name;
    public final String art;
    public final boolean verschoben;
    public final String kennung;
    public final boolean klaeren;
    public final String uid;
    public final String uidValidity;
    /**
     * Shared stateless factory; the marker constructor only forwards to the no-argument one.
     */
    public static final Factory factory = new Factory((DefaultConstructorMarker)null);

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null for a null record. Otherwise it reads each key by its own name and builds
         * the note, so a field added to the class must be read here and passed in constructor
         * order.
         */
        public final ApplicationNote fromRecord(JsonObject record) {
            if (record == null) {
                return null;
            } else {
                String aktion = JsonFields.INSTANCE.getString(record, "aktion");
                String text = JsonFields.INSTANCE.getString(record, "text");
                String stand = JsonFields.INSTANCE.getString(record, "stand");
                String von = JsonFields.INSTANCE.getString(record, "von");
                String vonName = JsonFields.INSTANCE.getString(record, "vonName");
                String zeit = JsonFields.INSTANCE.getString(record, "zeit");
                String adresse = JsonFields.INSTANCE.getString(record, "adresse");
                String name = JsonFields.INSTANCE.getString(record, "name");
                String art = JsonFields.INSTANCE.getString(record, "art");
                Boolean verschobenValue = JsonFields.INSTANCE.getBooleanOrNull(record, "verschoben");
                boolean verschoben;
                // A JSON boolean wins; the numeric form is tried only when that read yields null.
                if (verschobenValue != null) {
                    verschoben = verschobenValue;
                } else {
                    // Older records store the flag as 0/1.
                    Integer verschobenNumber = JsonFields.INSTANCE.getIntOrNull(record, "verschoben");
                    // Only the number 1 gives true; 0, any other number or a missing key gives
                    // false. Example: "verschoben": 1 gives true, "verschoben": 2 gives false.
                    verschoben = verschobenNumber != null && verschobenNumber.intValue() == 1;
                }
                String kennung = JsonFields.INSTANCE.getString(record, "kennung");
                // Unlike verschoben, klaeren has no numeric fallback.
                boolean klaeren = JsonFields.INSTANCE.getBoolean(record, "klaeren");
                // uid and uidValidity are read with getRawString rather than getString;
                // getRemarkKey combines them.
                String uid = JsonFields.INSTANCE.getRawString(record, "uid");
                String uidValidity = JsonFields.INSTANCE.getRawString(record, "uidValidity");
                return new ApplicationNote(aktion, text, stand, von, vonName, zeit, adresse, name, art, verschoben, kennung, klaeren, uid, uidValidity);
            }
        }
    }

    public ApplicationNote(String aktion, String text, String stand, String von, String vonName, String zeit, String adresse, String name, String art, boolean verschoben, String kennung, boolean klaeren, String uid, String uidValidity) {
        super();
        this.aktion = aktion;
        this.text = text;
        this.stand = stand;
        this.von = von;
        this.vonName = vonName;
        this.zeit = zeit;
        this.adresse = adresse;
        this.name = name;
        this.art = art;
        this.verschoben = verschoben;
        this.kennung = kennung;
        this.klaeren = klaeren;
        this.uid = uid;
        this.uidValidity = uidValidity;
    }

    public final String getAktion() {
        return this.aktion;
    }

    public final String getStand() {
        return this.stand;
    }

    public final String getAdresse() {
        return this.adresse;
    }

    public final String getName() {
        return this.name;
    }

    public final String getKennung() {
        return this.kennung;
    }

    public final boolean getKlaeren() {
        return this.klaeren;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUidValidity() {
        return this.uidValidity;
    }

    /**
     * Keys the note by uidValidity and uid when uid is non-empty, else by kennung. Example:
     * uidValidity "7" and uid "42" give "7:42"; uid "" and kennung "k1" give "vermerk:k1". Only
     * uid is checked, so an empty uidValidity with uid "42" yields ":42".
     */
    public final String getRemarkKey() {
        if (this.uid.length() > 0) {
            return this.uidValidity + ":" + this.uid;
        } else {
            return "vermerk:" + this.kennung;
        }
    }

    public final String buildSummary() {
        String summaryText = this.text;
        // Empty text falls back to the confirmation wording for aktion.
        if (this.text.length() == 0) {
            summaryText = ApplicationActions.INSTANCE.actionConfirmation(this.aktion);
        }

        String sender = this.vonName;
        // The sender prefers vonName, then von; if both are empty, the sender part is dropped
        // below.
        if (this.vonName.length() == 0) {
            sender = this.von;
        }

        if (sender.length() <= 0) {
            sender = null;
        }

        // Collects up to five parts in a fixed order (text, sender, formatted time, send state,
        // clarification flag), drops the nulls and joins the rest with " · ". A limit of -1 means
        // no truncation. Example: text "Gesendet", vonName "", von "Team", zeit "", stand "unklar"
        // and klaeren true give "Gesendet · von Team · Versand unklar · bitte klären". Any stand
        // other than "unklar" or "laeuft" adds nothing.
        return CollectionsKt.joinToString(CollectionsKt.filterNotNull(ListFactory.listOf(new String[]{summaryText, sender != null ? "von " + sender : null, this.zeit.length() == 0 ? null : DateFormatter.INSTANCE.format(this.zeit), ObjectUtils.safeEquals(this.stand, "unklar") ? "Versand unklar" : (ObjectUtils.safeEquals(this.stand, "laeuft") ? "Versand hängt" : null), this.klaeren ? "bitte klären" : null})), " · ", "", "", -1, "...", null);
    }

    @Override
    public String toString() {
        return "BewerbungVermerk(aktion=" + this.aktion + ", text=" + this.text + ", stand=" + this.stand + ", von=" + this.von + ", vonName=" + this.vonName + ", zeit=" + this.zeit + ", adresse=" + this.adresse + ", name=" + this.name + ", art=" + this.art + ", verschoben=" + this.verschoben + ", kennung=" + this.kennung + ", klaeren=" + this.klaeren + ", uid=" + this.uid + ", uidValidity=" + this.uidValidity + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. It must cover the same fields
        // as equals so that equal notes hash alike.
        int result = this.aktion.hashCode();
        result = result * 31 + this.text.hashCode();
        result = result * 31 + this.stand.hashCode();
        result = result * 31 + this.von.hashCode();
        result = result * 31 + this.vonName.hashCode();
        result = result * 31 + this.zeit.hashCode();
        result = result * 31 + this.adresse.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.art.hashCode();
        result = result * 31 + Boolean.hashCode(this.verschoben);
        result = result * 31 + this.kennung.hashCode();
        result = result * 31 + Boolean.hashCode(this.klaeren);
        result = result * 31 + this.uid.hashCode();
        result = result * 31 + this.uidValidity.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ApplicationNote)) {
            return false;
        } else {
            // Compares the fields in the same order as hashCode and stops at the first difference.
            // Booleans are compared by value, strings via safeEquals.
            return !ObjectUtils.safeEquals(this.aktion, ((ApplicationNote)other).aktion) ? false : (!ObjectUtils.safeEquals(this.text, ((ApplicationNote)other).text) ? false : (!ObjectUtils.safeEquals(this.stand, ((ApplicationNote)other).stand) ? false : (!ObjectUtils.safeEquals(this.von, ((ApplicationNote)other).von) ? false : (!ObjectUtils.safeEquals(this.vonName, ((ApplicationNote)other).vonName) ? false : (!ObjectUtils.safeEquals(this.zeit, ((ApplicationNote)other).zeit) ? false : (!ObjectUtils.safeEquals(this.adresse, ((ApplicationNote)other).adresse) ? false : (!ObjectUtils.safeEquals(this.name, ((ApplicationNote)other).name) ? false : (!ObjectUtils.safeEquals(this.art, ((ApplicationNote)other).art) ? false : (this.verschoben != ((ApplicationNote)other).verschoben ? false : (!ObjectUtils.safeEquals(this.kennung, ((ApplicationNote)other).kennung) ? false : (this.klaeren != ((ApplicationNote)other).klaeren ? false : (!ObjectUtils.safeEquals(this.uid, ((ApplicationNote)other).uid) ? false : ObjectUtils.safeEquals(this.uidValidity, ((ApplicationNote)other).uidValidity)))))))))))));
        }
    }

    /** Muss der Vermerk noch geklärt werden? (getKlaeren) */
    public final boolean isKlaeren() {
        return this.klaeren;
    }
}
