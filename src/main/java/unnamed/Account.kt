package unnamed

/** Ein gespeichertes Konto: Adresse und Name (der Name darf fehlen). */
data class Account(val address: String, val name: String?)
