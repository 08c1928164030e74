/*
 * Tests the local database through DatenbankRepository: accounts, contacts per account, hidden
 * chats and the saved last message. The first test builds the repository from the application, the
 * others from a new LagerDatenbank, and each writes rows and then reads them back. It checks the
 * ordering and filtering of contacts, the threshold rule of replaceContacts, substring matching in
 * setHidden and deletion when an account is saved without a name.
 */
package com.eldano.dashboard.daten

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import unnamed.Account
import unnamed.Recipient
import unnamed.thf

/** The local database through DatenbankRepository: accounts, contacts, chats and the last message. */
@RunWith(AndroidJUnit4::class)
class DatenbankRepositoryTest {
    /**
     * Builds a new database object for the test application, for the tests that hand the
     * repository a database directly.
     */
    private fun fresh() = LagerDatenbank(RuntimeEnvironment.getApplication())

    @Test
    fun accountsContactsAndMessageGoInAndComeBack() = runBlocking {
        val repo = DatenbankRepository(RuntimeEnvironment.getApplication())
        repo.saveAccountName("anna@hla", "Anna")
        repo.updateName("anna@hla", "Anna B.")
        assertEquals(listOf(Account("anna@hla", "Anna B.")), repo.getAccounts())
        assertEquals(Account("anna@hla", "Anna B."), repo.findByAddress("anna@hla"))
        repo.insertAll(listOf(Recipient("c2", 20, "Notiz", "anna@hla"), Recipient("c1", 10, null, "anna@hla")))
        repo.addRecipient(Recipient("c3", 30, null, "ben@hla"))
        // Only the given account's contacts come back, sorted by their number in ascending order
        // (10 before 20), whatever the insert order was.
        assertEquals(listOf(Recipient("c1", 10, null, "anna@hla"), Recipient("c2", 20, "Notiz", "anna@hla")), repo.getRecipients("anna@hla"))
        repo.deleteByAccount("anna@hla")
        assertEquals(emptyList<Recipient>(), repo.getRecipients("anna@hla"))
        // Deleting by account removed only the first account's contacts.
        assertEquals(1, repo.getRecipients("ben@hla").size)
        repo.saveMessage("c3", "Hallo", 30)
        assertEquals(thf("Hallo", 30), repo.getMessage("c3"))
        repo.deleteById("c3")
        assertNull(repo.getMessage("c3"))
    }

    @Test
    fun replaceContactsKeepsOlderContactsOnlyWhenTheListReachesTheThreshold() = runBlocking {
        val repo = DatenbankRepository(fresh())
        val old = listOf(Recipient("a", 5, null, "k"), Recipient("b", 15, null, "k"), Recipient("c", 25, null, "k"))
        val page = listOf(Recipient("d", 20, null, "fremd"), Recipient("e", 30, null, "k"))
        repo.insertAll(old)
        // With threshold 2 the page of two reaches it: a (5) and b (15) below the page's lowest
        // value 20 stay, c (25) is dropped, and d is stored under "k" even though it came with
        // another account.
        repo.replaceContacts("k", page, 2)
        assertEquals(listOf("a", "b", "d", "e"), repo.getRecipients("k").map { it.chat })
        // With threshold 3 the page of two falls short, so only the page's contacts remain.
        repo.replaceContacts("k", page, 3)
        assertEquals(listOf("d", "e"), repo.getRecipients("k").map { it.chat })
    }

    @Test
    fun setHiddenHidesEveryChatWhoseAddressContainsAGivenOne() = runBlocking {
        val db = fresh()
        listOf("anna@hla", "johanna@hla", "ben@hla").forEachIndexed { i, address ->
            db.writableDatabase.execSQL("INSERT INTO chats (id, address) VALUES (?, ?)", arrayOf(i + 1L, address))
        }
        // "anna" also occurs in the second address, so two of the three chats get hidden.
        DatenbankRepository(db).setHidden(listOf("anna"), true)
        assertEquals(listOf("anna@hla", "johanna@hla"), db.dao().getAll().filter { it.hidden }.map { it.address })
    }

    @Test
    fun saveAccountNameWithoutANameDeletesTheAccount() = runBlocking {
        val repo = DatenbankRepository(fresh())
        repo.saveAccountName("anna@hla", "Anna")
        repo.saveAccountName("anna@hla", null)
        assertNull(repo.findByAddress("anna@hla"))
        // With its only account deleted, getAccount returns null.
        assertNull(repo.getAccount())
    }
}
