package unnamed

import java.time.Instant

/** Zeitpunkte des Servers lesen und Eingaben für den Server vereinheitlichen (UserAccount, MemberUpdateBuilder). */
object DateParser {
    /** Ein ISO-Zeitpunkt mit Zone ("…Z" oder "+01:00"); Unlesbares gibt null. */
    fun parse(text: String): Instant? =
        DateTimeUtils.INSTANCE.parseIsoOffsetToEpochMillis(text)?.let { Instant.ofEpochMilli(it) }

    /** Eine IBAN ohne Leerzeichen, in Großbuchstaben. */
    fun normalizeIban(iban: String): String = iban.replace(Regex("\\s+"), "").uppercase()
}
