package unnamed

/** Was die Discord-Suche der Verwaltung findet (DiscordLinkHelper). */
class DiscordModels {
    /** Ein Mitglied des Discord-Servers; [isLinked], wenn es schon verknüpft ist, [isLinkedToAccount], wenn mit einem Zugang. */
    data class DiscordSearchResult(
        val username: String,
        val displayName: String,
        val isLinked: Boolean,
        val isLinkedToAccount: Boolean,
    )
}

/** Namen der Discord-Suche vergleichbar machen, wie der Zugangsbogen sie sendet (DiscordNameHelper). */
object SearchNames {
    fun normalize(name: String): String = DiscordNameHelper.normalize(name)
}
