package unnamed

/** Hinweistexte zum Ende einer Sitzung. */
object SessionMessages {
    /** Nennt den Namen, wenn einer bekannt ist, vor dem Hinweis. */
    fun format(name: String?, message: String): String =
        if (name.isNullOrBlank()) message else "$name: $message"
}
