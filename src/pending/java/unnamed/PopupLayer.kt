/*
 * Acts as a Compose modifier node that keeps a popup handle placed relative to the node's own
 * position in the root. onGloballyPositioned stores the coordinates in state, and anchorOffset
 * derives the root position from them. updatePosition runs under observeReads, so any change in
 * the state it reads runs it again. The popup is created lazily, rebuilt by updateParams when a
 * setting used to build it changes, and its size is reported to positionCallback in Dp. Each draw
 * sends a signal through a channel, and a coroutine answers by refreshing the popup content after
 * the next frame.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class PopupLayer(
    var offsetProvider: (Density) -> Offset,
    var contentOffsetProvider: ((Density) -> Offset)?,
    var positionCallback: ((DpSize) -> Unit)?,
    var shadowElevation: Float,
    var focusable: Boolean,
    var intSize: DpSize,
    var xOffsetDp: Dp,
    var yOffsetDp: Dp,
    var clippingEnabled: Boolean,
    var popupFactory: Magnifier,
) : Modifier.Node(),
    GlobalPositionAwareModifierNode,
    DrawModifierNode,
    SemanticsModifierNode,
    ObserverModifierNode {

    /**
     * neverEqualPolicy makes every assignment invalidate readers, even when the same coordinates
     * object comes back after a new layout.
     */
    private var drawState: LayoutCoordinates? by mutableStateOf<LayoutCoordinates?>(null, neverEqualPolicy())
    /**
     * Created on the first read of anchorOffset and reused after that.
     */
    private var anchorOffsetState: State<Offset>? = null
    /**
     * Unspecified while the popup is hidden; the semantics property reads this value.
     */
    private var popupOffset: Offset = Offset.Unspecified
    private var anchorView: View? = null
    private var density: Density? = null
    private var popup: PopupHandle? = null
    private var channel: Channel<Unit>? = null
    /**
     * The last size reported, so positionCallback fires only when the size changes.
     */
    private var lastBounds: IntSize? = null

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        this.drawState = coordinates
    }

    fun updateParams(
        newOffsetProvider: (Density) -> Offset,
        newContentOffsetProvider: ((Density) -> Offset)?,
        newShadowElevation: Float,
        newFocusable: Boolean,
        newIntSize: DpSize,
        newXOffsetDp: Dp,
        newYOffsetDp: Dp,
        newClippingEnabled: Boolean,
        newPositionCallback: ((DpSize) -> Unit)?,
        newPopupFactory: Magnifier,
    ) {
        // The old values are captured before being overwritten, so shouldRecreate can compare them
        // with the new ones.
        val oldShadowElevation = shadowElevation
        val oldIntSize = intSize
        val oldXOffsetDp = xOffsetDp
        val oldFocusable = focusable
        val oldYOffsetDp = yOffsetDp
        val oldClippingEnabled = clippingEnabled
        val oldPopupFactory = popupFactory
        val oldAnchorView = anchorView
        val oldDensity = density
        offsetProvider = newOffsetProvider
        contentOffsetProvider = newContentOffsetProvider
        shadowElevation = newShadowElevation
        focusable = newFocusable
        intSize = newIntSize
        xOffsetDp = newXOffsetDp
        yOffsetDp = newYOffsetDp
        clippingEnabled = newClippingEnabled
        positionCallback = newPositionCallback
        popupFactory = newPopupFactory
        val newAnchorView = requireView()
        val newDensity = requireDensity()
        anchorView = newAnchorView
        density = newDensity
        // Only an existing popup is rebuilt. An elevation change forces a rebuild only when the
        // factory is not isAvailable; otherwise update passes the elevation. Offset providers and
        // the callback never force a rebuild, because updatePosition applies them.
        val shouldRecreate =
            popup != null &&
                (
                    (!floatsEqual(newShadowElevation, oldShadowElevation) && !newPopupFactory.isAvailable) ||
                        newIntSize != oldIntSize ||
                        newXOffsetDp != oldXOffsetDp ||
                        newYOffsetDp != oldYOffsetDp ||
                        newFocusable != oldFocusable ||
                        newClippingEnabled != oldClippingEnabled ||
                        newPopupFactory != oldPopupFactory ||
                        newAnchorView != oldAnchorView ||
                        newDensity != oldDensity
                    )
        if (shouldRecreate) {
            createPopup()
        }
        updatePosition()
    }

    fun updatePosition() {
        val density = density ?: requireDensity().also { this.density = it }
        val offset = offsetProvider(density)
        // If either offset is unspecified, the popup is dismissed but its handle is kept.
        if (!offset.isSpecified || !anchorOffset.isSpecified) {
            popupOffset = Offset.Unspecified
            popup?.dismiss()
            return
        }
        // For example, an anchor at (100, 200) plus an offset of (0, -40) puts the popup at (100,
        // 160).
        popupOffset = anchorOffset + offset
        // The content offset is also relative to the anchor. It is Unspecified when there is no
        // provider or the provider returns an unspecified offset.
        val contentOffset =
            contentOffsetProvider?.let {
                val contentOffset =
                    it.invoke(density).takeIf { candidate ->
                        candidate.isSpecified
                    }
                contentOffset?.let { specified -> anchorOffset + specified }
            } ?: Offset.Unspecified
        // The first specified position creates the popup.
        if (popup == null) {
            createPopup()
        }
        popup?.update(popupOffset, contentOffset, shadowElevation)
        notifyBounds()
    }

    private fun notifyBounds() {
        val popup = popup ?: return
        val density = density ?: return
        if (popup.size != lastBounds) {
            // The pixel size is converted to Dp: a 300×150 px popup at density 2 is reported as
            // 150×75 dp.
            positionCallback?.invoke(density.toDpSize(popup.size.toSize()))
            lastBounds = popup.size
        }
    }

    private val anchorOffset: Offset
        get() {
            var anchorOffset = anchorOffsetState
            if (anchorOffset == null) {
                anchorOffset = derivedStateOf(::readAnchorOffset)
                this.anchorOffsetState = anchorOffset
            }
            return anchorOffset?.value ?: Offset.Unspecified
        }

    private fun readAnchorOffset(): Offset = drawState?.positionInRoot() ?: Offset.Unspecified

    override fun SemanticsPropertyReceiver.applySemantics() {
        // A function reference is stored, so a reader gets the current popupOffset rather than the
        // value at the time applySemantics ran.
        this[PopupPositionKey] = ::readPopupOffset
    }

    private fun readPopupOffset(): Offset = popupOffset

    override fun onAttach() {
        // Starts observation at once, so that position changes run updatePosition again.
        onObservedReadsChanged()
        // A rendezvous channel: trySend in draw succeeds only while the loop is waiting in
        // receive, so draws during the frame wait are dropped rather than queued.
        channel = Channel()
        // UNDISPATCHED runs the loop up to its first receive right away, before any draw can send.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            channel?.receive()
            // Every draw signal refreshes the popup content after the next frame.
            while (true) {
                if (popup != null) {
                    withFrameMillis {
                    }
                    popup?.updateContent()
                }
                channel?.receive()
            }
        }
    }

    override fun onDetach() {
        // The node's coroutineScope is cancelled on detach, which also ends the refresh loop.
        popup?.dismiss()
        popup = null
    }

    override fun onObservedReadsChanged() {
        // The state that updatePosition reads (anchorOffset, which depends on drawState, and
        // anything the providers read) is recorded, and a change to it calls this method again.
        observeReads(::updatePosition)
    }

    private fun createPopup() {
        // The previous popup is dismissed first, so only one is shown, and the new one is built
        // from the current settings.
        popup?.dismiss()
        val anchor =
            anchorView ?: requireView().also {
                anchorView = it
            }
        val density =
            density ?: requireDensity().also {
                this.density = it
            }
        popup =
            popupFactory.createMagnifier(
                anchor,
                focusable,
                intSize,
                xOffsetDp,
                yOffsetDp,
                clippingEnabled,
                density,
                shadowElevation,
            )
        notifyBounds()
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        // The signal comes after drawContent, so the refresh follows this node's own drawing.
        channel?.trySend(Unit)
    }
}
