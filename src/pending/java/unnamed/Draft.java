/*
 * Holds three optional values, bezug, foto and link, compared and hashed by value, and builds
 * merged or new drafts while handing unused photos to a Transformer callback. copy keeps this
 * draft's values wherever a given value is null. Companion.getOrCreate prefers an existing draft
 * and returns null when there is nothing to hold.
 */
package unnamed;

public final class Draft {

    public static final Companion Companion = new Companion(null);

    public final Object bezug;

    public final Object foto;

    public final Object link;

    public Draft(Object bezug, Object foto, Object link) {
        this.bezug = bezug;
        this.foto = foto;
        this.link = link;
    }

    /**
     * Combines the given values with this object's, which fill in where a given value is null.
     * When a new photo replaces an existing one, the existing one is handed to the callback first.
     */
    public final stc copy(Object bezug, Object foto, Object link, Transformer externe) {
        Object apply2;
        externe.getClass();
        // A null foto argument keeps this.foto, so in that case the callback is not called.
        if (foto != null && (apply2 = this.foto) != null) {
            externe.apply2(apply2);
        }
        Object obj = bezug;
        if (bezug == null) {
            obj = this.bezug;
        }
        Object obj2 = foto;
        if (foto == null) {
            obj2 = this.foto;
        }
        Object obj3 = link;
        if (link == null) {
            obj3 = this.link;
        }
        return new stc(obj, obj2, obj3);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Draft)) {
            return false;
        }
        Draft entwurfBeiseite = (Draft) other;
        if (!ObjectUtils.safeEquals(this.bezug, entwurfBeiseite.bezug)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.foto, entwurfBeiseite.foto)) {
            return false;
        }
        return ObjectUtils.safeEquals(this.link, entwurfBeiseite.link);
    }

    @Override
    public int hashCode() {
        Object obj = this.bezug;
        int m = 0;
        // Fields combine as (bezug*31 + foto)*31 + link, with null counting as 0; for example,
        // hashes 1, null and 2 give (31 + 0)*31 + 2 = 963.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.foto;
        int hashCode2 = (hashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.link;
        if (obj3 != null) {
            m = obj3.hashCode();
        }
        return hashCode2 + m;
    }

    @Override
    public String toString() {
        Object obj = this.bezug;
        Object obj2 = this.foto;
        Object obj3 = this.link;
        return "EntwurfBeiseite(bezug=" + obj + ", foto=" + obj2 + ", link=" + obj3 + ")";
    }

    public static final class Companion {

        public Companion(GM gm) {
            this();
        }

        public final Draft getOrCreate(Draft old, Object bezug, Object foto, Object link, Transformer externe) {
            externe.getClass();
            // An existing draft wins and is returned unchanged. A supplied photo, which it will
            // not store, goes to the callback instead.
            if (old != null) {
                if (foto != null) {
                    externe.apply2(foto);
                }
                return old;
            } else if (bezug == null && foto == null && link == null) {
                return null;
            } else {
                return new Draft(bezug, foto, link);
            }
        }

        public Companion() {
        }
    }
}
