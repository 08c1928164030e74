package unnamed

/** Bank data as the server expects it. */
object BankDataFormatter {
    /** IBAN or BIC without any whitespace and in capitals: "de12 3456" gives "DE123456". */
    @JvmStatic
    fun normalize(value: String): String = value.filter { !it.isWhitespace() }.uppercase()
}
