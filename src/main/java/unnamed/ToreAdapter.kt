package unnamed

/** Der Zugang der Tor-Bildschirme zum Server, über die Sitzung der App. */
fun ChatViewModel.createRepositoryAdapter(): OnboardingApi = OnboardingApi(apiSession.api)
