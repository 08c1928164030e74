/*
 * Checked exception that carries a token string, an MfaChallenge and a long timeout, each read
 * back through a getter, under one fixed message.
 */
package unnamed;

public final class MfaRequiredException extends Exception {
    public final String token;
    public final MfaChallenge challenge;
    public final long timeout;

    public MfaRequiredException(String token, MfaChallenge challenge, long timeout) {
        super("Bitte gib den Code aus deiner Authenticator-App ein.");
        // The getClass calls reject a null token or challenge with a NullPointerException before
        // any field is set; timeout has no range check.
        token.getClass();
        challenge.getClass();
        this.token = token;
        this.challenge = challenge;
        this.timeout = timeout;
    }

    public final String getToken() {
        return this.token;
    }

    public final MfaChallenge getChallenge() {
        return this.challenge;
    }

    public final long getTimeout() {
        return this.timeout;
    }
}
