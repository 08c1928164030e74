package unnamed

/**
 * Lokaler Speicher für Konten, ihre Kontakte, die Chats und die letzte Nachricht je Chat.
 */
interface MessageGateway {
    suspend fun getAccounts(): List<Account>

    suspend fun getAccount(): Account?

    suspend fun findByAddress(address: String): Account?

    suspend fun insertAll(members: Collection<Recipient>)

    suspend fun deleteChat(chatId: Long)

    suspend fun getMessage(address: String): thf?

    suspend fun getRecipients(address: String): List<Recipient>

    suspend fun setHidden(addresses: List<String>, hidden: Boolean)

    suspend fun deleteById(chatId: String)

    suspend fun deleteByAccount(chatId: String)

    suspend fun updateName(address: String, name: String?)

    suspend fun addRecipient(sender: Recipient)

    suspend fun saveMessage(chatId: String, details: String, date: Long)

    suspend fun replaceContacts(chatId: String, having: List<Recipient>, threshold: Int)

    suspend fun saveAccountName(address: String, name: String?)
}
