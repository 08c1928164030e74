package unnamed

/** Der Stand einer Nachricht aus dem Ausgang (`filesDir/ausgang`), wie ihre Blase ihn zeigt. */
enum class NoteStatus {
    /** Wartet darauf, gesendet zu werden. */
    WARTEND,

    /** Der Versand brach ab, ohne dass die Antwort kam: ob er ankam, ist offen. */
    AUSSTEHEND,

    /** Der Server hat ihn abgelehnt; er wird nicht von selbst wiederholt. */
    FEHLGESCHLAGEN,
}

/** Der Stand eines Eintrags im Ausgang, wie OutgoingTransfer ihn speichert ("status"). */
enum class DownloadState { WARTET, UNSICHER, FEHLGESCHLAGEN }
