/*
 * Holds a name, a type, raw bytes and an id. Identity rests on the id alone: equals and hashCode
 * ignore name, type and bytes, so two instances with the same id are equal even when their
 * contents differ. The defaulting constructor assigns a random UUID string as the id when bit 8 of
 * its mask is set. copyDefault keeps each source field whose mask bit is set.
 */
package unnamed;

import java.util.Arrays;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class MailDateiAnhang {

    public final String name;
    public final String typ;
    /**
     * The array is stored and returned by reference, so writes through getDaten() change this
     * object's bytes.
     */
    public final byte[] daten;
    public final String id;

    public MailDateiAnhang(String name, String typ, byte[] bArr, String str) {
        this.name = name;
        this.typ = typ;
        this.daten = bArr;
        this.id = str;
    }

    public /*synthetic*/ MailDateiAnhang(String str, String str2, byte[] bArr, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // A random id gives each instance made this way its own identity under equals.
        this(str, str2, bArr, (i & 8) != 0 ? UUID.randomUUID().toString() : str3);
    }

    public final String getName() {
        return this.name;
    }

    public final String getTyp() {
        return this.typ;
    }

    public final byte[] getDaten() {
        return this.daten;
    }

    public final String getId() {
        return this.id;
    }

    public final MailDateiAnhang copy(String name, String typ, byte[] bArr, String id) {
        return new MailDateiAnhang(name, typ, bArr, id);
    }

    /**
     * Bits 1, 2, 4 and 8 take name, typ, daten and id from the source. A copy that keeps the id
     * still equals its source.
     */
    public static /* synthetic */ MailDateiAnhang copyDefault(MailDateiAnhang mailDateiAnhang, String str, String str2, byte[] bArr, String str3, int i, Object obj) {
        if ((i & 1) != 0) {
            str = mailDateiAnhang.name;
        }
        if ((i & 2) != 0) {
            str2 = mailDateiAnhang.typ;
        }
        if ((i & 4) != 0) {
            bArr = mailDateiAnhang.daten;
        }
        if ((i & 8) != 0) {
            str3 = mailDateiAnhang.id;
        }
        return mailDateiAnhang.copy(str, str2, bArr, str3);
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints every byte of the array, so the output grows with the data size.
        return "MailDateiAnhang(" + "name=" + this.name + ", " + "typ=" + this.typ + ", " + "daten=" + Arrays.toString(this.daten) + ", " + "id=" + this.id + ")";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The id must be non-null, since it is hashed directly.
        return this.id.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        return (obj instanceof MailDateiAnhang) && ObjectUtils.safeEquals(((MailDateiAnhang) obj).id, this.id);
    }
}
