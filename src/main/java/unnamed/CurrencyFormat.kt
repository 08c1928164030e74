package unnamed

import java.text.NumberFormat
import java.util.Locale

/** Euro-Beträge im deutschen Format (BonusCalculator.formatCents). */
object CurrencyFormat {
    /** Cent-Betrag als Euro mit zwei Nachkommastellen, z. B. 123456 → "1.234,56 €". */
    fun format(cents: Int): String {
        val nf = NumberFormat.getNumberInstance(Locale.GERMANY)
        nf.minimumFractionDigits = 2
        nf.maximumFractionDigits = 2
        return nf.format(cents / 100.0) + " €"
    }

    /** Prozentwert mit höchstens einer Nachkommastelle, z. B. 12.5 → "12,5 %" (GermanFormatter.formatPercent). */
    fun formatDecimal(value: Double): String {
        val nf = NumberFormat.getNumberInstance(Locale.GERMANY)
        nf.maximumFractionDigits = 1
        return nf.format(value) + " %"
    }

    /** Ganzzahliger Prozentwert, z. B. 25 → "25 %" (GermanFormatter.formatPercentInt). */
    fun formatInteger(value: Int): String = "$value %"
}
