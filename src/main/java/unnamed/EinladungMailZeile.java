/*
 * Immutable pair of a text and an optional address, with equals, hashCode and toString covering
 * both fields. The defaulting constructor sets the address to null when bit 2 of its mask is set.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class EinladungMailZeile {

    public final String text;
    public final String adresse;

    public EinladungMailZeile(String str, String str2) {
        this.text = str;
        this.adresse = str2;
    }

    public /*synthetic*/ EinladungMailZeile(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i & 2) != 0 ? null : str2);
    }

    public final String getText() {
        return this.text;
    }

    public final String getAdresse() {
        return this.adresse;
    }

    @Override // java.lang.Object
    public String toString() {
        return "EinladungMailZeile(" + "text=" + this.text + ", " + "adresse=" + this.adresse + ")";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // text is hashed without a null check, so it must be non-null here; a null adresse
        // contributes 0.
        return (this.text.hashCode() * 31) + (this.adresse == null ? 0 : this.adresse.hashCode());
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EinladungMailZeile)) {
            return false;
        }
        EinladungMailZeile other = (EinladungMailZeile) obj;
        // Both fields must match for equality; a line built with a null address differs from the
        // same text with any non-null address.
        if (!ObjectUtils.safeEquals(this.text, other.text)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.adresse, other.adresse)) {
            return false;
        }
        return true;
    }
}
