/*
 * Fetches one contract and pairs it with the filename used to request it.
 */
package unnamed

import unnamed.AdminApi2 as AdminApi

suspend fun loadKeyedPair(filename: String, api: AdminApi): Pair<String, DocumentEntry?> =
    filename to api.getContract(filename)
