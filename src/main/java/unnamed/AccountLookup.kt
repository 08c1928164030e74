package unnamed

/**
 * Optionaler Weg, den Zugang statt über [AccountSignupService.registerAccount] zu bekommen;
 * null heißt: über den Dienst registrieren. Die Parameter sind dieselben wie dort.
 */
interface AccountLookup {
    suspend fun lookupAccount(
        token: String,
        params: Map<String, String>,
        passwort: String,
        clientId: String,
        offerRetry: Boolean,
    ): RegisteredAccount?
}
