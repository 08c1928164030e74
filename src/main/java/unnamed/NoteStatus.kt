package unnamed

/** Der Stand eines Eintrags im Ausgang (`filesDir/ausgang`). */
enum class NoteStatus {
    /** Wartet darauf, gesendet zu werden. */
    WARTET,

    /** Der Versand brach ab, ohne dass die Antwort kam: ob er ankam, ist offen. */
    UNSICHER,

    /** Der Server hat ihn abgelehnt; er wird nicht von selbst wiederholt. */
    FEHLGESCHLAGEN,
}

/** Der Name, unter dem OutgoingTransfer den Stand führt. */
typealias DownloadState = NoteStatus
