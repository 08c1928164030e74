package unnamed

/** Zeile der Kontakttabelle: ein Chat eines Kontos mit Datum und Notiz. */
data class Contact(val chat: String, val account: String, val date: Long, val note: String?)
