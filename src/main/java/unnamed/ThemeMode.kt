package unnamed

/** The app's appearance choice, read by AppThema: follow the system, always light, always dark. */
enum class ThemeMode { SYSTEM, HELL, DUNKEL }
