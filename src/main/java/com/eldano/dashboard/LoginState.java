/*
 * Models login as one of three states: a shared checking instance, a logged-out value carrying
 * error, running flag, question-type flags and hint, and a logged-in wrapper around a listener.
 * Each state defines value-based equals, hashCode and toString, so states can be compared and
 * logged.
 */
package com.eldano.dashboard;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Listener;
import unnamed.ObjectUtils;

/**
 * Zustand der Anmeldung.
 */
public sealed interface LoginState {

    /** Ob bereits einer drin steckt. */
    public static final class Checking implements LoginState {
        /**
         * Shared instance; equals also accepts any other Checking, so callers need not rely on
         * identity.
         */
        public static final LoginState.Checking INSTANCE = new LoginState.Checking();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Checking;
        }

        @Override
        public int hashCode() {
            // Fixed constant, which stays consistent with equals because every Checking equals
            // every other.
            return 0x3c655695;
        }

        @Override
        public String toString() {
            return "Pruefen";
        }
    }

    /**
     * Abgemeldet, mit Fehler, Laufstatus, Art der Abfrage und Hinweis.
     */
    public static final class LoggedOut implements LoginState {
        /**
         * Null means no error; equals and hashCode both treat null as an ordinary value.
         */
        public final String fehler;
        public final boolean laeuft;
        public final boolean klartextFrage;
        public final boolean zweiterFaktor;
        public final String hinweis;

        public static final int DEFAULT_FLAGS = 0;

        public LoggedOut(String fehler, boolean laeuft, boolean klartextFrage, boolean zweiterFaktor, String hinweis) {
            this.fehler = fehler;
            this.laeuft = laeuft;
            this.klartextFrage = klartextFrage;
            this.zweiterFaktor = zweiterFaktor;
            this.hinweis = hinweis;
        }

        /**
         * Each mask bit replaces its argument with a default: 1 sets error to null, 2 running to
         * false, 4 plain-text question to false, 8 second factor to false, 16 hint to null.
         * Example: mask 15 keeps only the hint. The marker argument is ignored.
         */
        public /* synthetic */ LoggedOut(String fehler, boolean laeuft, boolean klartextFrage, boolean zweiterFaktor, String hinweis, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((1 & i) != 0 ? null : fehler, (2 & i) != 0 ? false : laeuft, (4 & i) != 0 ? false : klartextFrage, (8 & i) != 0 ? false : zweiterFaktor, (16 & i) != 0 ? null : hinweis);
        }

        public final String getError() {
            return this.fehler;
        }

        public final String getHint() {
            return this.hinweis;
        }

        public final boolean isPlainTextQuestion() {
            return this.klartextFrage;
        }

        public final boolean isRunning() {
            return this.laeuft;
        }

        public final boolean isSecondFactor() {
            return this.zweiterFaktor;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Null or any other LoginState type is unequal.
            if (!(other instanceof LoggedOut)) {
                return false;
            }
            LoggedOut otherState = (LoggedOut) other;
            // Null-tolerant comparison, so two states whose errors are both null count as equal.
            if (!ObjectUtils.safeEquals(this.fehler, otherState.fehler)) {
                return false;
            }
            if (this.laeuft != otherState.laeuft) {
                return false;
            }
            if (this.klartextFrage != otherState.klartextFrage) {
                return false;
            }
            if (this.zweiterFaktor != otherState.zweiterFaktor) {
                return false;
            }
            return ObjectUtils.safeEquals(this.hinweis, otherState.hinweis);
        }

        @Override
        public int hashCode() {
            String fehlerWert = this.fehler;
            int i = fehlerWert == null ? 0 : fehlerWert.hashCode();
            int i2 = Boolean.hashCode(this.laeuft);
            int i3 = Boolean.hashCode(this.klartextFrage);
            int i4 = Boolean.hashCode(this.zweiterFaktor);
            String hinweisWert = this.hinweis;
            // Combines the fields with multiplier 31, with null strings counting as 0. With both
            // strings null and all flags false, each flag hashes to 1237, giving
            // ((1237*31+1237)*31+1237)*31.
            return (((i * 0x1f + i2) * 0x1f + i3) * 0x1f + i4) * 0x1f + (hinweisWert == null ? 0 : hinweisWert.hashCode());
        }

        @Override
        public String toString() {
            // Uses the German field names rather than the getter names.
            return "Abgemeldet(fehler=" + this.fehler + ", laeuft=" + this.laeuft + ", klartextFrage=" + this.klartextFrage + ", zweiterFaktor=" + this.zweiterFaktor + ", hinweis=" + this.hinweis + ")";
        }
    }

    /** Drin. */
    public static final class Inside implements LoginState {
        public final Listener state;

        public Inside(Listener state) {
            this.state = state;
        }

        public final Listener getState() {
            return this.state;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Inside)) {
                return false;
            }
            Inside otherState = (Inside) other;
            // Two Inside states are equal when their listeners are equal, including both being
            // null.
            return ObjectUtils.safeEquals(this.state, otherState.state);
        }

        @Override
        public int hashCode() {
            // Requires a non-null state, since a null listener throws here.
            return this.state.hashCode();
        }

        @Override
        public String toString() {
            return "Drin(stand=" + this.state + ")";
        }
    }

}
