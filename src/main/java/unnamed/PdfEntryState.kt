package unnamed

/** Sets the error text shown for the PDF (null clears it). */
fun setPasswordError(state: pd8<String?>, value: String?) {
    state.value = value
}

/** Stores the PDF entry read in (name, bytes). */
fun setSignatureEntry(state: pd8<Pair<String, ByteArray>?>, value: Pair<String, ByteArray>?) {
    state.value = value
}
