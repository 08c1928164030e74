package unnamed

/**
 * One platform account the signed-in person may use in the platform windows.
 *
 * [username] and [host] name the account for [AutoLoginHelper.computeDigest]: [username] holds
 * the platform's id (the per-platform key of "pzZuletztJePlattform"), [host] the account's id on
 * that platform, despite the names.
 */
class PlatformAccount(
    val username: String,
    val host: String,
    /** Shown in the host confirmation ("… Anmeldeseite von <platformName> kennst"). */
    val platformName: String,
    /** Tab label of the profile. */
    val displayName: String,
    /** Login link set by the administration; checked by AccountLinks.toValidLink before use. */
    val link: String,
    /** Disabled accounts are never opened. */
    val enabled: Boolean,
    /** The platform's auto-login settings, null when the platform has none. */
    val loginOptions: WatcherOptions?,
)
