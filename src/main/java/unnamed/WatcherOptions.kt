package unnamed

/**
 * Auto-login settings of a platform as the login script gets them
 * ([AutoLoginHelper.buildLoginPayload]): the addresses it may fill in, the page's selectors and
 * whether the form is submitted.
 */
data class WatcherOptions(
    val allowedHosts: List<String> = emptyList(),
    val selectors: Selectors = Selectors(),
    val submit: Boolean = false,
    val isAutoLoginEnabled: Boolean = false,
) {
    /** CSS selectors of the login page; empty means the script looks for the field itself. */
    data class Selectors(
        val userSelector: String = "",
        val passwordSelector: String = "",
        val submitSelector: String = "",
        val loggedInSelector: String = "",
        val openerSelector: String = "",
    )

    fun shouldSubmit(): Boolean = submit
}
