package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun collectIsFocused(
    interactionSource: InteractionSource
): State<Boolean> {
    // remember keeps the flag across recompositions; it starts as false.
    val isFocused = remember { mutableStateOf(false) }
    LaunchedEffect(interactionSource) {
        // Holds Focus interactions that no Unfocus has matched yet; a new source starts with an
        // empty list.
        val interactions = ArrayList<Any>()
        interactionSource.interactions.collect(FocusInteractionCollector(interactions, isFocused))
    }
    return isFocused
}
