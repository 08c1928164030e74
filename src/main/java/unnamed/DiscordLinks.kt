package unnamed

import kotlinx.serialization.json.JsonObject

/** Der Discord-Link einer Zusage an einen Bewerber (ApplicationActions). */
object DiscordLinks {
    /** Der Hinweis des Servers zur Discord-Einladung ("discordHinweis"), sonst leer. */
    fun noteFor(body: JsonObject): String = JsonFields.getString(body, "discordHinweis")

    /** Ein eigener Einladungslink muss eine https-Adresse von Discord sein; leer lässt den Bot einen erzeugen. */
    fun validate(link: String): String? {
        val text = link.trim()
        if (text.isEmpty()) return null
        val host = runCatching { java.net.URI(text) }.getOrNull()?.takeIf { it.scheme == "https" }?.host
            ?: return "Der Discord-Link muss mit https:// beginnen."
        return if (host == "discord.gg" || host == "discord.com" || host.endsWith(".discord.com")) null
        else "Das ist kein Discord-Einladungslink."
    }
}
