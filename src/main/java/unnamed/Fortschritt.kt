package unnamed

import kotlinx.serialization.json.JsonElement

/**
 * How far a person is through a training's content (the "fortschritt" of VtStandZugang): pages
 * seen of all pages, the furthest point of the video of its length, or a percentage.
 */
data class Fortschritt(val seitenGesehen: Int, val seitenzahl: Int, val videoHoechste: Double, val videoDauer: Double, val prozent: Int) {
    /** "2/5 Seiten", "40 % des Videos" or "40 %"; null where nothing can be told. */
    val text: String?
        get() = when {
            seitenzahl > 0 -> "$seitenGesehen/$seitenzahl Seiten"
            videoDauer > 0 -> "${(videoHoechste * 100 / videoDauer).toInt()} % des Videos"
            prozent > 0 -> "$prozent %"
            else -> null
        }

    class Reader {
        /** Null where the value is no JSON object. */
        fun fromJson(json: JsonElement?): Fortschritt? = JsonFields.asObject(json)?.let {
            Fortschritt(JsonFields.array(it["seitenGesehen"]).size, JsonFields.getInt(it, "seitenzahl"),
                JsonFields.getDouble(it, "videoHoechste"), JsonFields.getDouble(it, "videoDauer"), JsonFields.getInt(it, "prozent"))
        }
    }

    companion object {
        @JvmField val FACTORY = Reader()
    }
}
