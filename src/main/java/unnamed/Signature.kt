package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import java.io.ByteArrayOutputStream
import kotlin.math.hypot

/**
 * The handwritten signature of the contract screen: the strokes drawn with the finger, in pixels
 * of the pad. The strokes are Compose state, so the pad redraws while drawing.
 */
class Signature {
    private val strokes = mutableStateListOf<List<Offset>>()
    private var size = IntSize.Zero

    fun clear() {
        strokes.clear()
    }

    internal fun startStroke(point: Offset) {
        strokes.add(listOf(point))
    }

    internal fun extendStroke(point: Offset) {
        if (strokes.isEmpty()) startStroke(point) else strokes[strokes.lastIndex] = strokes.last() + point
    }

    internal fun setSize(value: IntSize) {
        size = value
    }

    internal fun strokes(): List<List<Offset>> = strokes

    /** Total length of all strokes in dp, to tell a real signature from a dot or a tap. */
    fun strokeLength(density: Float): Float {
        var pixels = 0f
        for (stroke in strokes) {
            for (i in 1 until stroke.size) {
                pixels += hypot(stroke[i].x - stroke[i - 1].x, stroke[i].y - stroke[i - 1].y)
            }
        }
        return pixels / density
    }

    /** The signature as PNG in the pad's size: black strokes on white. */
    fun toImageBytes(density: Float): ByteArray {
        val bitmap = Bitmap.createBitmap(size.width.coerceAtLeast(1), size.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(android.graphics.Color.WHITE)
        val paint = Paint().apply {
            isAntiAlias = true
            color = android.graphics.Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 2.5f * density
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        val canvas = Canvas(bitmap)
        for (stroke in strokes) {
            canvas.drawPath(stroke.toAndroidPath(), paint)
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        bitmap.recycle()
        return out.toByteArray()
    }

    private fun List<Offset>.toAndroidPath(): Path {
        val path = Path()
        if (isEmpty()) return path
        path.moveTo(first().x, first().y)
        // A single touch becomes a dot.
        if (size == 1) path.lineTo(first().x + 0.1f, first().y)
        for (i in 1 until size) path.lineTo(this[i].x, this[i].y)
        return path
    }
}

/** Field to sign in with the finger; drawing is off while [enabled] is false. */
@Composable
fun SignaturePad(signature: Signature, enabled: Boolean) {
    val shape = RoundedCornerShape(8.dp)
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .background(Color.White, shape)
            .border(1.dp, Color.Gray, shape)
            .testTag("unterschrift")
            .onSizeChanged { signature.setSize(it) }
            .pointerInput(enabled) {
                if (enabled) {
                    detectDragGestures(
                        onDragStart = { signature.startStroke(it) },
                        onDrag = { change, _ -> signature.extendStroke(change.position) },
                    )
                }
            },
    ) {
        for (stroke in signature.strokes()) {
            val path = androidx.compose.ui.graphics.Path()
            path.moveTo(stroke.first().x, stroke.first().y)
            for (i in 1 until stroke.size) path.lineTo(stroke[i].x, stroke[i].y)
            drawPath(path, Color.Black, style = Stroke(width = 2.5.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round))
        }
    }
}
