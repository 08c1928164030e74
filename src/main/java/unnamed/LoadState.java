/*
 * Models the state of a load as one of three nested subclasses: a shared Loading marker, Missing
 * carrying a text, and Bytes carrying raw data. Loading and Missing define value equality and
 * readable toString output. Bytes overrides neither, so two Bytes objects are equal only when they
 * are the same instance.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class LoadState {

    /**
     * The marker-taking constructor only forwards to the no-argument one; each subclass passes
     * null.
     */
    public LoadState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public LoadState() {
    }

    public static final class Loading extends LoadState {

        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any Loading instance equals any other, which matches the constant hash code, so a
            // fresh Loading compares equal to INSTANCE.
            if (!(other instanceof Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -369337169;
        }

        @Override
        public String toString() {
            return "Laedt";
        }
    }

    public static final class Missing extends LoadState {

        public final String text;

        public Missing(String text) {
            super(null);
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Missing)) {
                return false;
            }
            Missing missing = (Missing) other;
            return ObjectUtils.safeEquals(this.text, missing.text);
        }

        @Override
        public int hashCode() {
            // Text must be non-null for hashing; a null text throws NullPointerException here.
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            return "Fehlt(text=" + this.text + ")";
        }
    }

    public static final class Bytes extends LoadState {

        public final byte[] bytes;

        public Bytes(byte[] bytes) {
            super(null);
            this.bytes = bytes;
        }

        public final byte[] getBytes() {
            return this.bytes;
        }
    }
}
