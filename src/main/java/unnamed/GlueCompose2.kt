// Joins more names that the compiled-shape files use (readable stand-ins such as ComposerTracing, MailText,
// ComposableLambdaFactory, TimePickerLayoutTypes …) to the real Compose libraries (runtime/ui/foundation 1.11.4,
// material3 1.4.0), next to GlueCompose.kt and with its helpers (emitComposable, readComposable, uncheckedCast).
// Each member forwards to the real library member with the same meaning; none has behaviour of its own.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
@file:Suppress("UNCHECKED_CAST", "ClassName", "FunctionName", "unused")

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Draw
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import kotlin.Unit

private fun Int.bit(i: Int): Boolean = (this ushr i) and 1 != 0

// ---- androidx.compose.runtime --------------------------------------------------------------------------------

/** androidx.compose.runtime.ComposerKt (tracing) under its readable stand-in. */
object ComposerTracing {
    @JvmStatic fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()
    @JvmStatic fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) =
        androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)
    @JvmStatic fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
}

/** androidx.compose.runtime.internal.ComposableLambdaKt: composableLambda = composableLambdaInstance. */
object ComposableLambdaFactory {
    @JvmStatic fun composableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda =
        composableLambdaInstance(key, tracked, block)
    @JvmStatic fun create(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambda(key, tracked, block)
}

// ---- androidx.compose.material3 ------------------------------------------------------------------------------

/** androidx.compose.material3.TextKt: text = Text-Nvy7gAk (same compiled shape as TextKt.h). */
object MailText {
    /** Text and show: the same as text. */
    @JvmStatic fun Text(
        text: String?, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
    @JvmStatic fun show(
        text: String?, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
    @JvmStatic fun text(
        text: String?, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKt.h(
        text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1,
        default,
    )
}

/** androidx.compose.material3.TimePickerLayoutType.Companion (the value class crosses as its raw Int). */
@OptIn(ExperimentalMaterial3Api::class)
object TimePickerLayoutTypes {
    private val unbox by lazy {
        MethodHandles.publicLookup().findVirtual(TimePickerLayoutType::class.java, "unbox-impl", MethodType.methodType(Integer.TYPE))
    }
    fun getHorizontal(): Int = unbox.invokeWithArguments(TimePickerLayoutType.Horizontal) as Int
    fun getVertical(): Int = unbox.invokeWithArguments(TimePickerLayoutType.Vertical) as Int
}

/** androidx.compose.material3.IconKt: d = Icon-ww6aTOc(ImageVector, String?, Modifier, Color). */
object IconKt {
    /** Icon-ww6aTOc (ImageVector) under its source name (VerwaltungBausteinKt); same shape as d. */
    @JvmStatic fun Icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = d(imageVector, contentDescription, modifier, tint, composer, changed, default)
    @JvmStatic fun d(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = if (default.bit(2)) Modifier else modifier!!,
            tint = if (default.bit(3)) LocalContentColor.current else colorOf(tint),
        )
    }
}

/** Same as IconKt.d under the readable stand-in some files use. */
object MailIconKt {
    @JvmStatic fun icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = IconKt.d(imageVector, contentDescription, modifier, tint, composer, changed, default)
}

/** androidx.compose.material3.ProgressIndicatorKt under its short name: t = CircularProgressIndicator-4lLiAd8. */
object zm9 {
    @JvmStatic fun t(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, default: Int,
    ) = ProgressIndicatorKt.t(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, default)
}

// ---- androidx.compose.material.icons (Icons.Outlined getters under short names) -------------------------------
// The short names carry no trace of the icon: each is chosen from the label or description beside its use.

/** Icons.Outlined.AttachFile (attachment button next to "Foto anhängen"). */
object b30 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.AttachFile }
/** Icons.Outlined.Email (mail button of MailSchreiben). */
object b36 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Email }
/** Icons.Outlined.Close ("Verwerfen", "Leeren", "Reiter schließen"). */
object px1 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Close }
/** Icons.Outlined.Draw ("Jetzt unterschreiben"). */
object f64 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Draw }
/** Icons.Outlined.PhotoCamera ("Foto aufnehmen"). */
object e39 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.PhotoCamera }
/** Icons.Outlined.Image (gallery, beside the camera and attachment icons). */
object f39 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Image }
/** Icons.Outlined.Search ("In Notizen suchen"). */
object bua { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Search }
/** Icons.Outlined.MoreVert (the overflow icon). */
object om0 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.MoreVert }
/** Icons.Outlined.Mic ("Sprachnachricht aufnehmen"). */
object w38 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Mic }
/** Icons.AutoMirrored.Outlined.ArrowBack ("Zurück"). */
object zu1 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = Icons.AutoMirrored.Outlined.ArrowBack }
/** Icons.Outlined.KeyboardArrowUp ("Älterer Treffer"). */
object fk6 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.KeyboardArrowUp }
/** Icons.Outlined.KeyboardArrowDown ("Neuerer Treffer"). */
object ck6 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.KeyboardArrowDown }
/** Icons.Outlined.MoreHoriz ("Aktionen für die Auswahl", "Mehr"). */
object d88 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.MoreHoriz }
/** Icons.Outlined.MoreVert ("Mehr"). */
object f88 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.MoreVert }
/** Icons.Outlined.Star ("Mit Stern markiert"). */
object bob { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Star }
/** Icons.Outlined.Delete ("Verwerfen" in the error colour). */
object ru3 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Delete }
/** Icons.Outlined.StarBorder (icon-only, beside "Mit Stern markiert"). */
object cmc { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.StarBorder }
