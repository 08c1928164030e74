package unnamed

/**
 * Nimmt einen Einladungslink an, mit dem die App geöffnet wurde.
 */
object InvitationHandler {
    /** Der Anmeldezustand in dem Moment, in dem der Link ankam. */
    enum class Action {
        /** Die Anmeldung wird noch geprüft. */
        START,

        /** Niemand ist angemeldet: der Link führt zum Einlösen der Einladung. */
        ABGEMELDET,

        /** Jemand ist angemeldet: der Link kann nicht eingelöst werden. */
        ANGEMELDET,
    }

    /**
     * Hands the link to the screen through [InvitationLinkStore]; a newer link replaces one not
     * yet handled. The store is read against the login state at display time, not [action]:
     * signed out, the screen redeems the link; signed in, it shows the notice that
     * [InvitationLinkParser.resolveInvitation] gives for a signed-in user (no token); while the
     * login is still being checked (START) the link waits until the state is known.
     */
    fun handleLink(link: String, @Suppress("UNUSED_PARAMETER") action: Action) {
        InvitationLinkStore.link = link
    }
}
