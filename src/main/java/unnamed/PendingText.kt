package unnamed

/** Ein Text, der beim Start schon vorliegt: der Einladungslink, mit dem die App geöffnet wurde. */
object PendingText {
    fun current(): String? = InvitationLinkStore.link
}
