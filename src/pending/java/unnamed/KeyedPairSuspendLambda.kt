package unnamed

/**
 * Keeps each filename with its downloaded bytes so results stay keyed by name.
 */
suspend fun loadKeyedPair(filename: String, api: AdminApi): Pair<String, ByteArray> =
    filename to api.getContract(filename)
