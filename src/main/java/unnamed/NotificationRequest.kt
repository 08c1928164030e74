package unnamed

/**
 * Eine Benachrichtigung, wie [NotificationPoster.post] sie zeigt: Kanal (`allgemein`,
 * `nachrichten`, `anrufe`), Titel, Text und der Schlüssel, unter dem sie steht (eine neue mit
 * demselben Schlüssel ersetzt die alte). [jumpTarget] ist das Sprungziel beim Antippen; leer
 * bestimmt IntentFactory.resolveJumpTarget es aus Schlüssel und Kanal.
 */
data class NotificationRequest(
    val channel: String,
    val title: String,
    val text: String,
    val key: String,
    /** Zusatzzeile neben dem App-Namen. */
    val subText: String? = null,
    /** Gruppe, in der das System Benachrichtigungen bündelt. */
    val group: String? = null,
    /** Bei einer Ersetzung unter demselben Schlüssel nicht erneut tönen. */
    val onlyAlertOnce: Boolean = false,
    /** Bleibt stehen, bis die App sie entfernt. */
    val ongoing: Boolean = false,
    val jumpTarget: String = "",
    /** Ohne Ton (ein stummes Gespräch bei "Wenn stumm" = "Ohne Ton"); wirkt in einer [group]. */
    val silent: Boolean = false,
) {
    /**
     * The compiled default-argument shape the Java callers use (Kotlin's own one is synthetic and
     * invisible to javac): bit i of [mask] set means parameter i takes its default above.
     */
    constructor(
        channel: String,
        title: String,
        text: String,
        key: String,
        subText: String?,
        group: String?,
        onlyAlertOnce: Boolean,
        ongoing: Boolean,
        jumpTarget: String?,
        mask: Int,
        marker: Any?,
    ) : this(
        channel,
        title,
        text,
        key,
        if (mask and 16 != 0) null else subText,
        if (mask and 32 != 0) null else group,
        if (mask and 64 != 0) false else onlyAlertOnce,
        if (mask and 128 != 0) false else ongoing,
        if (mask and 256 != 0) "" else jumpTarget!!,
    )
}
