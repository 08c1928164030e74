package unnamed

/** Ein Zugang, wie eine Einladung ihn nennt ("benutztVon": wer sie eingelöst hat). */
data class UserRef(val id: String, val name: String, val username: String)
