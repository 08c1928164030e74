/*
 * Immutable set of onboarding gates: the onboarding flag and status, zusatzSperre, stammdaten,
 * vertrag, vertragArt and schulung. Factory parses it from JSON, looking each key up first in a
 * nested "ich" object and then at the top level. The JSON can come raw, from a MyResponse's raw
 * body, or from an ApiException.Http's details. DEFAULT has every flag false and both strings
 * empty. isOnboardingRequired and hasAnyGate combine the flags into the checks callers read.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class OnboardingState {
    public static final OnboardingState DEFAULT;
    public static final Factory Companion = new Factory(null);
    public final boolean onboarding;
    public final String onboardingStatus;
    public final boolean zusatzSperre;
    public final boolean stammdaten;
    public final boolean vertrag;
    public final String vertragArt;
    public final boolean schulung;

    static {
        // Mask 127 sets all seven default bits, so every argument given here is replaced: each
        // flag becomes false and both strings become "" instead of null.
        OnboardingState onboardingState = new OnboardingState(false, null, false, false, false, null, false, 127, null);
        DEFAULT = onboardingState;
    }

    /**
     * Kotlin default-argument bridge: bits 1, 2, 4 up to 64 of i each select the default for the
     * matching parameter. For example, i = 34 (2 + 32) sets onboardingStatus and vertragArt to ""
     * and keeps the other arguments.
     */
    public OnboardingState(boolean z, String str, boolean z2, boolean z3, boolean z4, String str2, boolean z5, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? false : z2, (i & 8) != 0 ? false : z3, (i & 16) != 0 ? false : z4, (i & 32) != 0 ? "" : str2, (i & 64) != 0 ? false : z5);
    }

    public static final OnboardingState getDefault() {
        return DEFAULT;
    }

    public final boolean isOnboardingRequired() {
        // zusatzSperre suppresses the onboarding flag: onboarding=true with zusatzSperre=true
        // gives false.
        if (this.onboarding && !this.zusatzSperre) {
            return true;
        }
        return false;
    }

    public final boolean hasAnyGate() {
        // True as soon as one of these holds: required onboarding, stammdaten, vertrag or
        // schulung. onboardingStatus and vertragArt play no part here.
        if (!isOnboardingRequired() && !this.stammdaten && !this.vertrag && !this.schulung) {
            return false;
        }
        return true;
    }

    public final boolean getStammdaten() {
        return this.stammdaten;
    }

    public final boolean getVertrag() {
        return this.vertrag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingState)) {
            return false;
        }
        OnboardingState onboardingState = (OnboardingState) obj;
        if (this.onboarding != onboardingState.onboarding || !ed6.c(this.onboardingStatus, onboardingState.onboardingStatus) || this.zusatzSperre != onboardingState.zusatzSperre || this.stammdaten != onboardingState.stammdaten || this.vertrag != onboardingState.vertrag || !ed6.c(this.vertragArt, onboardingState.vertragArt) || this.schulung != onboardingState.schulung) {
            return false;
        }
        return true;
    }

    public final String getVertragArt() {
        return this.vertragArt;
    }

    public final boolean getZusatzSperre() {
        return this.zusatzSperre;
    }

    @Override
    public int hashCode() {
        // Both strings are dereferenced directly, so they must be non-null. Factory and DEFAULT
        // always supply a non-null string.
        return (((((((((((Boolean.hashCode(this.onboarding) * 31) + this.onboardingStatus.hashCode()) * 31) + Boolean.hashCode(this.zusatzSperre)) * 31) + Boolean.hashCode(this.stammdaten)) * 31) + Boolean.hashCode(this.vertrag)) * 31) + this.vertragArt.hashCode()) * 31) + Boolean.hashCode(this.schulung);
    }

    @Override
    public String toString() {
        boolean z = this.onboarding;
        String str = this.onboardingStatus;
        boolean z2 = this.zusatzSperre;
        boolean z3 = this.stammdaten;
        boolean z4 = this.vertrag;
        String str2 = this.vertragArt;
        boolean z5 = this.schulung;
        return "Tore(onboarding=" + z + ", onboardingStatus=" + str + ", zusatzSperre=" + z2 + ", stammdaten=" + z3 + ", vertrag=" + z4 + ", vertragArt=" + str2 + ", schulung=" + z5 + ")";
    }

    public OnboardingState(boolean z, String str, boolean z2, boolean z3, boolean z4, String str2, boolean z5) {
        this.onboarding = z;
        this.onboardingStatus = str;
        this.zusatzSperre = z2;
        this.stammdaten = z3;
        this.vertrag = z4;
        this.vertragArt = str2;
        this.schulung = z5;
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        // Reads the string from the nested object first, then from the top level
        public static final String readString(JsonObject primary, JsonObject secondary, String key) {
            String result = null;
            String b = JsonStrings.asString(primary != null ? (JsonElement) primary.get(key) : null);
            if (b != null) {
                if (b.length() > 0) {
                    result = b;
                }
                if (result != null) {
                    return result;
                }
            }
            String b2 = JsonStrings.asString((JsonElement) secondary.get(key));
            if (b2 == null) {
                return "";
            }
            return b2;
        }

        /**
         * The two lookups are ORed, so true in either the nested or the top-level object makes the
         * flag true. primary may be null.
         */
        public static final boolean readFlag(JsonObject primary, JsonObject secondary, String key) {
            JsonStrings.class.getClass();
            return JsonStrings.asBoolean(primary != null ? (JsonElement) primary.get(key) : null) || JsonStrings.asBoolean((JsonElement) secondary.get(key));
        }

        public final OnboardingState fromResponse(MyResponse response) {
            return fromJson(response.getRaw());
        }

        public final OnboardingState fromJson(JsonObject json) {
            // If "ich" is missing or is not an object, jsonObject stays null and every reader
            // consults only the top level.
            Object obj = json.get("ich");
            JsonObject jsonObject = null;
            if (obj instanceof JsonObject) {
                jsonObject = (JsonObject) obj;
            }
            // The arguments must stay in the 7-argument constructor's parameter order, since most
            // of them share the types boolean and String.
            return new OnboardingState(readFlag(jsonObject, json, "onboardingNoetig"), readString(jsonObject, json, "onboardingStatus"), readFlag(jsonObject, json, "zusatzSperre"), readFlag(jsonObject, json, "stammdatenNoetig"), readFlag(jsonObject, json, "vertragNoetig"), readString(jsonObject, json, "vertragArt"), readFlag(jsonObject, json, "schulungNoetig"));
        }

        public final OnboardingState fromDto(ApiException.Http dto) {
            // An HTTP error's details are parsed exactly like a normal response body.
            return fromJson(dto.getDetails());
        }

        public final OnboardingState defaultState() {
            return OnboardingState.getDefault();
        }

        public Factory() {
        }
    }
}
