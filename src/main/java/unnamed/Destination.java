/*
 * Models a target that is either a folder, given by its MailLocation, or a single message, given
 * by a MailLocation plus an integer UID. Both subclasses are immutable value types whose equality
 * and hash codes come only from their fields. Two instances with the same location, and for
 * messages the same UID, therefore act as the same key in sets and maps.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
/** Ziel: Ordner oder Nachricht. */
public abstract class Destination {
    /**
     * Only forwards to the no-argument constructor; the subclasses reach it by passing null.
     */
    public Destination(DefaultConstructorMarker marker) {
        this();
    }

    public Destination() {}

    /** Ein Ordner. */
    public static final class Folder extends Destination {
        public final MailLocation ort;

        public Folder(MailLocation ort) {
            super(null);
            this.ort = ort;
        }

        public final MailLocation getOrt() {
            return ort;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Destination.Folder)) {
                return false;
            }
            Destination.Folder other = (Destination.Folder) o;
            if (!Checks.areEqual(ort, other.ort)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Equal folders have equal locations, so hashing the location alone keeps hashCode
            // consistent with equals.
            return ort.hashCode();
        }

        @Override
        public String toString() {
            return "Ordner(ort=" + ort + ")";
        }
    }

    /** Eine Nachricht mit Ort und UID. */
    public static final class Message extends Destination {
        public final MailLocation ort;
        public final int uid;

        public Message(MailLocation ort, int uid) {
            super(null);
            this.ort = ort;
            this.uid = uid;
        }

        public final MailLocation getOrt() {
            return ort;
        }

        public final int getUid() {
            return uid;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Destination.Message)) {
                return false;
            }
            Destination.Message other = (Destination.Message) o;
            if (!Checks.areEqual(ort, other.ort)) {
                return false;
            }
            // A message matches only when both the location and the UID agree; the same UID under
            // another location is a different message.
            return uid == other.uid;
        }

        @Override
        public int hashCode() {
            // Combines the location hash with the UID using the factor 31; a location hash of 10
            // and UID 5 give 10 * 31 + 5 = 315.
            return ort.hashCode() * 31 + Integer.hashCode(uid);
        }

        @Override
        public String toString() {
            MailLocation location = ort;
            int messageUid = uid;
            return "Nachricht(ort=" + location + ", uid=" + messageUid + ")";
        }
    }
}
