package unnamed

/**
 * Gives the platform windows the account API of the signed-in session, which opens the stored
 * platform credentials (AccountApi.createClient).
 */
object CredentialRepositoryHolder {
    fun repo(viewModel: ChatViewModel): AccountApi = viewModel.accountApi
}
