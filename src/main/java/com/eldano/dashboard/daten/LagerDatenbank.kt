/*
 * Creates the schema of the local SQLite file lager.db and hands out one LagerDao bound to this
 * helper, while getInstance keeps a single helper per process.
 */
package com.eldano.dashboard.daten

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Die lokale SQLite-Datenbank: Konten, Kontakte, Chats und die letzte Nachricht je Chat.
 */
class LagerDatenbank(context: Context) : SQLiteOpenHelper(context, "lager.db", null, 1) {
    private val dao = LagerDao(this)

    fun dao(): LagerDao = dao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE accounts (address TEXT PRIMARY KEY NOT NULL, name TEXT)")
        // Contacts are keyed by the pair (chat, account), so one chat can appear once per account.
        db.execSQL(
            "CREATE TABLE contacts (chat TEXT NOT NULL, account TEXT NOT NULL, date INTEGER NOT NULL, note TEXT, " +
                "PRIMARY KEY (chat, account))",
        )
        db.execSQL("CREATE TABLE chats (id INTEGER PRIMARY KEY, address TEXT NOT NULL, hidden INTEGER NOT NULL DEFAULT 0)")
        db.execSQL("CREATE TABLE messages (chat_id TEXT PRIMARY KEY NOT NULL, details TEXT NOT NULL, date INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        @Volatile
        private var instance: LagerDatenbank? = null

        /** Eine Datenbank je Prozess, auf dem Anwendungskontext. */
        fun getInstance(context: Context): LagerDatenbank =
            instance ?: synchronized(this) {
                // The volatile field lets the fast path skip the lock, and the second check inside
                // synchronized stops two threads from each building a helper.
                instance ?: LagerDatenbank(context.applicationContext).also { instance = it }
            }
    }
}
