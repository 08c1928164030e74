package unnamed

/** Welche Art zweiter Faktor verlangt ist, etwa "totp" für eine Authenticator-App. */
class MfaChallenge(val kind: String)
