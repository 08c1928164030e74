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
}
