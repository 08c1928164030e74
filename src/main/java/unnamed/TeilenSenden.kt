package unnamed

// Die Namen, unter denen SendPendingFilesJob (das Senden des Teilen-Bogens an einen Chat) das
// Chat-Modell und die vorbereiteten Dateien ruft.

/** Die eigenen Angaben ("ich"); null ohne Sitzung. */
fun ChatViewModel.getProfile(): IchProfil? = ich

/** Der Chat-Speicher, über den Anhänge hochgeladen und gesendet werden. */
fun ChatViewModel.getStore(): ChatStore? = chatStore

/** Nach dem Senden aller geteilten Dateien: die Liste der Chats neu laden, damit sie die neuen Nachrichten zeigt. */
fun ChatViewModel.onFilesSent() {
    chatStore.refreshList()
}

/** Die Beschreibung einer vorbereiteten Datei als Anhang der Nachricht. */
val PreparedMedia.meta: AttachmentMeta get() = info.toMeta()

/** Die Vorschau (JPEG) einer vorbereiteten Datei; null ohne. */
val PreparedMedia.bytes: ByteArray? get() = thumbnail
