package unnamed

/** Ein Kontakt, wie [MessageGateway] ihn annimmt und liefert. */
data class Recipient(val chat: String, val date: Long, val note: String?, val account: String)
