package unnamed

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Zeiten des Servers für die Anzeige und Teile von Pfaden und Abfragen für den Server. */
object DateFormatter {
    private val zeitpunkt = DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm", Locale.GERMANY)
    private val datum = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMANY)

    /** Ein ISO-Zeitpunkt mit Zone als "dd.MM.yyyy, HH:mm" in Berlin; Unlesbares bleibt, wie es ist. */
    fun format(iso: String): String {
        val millis = DateTimeUtils.INSTANCE.parseIsoOffsetToEpochMillis(iso) ?: return iso
        return DateTimeUtils.INSTANCE.toBerlinZonedDateTime(millis).format(zeitpunkt)
    }

    /** Das Datum eines ISO-Textes ("2026-03-01…") als "01.03.2026"; Unlesbares bleibt, wie es ist. */
    fun formatDate(iso: String): String {
        DateTimeUtils.INSTANCE.parseIsoOffsetToEpochMillis(iso)?.let {
            return DateTimeUtils.INSTANCE.toBerlinZonedDateTime(it).format(datum)
        }
        return runCatching { LocalDate.parse(iso.take(10)).format(datum) }.getOrDefault(iso)
    }

    /** Ohne Ränder und mit einfachen Leerzeichen zwischen den Wörtern. */
    fun normalize(text: String): String = text.trim().replace(Regex("\\s+"), " ")

    /** Ein Pfadstück, prozentkodiert (AccountLinks.urlEncode). */
    fun encodePathSegment(text: String): String = AccountLinks.INSTANCE.urlEncode(text)

    fun encodeSegment(text: String): String = encodePathSegment(text)

    /** Ein Wert einer Abfrage, prozentkodiert wie ein Pfadstück. */
    fun encodeQuery(text: String): String = encodePathSegment(text)
}
