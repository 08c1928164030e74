// Joins the names that the compiled-shape icon files (ExpandMoreIcon, ForumIconKt, CasinoIconHolder, …) use for
// Compose's ImageVector builder to the real library (ui-graphics 1.11.4): the members Java cannot call directly —
// the synthetic default constructors of ImageVector.Builder and SolidColor, the mangled Color/StrokeCap/StrokeJoin
// Companion getters and ImageVector.Builder.addPath-oIyEayM$default. The rest (PathBuilder, ImageVector,
// VectorKt.getDefaultFillType, Builder.build) the files call on the real classes. Value classes cross raw:
// Long for Color, Float for Dp, Int for PathFillType/StrokeCap/StrokeJoin/BlendMode. No behaviour of its own.
@file:Suppress("unused")

package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import kotlin.jvm.internal.DefaultConstructorMarker

private val F = java.lang.Float.TYPE
private val I = Integer.TYPE

// The $default members are public but synthetic (javac does not see them) or carry a mangled name: called as they are,
// so the library applies its own defaults for the mask bits.
private val builderDefault by lazy {
    MethodHandles.publicLookup().findConstructor(
        ImageVector.Builder::class.java,
        MethodType.methodType(Void.TYPE, String::class.java, F, F, F, F, java.lang.Long.TYPE, I, java.lang.Boolean.TYPE, I,
            DefaultConstructorMarker::class.java),
    )
}
private val addPathDefault by lazy {
    MethodHandles.publicLookup().findStatic(
        ImageVector.Builder::class.java, "addPath-oIyEayM\$default",
        MethodType.methodType(ImageVector.Builder::class.java, ImageVector.Builder::class.java, List::class.java, I,
            String::class.java, Brush::class.java, F, Brush::class.java, F, F, I, I, F, F, F, F, I, Any::class.java),
    )
}

// StrokeCap/StrokeJoin: the raw Int of a value (unbox-impl is public, the value field is not).
private fun unboxInt(value: Any): Int = value.javaClass.getMethod("unbox-impl").invoke(value) as Int

/** androidx.compose.ui.graphics.vector.ImageVector.Builder and the graphics values its icons are built from. */
object VectorIcons {
    /** ImageVector.Builder(name, defaultWidth: Dp, defaultHeight: Dp, viewportWidth, viewportHeight, tintColor,
     *  tintBlendMode, autoMirror) — its synthetic `$default` constructor (mask 96: tintColor, tintBlendMode default). */
    @JvmStatic fun builder(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int, marker: Any?,
    ): ImageVector.Builder = builderDefault.invokeWithArguments(
        name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask, null,
    ) as ImageVector.Builder

    /** Color.Companion.getBlack. */
    @JvmStatic fun black(): Long = rawOf(Color.Black)

    /** SolidColor(value: Color) (its constructor is synthetic for Java). */
    @JvmStatic fun solidColor(value: Long, marker: Any?): SolidColor = SolidColor(colorOf(value))

    /** StrokeCap.Companion.getButt. */
    @JvmStatic fun butt(): Int = unboxInt(StrokeCap.Butt)

    /** StrokeJoin.Companion.getBevel. */
    @JvmStatic fun bevel(): Int = unboxInt(StrokeJoin.Bevel)

    /** ImageVector.Builder.addPath-oIyEayM$default (mask 14336: trimPathStart/End/Offset default). */
    @JvmStatic fun addPath(
        builder: ImageVector.Builder, pathData: List<PathNode>, pathFillType: Int, name: String?, fill: Brush?,
        fillAlpha: Float, stroke: Brush?, strokeAlpha: Float, strokeLineWidth: Float, strokeLineCap: Int,
        strokeLineJoin: Int, strokeLineMiter: Float, trimPathStart: Float, trimPathEnd: Float, trimPathOffset: Float,
        mask: Int, marker: Any?,
    ): ImageVector.Builder = addPathDefault.invokeWithArguments(
        builder, pathData, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth, strokeLineCap,
        strokeLineJoin, strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset, mask, marker,
    ) as ImageVector.Builder
}
