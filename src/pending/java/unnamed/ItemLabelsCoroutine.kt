/*
 * Lists the id and then the preview value, which may be null, of each mapped message's attachment;
 * messages without an attachment add nothing.
 */
package unnamed

internal suspend fun ChatRepository.itemLabelsCoroutine(messages: List<Message>, conversation: Conversation, options: Options?): MutableList<String?> = messages.flatMap { message ->
    CallMessageMapper.fromRecord(message, conversation, ownId, options).attachment?.let { attachment ->
        listOf(attachment.id, attachment.preview?.value)
    } ?: emptyList()
}.toMutableList()
