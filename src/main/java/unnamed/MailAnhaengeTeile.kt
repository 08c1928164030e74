package unnamed

import androidx.compose.runtime.MutableState

// Die Namen, unter denen das Anhängen von Dateien an eine E-Mail (Auswahl im Schreiben, Teilen als
// Mail) die Mail-Teile ruft.

/** Das Postfach, von dem eine geteilte Datei als E-Mail ausgeht. */
typealias Folder = FolderInfo

/** Die Kennung des Postfachs, wie die Vorlage sie als Absender trägt. */
val FolderInfo.mailbox: String get() = id

/** Was geteilt wurde, wie der Teilen-Bogen es hält. */
typealias ShareState = ShareUiState

/** Eine neue E-Mail vom Postfach [mailbox] ([fromName]) mit den [attachments]. */
fun MailTemplate(mailbox: String, fromName: String, attachments: List<MailAttachment>): MailTemplate =
    MailTemplate(mailbox, fromName, null, null, null, null, null, null, null, null, null, attachments, null, 8188 and 0x800.inv(), null)

/** Der Mail-Teil des Chat-Modells. */
fun ChatViewModel.getStore2(): MailViewModel = mail

/** Die Adressvorschläge des Schreibens. */
val MailViewModel.cache: RecentAddressCache? get() = recipientCache

/** Die Meldung zu einem Fehler: der Text des Servers, sonst der Text der eigenen Ausnahme. */
fun ChatViewModel.errorMessageFor(e: Throwable): String = (e as? ApiException)?.userMessage ?: e.toErrorText()

/** Die Bytes eines Anhangs. */
val MailAttachment.uri: ByteArray get() = data

/** Die Anhänge der E-Mail, die gerade geschrieben wird. */
fun getAttachmentList(attachments: MutableState<List<MailAttachment>>): List<MailAttachment> = attachments.value

/** Hängt einen gelesenen Anhang an; eine frühere Meldung verschwindet. */
fun addAttachment(attachments: MutableState<List<MailAttachment>>, error: MutableState<String?>, attachment: MailAttachment) {
    attachments.value = attachments.value + attachment
    error.value = null
}
