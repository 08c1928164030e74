/*
 * Turns taps and drags on a Compose node into rotation of a RotaryState. onSizeChanged keeps the
 * measured size in observable state and reports the width in dp to the state. A press records the
 * pointer position, and each drag step adds to it, converts the offset from the center into an
 * angle and rotates the state. When the drag ends, the state settles, after switching back to the
 * default mode if the node is enabled. Every pointer event and cancellation goes to both the tap
 * handler and the drag handler, and updateConfig swaps in new parameters.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.launch

class OverscrollNode(
    private var scrollState: RotaryState,
    private var enabled: Boolean,
    private var interactionMode: InteractionMode,
    private var direction: MotionSpec,
) : NodeDelegator(), PointerEventNode, LocalConsumerNode, SizeAwareNode {
    private val sizeState = mutableValueOf(FloatSize.Zero)
    private var currentSize: FloatSize
        get() = sizeState.value
        set(value) {
            sizeState.value = value
        }
    private var offsetX = 0f
    private var offsetY = 0f

    override fun onSizeChanged(size: Long) {
        // For a 300×200 px node, the upper half of the packed value gives 300, which is converted
        // to dp.
        currentSize = toFloatSize(size)
        // Obere 32 Bit enthalten die Breite.
        scrollState.onWidthChanged(requireDensity().toDp((size shr 32).toInt()))
    }

    /**
     * Scales baseRadius in px by the state's size relative to the default size: 40 px with a size
     * twice the default gives 80. It is read fresh on each access, so density or size changes
     * apply.
     */
    private val sizeScale: Float
        get() {
            val density = requireDensity()
            val effectiveSize = density.toPx(baseRadius)
            val totalSize = density.dimensionToPx(scrollState.size)
            val defaultSize = density.dimensionToPx(RotaryDefaults.size)
            return effectiveSize * totalSize / defaultSize
        }

    private val tapHandler = delegate(pointerInputNode(PointerInputEventHandler {
        detectTaps(
            onPress = { offset ->
                offsetX = offset.x
                offsetY = offset.y
            },
            onTap = { offset ->
                nodeScope.launch {
                    handleTap(
                        scrollState,
                        offset.x,
                        offset.y,
                        sizeScale,
                        enabled,
                        currentSize,
                        direction
                    )
                }
            }
        )
    }))

    private val dragHandler = delegate(pointerInputNode(PointerInputEventHandler {
        detectDrags(
            onDragEnd = {
                nodeScope.launch {
                    // The mode is reset only when the node is enabled, but the state always
                    // settles.
                    if (enabled) {
                        scrollState.changeMode(InteractionMode.Default)
                    }
                    scrollState.settle(direction)
                }
            }
        ) { _, dragAmount ->
            nodeScope.launch {
                // The offsets accumulate from the last press, so they follow the pointer and not
                // just the latest delta.
                offsetX += dragAmount.x
                offsetY += dragAmount.y
                // The angle comes from the pointer position relative to the node's center, with
                // the y difference passed first.
                scrollState.rotateTo(
                    angleOf(offsetY - currentSize.height / 2f, offsetX - currentSize.width / 2f),
                    direction
                )
                updateDrag(scrollState, offsetX, offsetY, sizeScale, currentSize)
            }
        }
    }))

    fun updateConfig(newState: RotaryState, newEnabled: Boolean, newMode: InteractionMode, newDirection: MotionSpec) {
        scrollState = newState
        enabled = newEnabled
        direction = newDirection
        // applyMode is launched only when the mode really changes, and it runs on the new state
        // with the new direction.
        if (interactionMode != newMode) {
            interactionMode = newMode
            nodeScope.launch { newState.applyMode(newDirection) }
        }
    }

    override fun onPointerEvent(event: MotionEventState, pass: PointerPass, bounds: Long) {
        // Each handler gets every event on every pass, the tap handler first.
        tapHandler.onPointerEvent(event, pass, bounds)
        dragHandler.onPointerEvent(event, pass, bounds)
    }

    override fun onCancelPointerInput() {
        tapHandler.onCancelPointerInput()
        dragHandler.onCancelPointerInput()
    }
}
