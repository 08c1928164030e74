// Joins names that the Java files use to the app's own path helpers (AccountLinks.urlEncode).
package unnamed

/** Platform paths for PlatformAccess: same shape as VerwaltungApi.pathForPlatform. */
object PlatformRoutes {
    @JvmField val instance = this
    fun basePath(platformId: String): String = "/api/verwaltung/plattformen/" + AccountLinks.INSTANCE.urlEncode(platformId)
}

/** Path-segment encoding for PlatformAccess, joined to AccountLinks.urlEncode. */
object UrlCodec {
    fun encode(value: String): String = AccountLinks.INSTANCE.urlEncode(value)
}
