/*
 * Holds one parsed account-status reply: the login and read-only flags, the current user, the
 * crypto settings, whether a password change is required, and the whole source JSON object.
 * Companion.parse builds it. It picks out the nested "ich" and "krypto" objects and hands them to
 * the UserInfo and CryptoInfo parsers, then reads the flags and keeps the input as raw. Instances
 * are immutable, and equals, hashCode and toString cover all six fields in declaration order.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
public final class MyResponse
{
    public final static Companion Companion=new Companion(null);
    public final boolean loggedIn;
    public final UserInfo me;
    public final CryptoInfo crypto;
    public final boolean readOnly;
    public final boolean mustChangePassword;
    public final JsonObject raw;

    public MyResponse(final boolean loggedIn, final UserInfo me, final CryptoInfo crypto, final boolean readOnly, final boolean mustChangePassword, final JsonObject raw) {
        // getClass() throws NullPointerException on a null raw, so raw is never null afterwards.
        // This is why hashCode calls raw.hashCode() without a check; the other references may be
        // null.
        raw.getClass();

        this.loggedIn=loggedIn;
        this.me=me;
        this.crypto=crypto;
        this.readOnly=readOnly;
        this.mustChangePassword=mustChangePassword;
        this.raw=raw;
    }

    public final boolean isLoggedIn() {
        return this.loggedIn;
    }

    public final UserInfo getMe() {
        return this.me;
    }

    public final CryptoInfo getCrypto() {
        return this.crypto;
    }

    public final boolean isReadOnly() {
        return this.readOnly;
    }

    public final boolean isPasswordChangeRequired() {
        return this.mustChangePassword;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;

        if (!(o instanceof MyResponse))
            return false;

        final MyResponse myResponse = (MyResponse) o;
        if (this.loggedIn != myResponse.loggedIn)
            return false;
        else if (!ObjectUtils.safeEquals(this.me, myResponse.me))
            return false;
        else if (!ObjectUtils.safeEquals(this.crypto, myResponse.crypto))
            return false;
        else if (this.readOnly != myResponse.readOnly)
            return false;
        else if (this.mustChangePassword != myResponse.mustChangePassword)
            return false;
        else if (!ObjectUtils.safeEquals(this.raw, myResponse.raw))
            return false;

        return true;
    }

    public final JsonObject getRaw() {
        return this.raw;
    }

    @Override
    public int hashCode() {
        final int loggedInHash = Boolean.hashCode(this.loggedIn);


        final UserInfo me = this.me;
        int hashCode;
        if (me == null) {
            hashCode = 0;
        }
        else {
            hashCode = me.hashCode();
        }
        // Fields are folded in declaration order with the usual multiply-by-31 step, and null
        // references count as 0. For loggedIn true (Boolean.hashCode gives 1231) and me null:
        // (1231 * 31 + 0) * 31 = 1182991, before crypto is added.
        hashCode = (loggedInHash * 31 + hashCode) * 31;

        final CryptoInfo crypto = this.crypto;
        hashCode += (crypto == null) ? 0 : crypto.hashCode();

        final int readOnlyHash = Boolean.hashCode(this.readOnly);

        final int passwordHash = Boolean.hashCode(this.mustChangePassword);

        // int arithmetic may wrap on overflow; equal objects still produce equal results.
        return ((hashCode * 31 + readOnlyHash) * 31 + passwordHash) * 31 + this.raw.hashCode();
    }

    @Override
    public String toString() {
        final boolean loggedIn = this.loggedIn;

        final UserInfo me = this.me;

        final CryptoInfo crypto = this.crypto;

        final boolean readOnly = this.readOnly;

        final boolean mustChangePassword = this.mustChangePassword;

        final JsonObject raw = this.raw;

        // Labels reuse the JSON key names read by parse, except roh for the raw object.
        return "IchAntwort(angemeldet=" + loggedIn + ", ich=" + me + ", krypto=" + crypto + ", nurLesen=" + readOnly + ", passwortWechselNoetig=" + mustChangePassword + ", roh=" + raw + ")";
    }

    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final MyResponse parse(final JsonObject json) {
            json.getClass();
            final Object value = json.get("ich");

            // Anything other than a JSON object under "ich", including a missing key, becomes null
            // and is passed on as null.
            final JsonObject meJson = value instanceof JsonObject ? ((JsonObject) value) : null;


            final UserInfo me = UserInfo.Companion.parse(meJson);

            final Object value2 = json.get("krypto");
            final JsonObject cryptoJson = value2 instanceof JsonObject ? ((JsonObject) value2) : null;

            // Each flag value is cast to JsonPrimitive, so an object or array under one of these
            // keys throws ClassCastException. The password-change flag is true if either the
            // top-level key or the same key inside "ich" says so. Without an "ich" object, the
            // inner lookup passes null.
            return new MyResponse(
                    JsonStrings.booleanOrFalse((JsonPrimitive) json.get("angemeldet")), me, CryptoInfo.Companion.parse(cryptoJson), JsonStrings.booleanOrFalse((JsonPrimitive) json.get("nurLesen")), JsonStrings.booleanOrFalse((JsonPrimitive) json.get("passwortWechselNoetig"))
                    || JsonStrings.booleanOrFalse((meJson != null) ? (JsonPrimitive) meJson.get("passwortWechselNoetig") : null),json);
        }
    }
}
