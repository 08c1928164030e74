package unnamed

import kotlinx.serialization.json.JsonObject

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
    /** The access ("zugang") the stored credentials belong to. */
    private val access: String = "",
    /** The encrypted credentials ("chiffrat", Base64). */
    private val cipherText: String = "",
    /** The data key wrapped for the own key ("schluessel"); empty when not encrypted for it. */
    private val wrappedKey: String = "",
) {
    fun platformId(): String = username

    fun accountName(): String = access

    fun encryptedData(): String = cipherText

    fun secret(): String = wrappedKey

    /** The account id on the platform, the last part of the credentials' associated data. */
    fun metadata(): String = host

    companion object {
        /** One entry of GET /api/plattform-zugaenge ("eintraege"). */
        fun fromJson(json: JsonObject): PlatformAccount {
            val platformName = JsonFields.getString(json, "plattformName")
            val loginOptions = LoginConfig.fromJson(json["anmeldung"])?.let {
                WatcherOptions(
                    it.hosts,
                    WatcherOptions.Selectors(it.fields.userField, it.fields.passwordField, it.fields.submitButton, it.fields.loggedInMarker),
                    it.autoSubmit,
                    it.enabled,
                )
            }
            return PlatformAccount(
                JsonFields.getString(json, "plattformId"),
                JsonFields.getString(json, "kontoId"),
                platformName,
                JsonFields.getString(json, "bezeichnung").ifEmpty { platformName },
                JsonFields.getString(json, "link"),
                JsonFields.getBoolean(json, "aktiv", true),
                loginOptions,
                JsonFields.getString(json, "zugang"),
                JsonFields.getString(json, "chiffrat"),
                JsonFields.getString(json, "schluessel"),
            )
        }
    }
}
