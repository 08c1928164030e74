/*
 * A composable callback that draws the conversation's header image from its name, id and image
 * state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** Renders the conversation's image at 36 dp. */
class LabelContent(val conversation: Conversation) :
    ComposableSlot {
    @Composable
    override fun invoke() {
        renderIcon()
    }

    @Composable
    fun renderIcon() {
        // Size, colour mode and refresh reference are fixed here rather than taken from the
        // conversation.
        ImageHelper.drawHeaderImage(
            name = conversation.name,
            id = conversation.id,
            imageState = conversation.imageState,
            size = 36.dp,
            grayscale = false,
            refreshImageRef = null,
        )
    }
}
