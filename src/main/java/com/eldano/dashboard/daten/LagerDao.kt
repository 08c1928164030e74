/*
 * Reads and writes the local SQLite tables for accounts, contacts, chats and stored messages
 * through one SQLiteOpenHelper. Each public method runs fixed SQL with its values bound as
 * parameters. Reads go through query, which maps every cursor row with a lambda, and writes go
 * through execute. Multi-row writes are wrapped in transaction so they land as one unit.
 */
package com.eldano.dashboard.daten

import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import unnamed.Account
import unnamed.Contact
import unnamed.Message
import unnamed.Recipient

/** Ein Konto, wie [LagerDao.getAccountEntries] es liefert. */
class AccountEntry(val account: Account)

/** Ein Chat der Tabelle `chats`: Schlüssel, Adresse und ob er ausgeblendet ist. */
class Chat(val id: Long, val address: String, val hidden: Boolean)

/**
 * Die Abfragen der [LagerDatenbank]; alle Werte gehen als Parameter hinein.
 */
class LagerDao(private val helper: SQLiteOpenHelper) {
    /**
     * The column order in the SELECT must match account(): address at index 0, name at index 1.
     */
    fun getAccountEntries(): List<AccountEntry> =
        query("SELECT address, name FROM accounts", arrayOf()) { AccountEntry(account(it)) }

    /**
     * There is no ORDER BY, so which account comes back when several are stored is not fixed; the
     * result is null when the table is empty.
     */
    fun getAccount(): Account? = query("SELECT address, name FROM accounts LIMIT 1", arrayOf(), ::account).firstOrNull()

    fun findByAddress(address: String): Account? =
        query("SELECT address, name FROM accounts WHERE address = ?", arrayOf(address), ::account).firstOrNull()

    /**
     * INSERT OR REPLACE works on the primary key address, so saving an address that already exists
     * overwrites its name instead of failing.
     */
    fun upsertAccount(account: Account) =
        execute("INSERT OR REPLACE INTO accounts (address, name) VALUES (?, ?)", account.address, account.name)

    fun updateName(address: String, name: String?) = execute("UPDATE accounts SET name = ? WHERE address = ?", name, address)

    fun deleteAccount(address: String) = execute("DELETE FROM accounts WHERE address = ?", address)

    fun insertAll(recipients: List<Recipient>) = insertContacts(recipients.map { Contact(it.chat, it.account, it.date, it.note) })

    /**
     * (chat, account) is the primary key, so a pair already stored is replaced; inserting chat a
     * for account x twice leaves one row holding the second date and note.
     */
    fun insertContacts(contacts: List<Contact>) =
        transaction {
            contacts.forEach {
                execute("INSERT OR REPLACE INTO contacts (chat, account, date, note) VALUES (?, ?, ?, ?)", it.chat, it.account, it.date, it.note)
            }
        }

    fun getContacts(account: String): List<Contact> =
        query("SELECT chat, account, date, note FROM contacts WHERE account = ? ORDER BY date", arrayOf(account)) {
            Contact(it.getString(0), it.getString(1), it.getLong(2), it.getString(3))
        }

    fun deleteByAccount(account: String) = execute("DELETE FROM contacts WHERE account = ?", account)

    /** Löscht die Kontakte des Kontos ab [removals] (Datum) und schreibt [contacts], in einer Transaktion. */
    fun replaceContacts(account: String, removals: Long, contacts: List<Contact>) =
        transaction {
            // Removes the account's rows dated at or after removals; with removals 100, dates 100
            // and 150 are deleted and 99 is kept.
            execute("DELETE FROM contacts WHERE account = ? AND date >= ?", account, removals)
            // insertContacts opens its own transaction, which nests inside this one, so the delete
            // and the inserts still commit or roll back together.
            insertContacts(contacts)
        }

    fun getAll(): List<Chat> =
        query("SELECT id, address, hidden FROM chats", arrayOf()) { Chat(it.getLong(0), it.getString(1), it.getInt(2) != 0) }

    fun markHidden(chats: List<Chat>, hidden: Boolean) =
        transaction { chats.forEach { execute("UPDATE chats SET hidden = ? WHERE id = ?", if (hidden) 1 else 0, it.id) } }

    fun deleteChat(id: Long) = execute("DELETE FROM chats WHERE id = ?", id)

    fun getMessage(chatId: String): Message? =
        query("SELECT chat_id, details, date FROM messages WHERE chat_id = ?", arrayOf(chatId)) {
            Message(it.getString(0), it.getString(1), it.getLong(2))
        }.firstOrNull()

    fun saveMessage(message: Message) =
        execute("INSERT OR REPLACE INTO messages (chat_id, details, date) VALUES (?, ?, ?)", message.chatId, message.details, message.date)

    fun deleteById(chatId: String) = execute("DELETE FROM messages WHERE chat_id = ?", chatId)

    private fun account(cursor: Cursor) = Account(cursor.getString(0), cursor.getString(1))

    private fun <T> query(sql: String, args: Array<String>, row: (Cursor) -> T): List<T> =
        helper.readableDatabase.rawQuery(sql, args).use { cursor ->
            buildList { while (cursor.moveToNext()) add(row(cursor)) }
        }

    private fun execute(sql: String, vararg args: Any?) = helper.writableDatabase.execSQL(sql, args)

    /**
     * setTransactionSuccessful is reached only when block returns normally; if block throws,
     * endTransaction in finally rolls back all its writes and the exception propagates.
     */
    private fun transaction(block: () -> Unit) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            block()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
