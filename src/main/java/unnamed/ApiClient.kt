package unnamed

/** ApiClient is the name 13 files use for the OkHttp client ApiClient2. */
typealias ApiClient = ApiClient2
