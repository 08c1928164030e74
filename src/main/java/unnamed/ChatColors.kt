package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The fixed dark palette of the chat screens. ChatThema builds its colour scheme from it (with
 * the grey surfaces 0xFF16171B … 0xFF2A2A2D it sets itself); the bubbles read it directly.
 * Java reads each colour as a long through getX(), Kotlin as a Color.
 */
object ChatColors {
    @get:JvmName("getAccent") val accent = Color(0xFF3B7CF5)
    @get:JvmName("getBackground") val background = Color(0xFF0F1013)
    @get:JvmName("getText") val text = Color(0xFFECEDF0)
    @get:JvmName("getTextSecondary") val textSecondary = Color(0xFF9A9CA5)
    @get:JvmName("getError") val error = Color(0xFFFF6B6B)
    @get:JvmName("getBorder") val border = Color(0xFF34353B)

    // Bubbles: outgoing in the accent with light meta text, incoming on the raised grey.
    val outgoingBubble = accent
    val outgoingMeta = Color(0xB3FFFFFF)
    val incomingBubble = Color(0xFF242428)
    val incomingText = text
    val incomingMeta = textSecondary

    // Time pill laid over images and videos.
    val timePill = Color(0x99000000)
    val timePillContent = Color.White
}
