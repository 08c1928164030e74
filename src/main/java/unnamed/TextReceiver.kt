package unnamed

/** Nimmt einen Text entgegen, etwa ein Eingabefeld. */
fun interface TextReceiver {
    fun accept(text: String)
}
