package unnamed

/** Die Dienste der angemeldeten App, wie die Seiten sie über das ViewModel erreichen. */
class AppServices(val network: NetworkServices) {
    /** Zeigt die Benachrichtigungen der App; das ViewModel setzt sie beim Anlegen. */
    lateinit var notifications: NotificationPoster
}

/** Der Server: [apiClient] für die Anfragen, [api] für die Meldungen. */
class NetworkServices(val apiClient: ApiClient2, val api: MeldungenApi)
