// Joins the AndroidSVG names that LogoManager.kt uses to the real library (com.caverock:androidsvg-aar 1.4):
// `vaa` = SVG, its one-letter members in the order of the real names (GUIDE §3.2/§3.3). Nothing of its own.
@file:Suppress("ClassName")

package unnamed

import android.graphics.Canvas
import android.graphics.RectF
import com.caverock.androidsvg.SVG

/** SVG.getFromString under the code's name. */
object vaa { @JvmStatic fun l(text: String): SVG = SVG.getFromString(text) }

fun SVG.f(): Float = getDocumentHeight()
fun SVG.g(): RectF? = getDocumentViewBox()
fun SVG.h(): Float = getDocumentWidth()
fun SVG.o(canvas: Canvas, viewPort: RectF) = renderToCanvas(canvas, viewPort)
fun SVG.r(height: String) = setDocumentHeight(height)
fun SVG.s(minX: Float, minY: Float, width: Float, height: Float) = setDocumentViewBox(minX, minY, width, height)
fun SVG.t(width: String) = setDocumentWidth(width)
