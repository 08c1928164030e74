package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * Eine Gruppe der Chat-Liste (GET /api/gruppen): [pinned] und [archived] sind null, wenn der
 * Server sie nicht meldet; [editable] sagt, ob ich die Gruppe verwalte.
 */
class GroupItem(
    val id: String,
    val name: String,
    val unreadCount: Int,
    val pinned: Boolean?,
    val archived: Boolean?,
    val editable: Boolean,
    val memberCount: Int,
    val lastMessage: LastMessage?,
) {
    val label: String get() = name

    companion object {
        /** null ohne nichtleere "id". */
        fun fromJson(json: JsonObject?): GroupItem? {
            val id = JsonFields.getString(json, "id").takeIf { it.isNotEmpty() } ?: return null
            return GroupItem(
                id,
                JsonFields.getString(json, "name"),
                JsonFields.getInt(json, "ungelesen"),
                JsonFields.getBooleanOrNull(json, "fixiert"),
                JsonFields.getBooleanOrNull(json, "archiviert"),
                JsonFields.getBoolean(json, "verwalten"),
                JsonFields.getInt(json, "mitglieder"),
                LastMessage.fromJson(JsonFields.asObject(json?.get("letzte"))),
            )
        }
    }
}
