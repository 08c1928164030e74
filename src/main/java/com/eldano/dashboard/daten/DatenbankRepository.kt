/*
 * Implements the message gateway by delegating each call to the DAO of LagerDatenbank and
 * converting between gateway types and stored rows, such as Recipient to Contact. The DAO is
 * fetched anew through dao() on every call, and no state is kept beyond the database.
 */
package com.eldano.dashboard.daten

import android.content.Context
import unnamed.Account
import unnamed.Contact
import unnamed.Message
import unnamed.MessageGateway
import unnamed.Recipient
import unnamed.thf

/**
 * [MessageGateway] backed by the local [LagerDatenbank].
 */
class DatenbankRepository(
    val database: LagerDatenbank,
) : MessageGateway {
    constructor(context: Context) : this(LagerDatenbank.getInstance(context))

    override suspend fun getAccounts(): List<Account> = dao().getAccountEntries().map { it.account }

    override suspend fun getAccount(): Account? = dao().getAccount()

    override suspend fun findByAddress(address: String): Account? = dao().findByAddress(address)

    /**
     * For example, 1,201 members produce three inserts of 500, 500 and 201; an empty collection
     * inserts nothing.
     */
    override suspend fun insertAll(members: Collection<Recipient>) {
        // Inserted in chunks of 500 entries.
        members.chunked(500).forEach { chunk ->
            dao().insertAll(chunk)
        }
    }

    override suspend fun deleteChat(chatId: Long) {
        dao().deleteChat(chatId)
    }

    override suspend fun getMessage(address: String) =
        dao().getMessage(address)?.let { thf(it.details, it.date) }

    override suspend fun getRecipients(address: String): List<Recipient> =
        dao().getContacts(address).map { Recipient(it.chat, it.date, it.note, it.account) }

    override suspend fun setHidden(
        addresses: List<String>,
        hidden: Boolean,
    ) {
        // Substring match on all chats loaded into memory: address "12" marks a chat at "5123",
        // and an empty list marks none.
        val affectedChatIds = dao().getAll().filter { chat -> addresses.any { chat.address.contains(it) } }
        dao().markHidden(affectedChatIds, hidden)
    }

    override suspend fun deleteById(chatId: String) {
        dao().deleteById(chatId)
    }

    override suspend fun deleteByAccount(chatId: String) {
        dao().deleteByAccount(chatId)
    }

    override suspend fun updateName(
        address: String,
        name: String?,
    ) {
        dao().updateName(address, name)
    }

    override suspend fun addRecipient(sender: Recipient) {
        dao().insertContacts(listOf(Contact(sender.chat, sender.account, sender.date, sender.note)))
    }

    override suspend fun saveMessage(
        chatId: String,
        details: String,
        date: Long,
    ) {
        dao().saveMessage(Message(chatId, details, date))
    }

    override suspend fun replaceContacts(
        chatId: String,
        having: List<Recipient>,
        threshold: Int,
    ) {
        // Cutoff date passed to the DAO: with threshold 3 and dates 10, 20 and 30 it is 10; with
        // only two recipients it is Long.MIN_VALUE. An empty list with a threshold of 0 or less
        // makes minOf throw.
        val removals =
            if (having.size >= threshold) {
                having.minOf { it.date }
            } else {
                Long.MIN_VALUE
            }

        val entities =
            having.map {
                // Each contact's account is set to chatId, whatever account the recipient held.
                Contact(chat = it.chat, account = chatId, date = it.date, note = it.note)
            }

        dao().replaceContacts(chatId, removals, entities)
    }

    override suspend fun saveAccountName(
        address: String,
        name: String?,
    ) {
        // A null name deletes the stored account; any other name inserts or updates it.
        if (name == null) dao().deleteAccount(address) else dao().upsertAccount(Account(address, name))
    }

    fun dao() = database.dao()
}
